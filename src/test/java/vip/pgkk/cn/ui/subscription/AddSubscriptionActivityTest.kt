/*
 * Robolectric tests of the add and edit subscription screen. open builds the activity with an
 * optional id extra under Constants.SUBSCRIPTION_ID_KEY, save fills the two text fields and
 * selects the save menu item, and each test then checks the rows in the subscription database.
 * emptyTheTable runs before each test so getAll holds only that test's rows.
 */
package vip.pgkk.cn.ui.subscription

import android.content.Intent
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import vip.pgkk.cn.common.Constants
import vip.pgkk.cn.storage.Subscription
import vip.pgkk.cn.storage.SubscriptionDatabase
import vip.yunyi.cn.R

@RunWith(RobolectricTestRunner::class)
class AddSubscriptionActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao = SubscriptionDatabase.getInstance(app).subscriptionDao()

    @Before
    fun emptyTheTable() = dao.deleteAll()

    private fun open(id: Int? = null): AddSubscriptionActivity {
        // Without an id no extra is put, which the add test uses to open the screen for a new row.
        val intent = Intent().apply { id?.let { putExtra(Constants.SUBSCRIPTION_ID_KEY, it) } }
        return Robolectric.buildActivity(AddSubscriptionActivity::class.java, intent).setup().get()
    }

    /**
     * Returns the EditText inside the TextInputLayout with this id; each !! makes a missing layout
     * or edit text fail the test at once.
     */
    private fun AddSubscriptionActivity.field(id: Int) = findViewById<TextInputLayout>(id)!!.editText!!

    private fun AddSubscriptionActivity.save(remark: String, url: String) {
        field(R.id.remark_layout).setText(remark)
        field(R.id.url_layout).setText(url)
        // RoboMenu takes the place of the real options menu; onCreateOptionsMenu fills it so
        // save_btn can be found and selected.
        val menu = RoboMenu(this)
        onCreateOptionsMenu(menu)
        // onOptionsItemSelected must return true, meaning the activity handled the save item.
        assertTrue(onOptionsItemSelected(menu.findItem(R.id.save_btn)))
    }

    @Test
    fun addInsertsARowBroadcastsAndFinishes() {
        val activity = open()
        activity.save("home", "u1")
        // A new row gets the typed remark and url and null in its last field; the id is taken from
        // the stored row.
        assertEquals(listOf(Subscription(dao.getAll()[0].id, "home", "u1", null)), dao.getAll())
        // The last broadcast sent must carry the subscription_data_changed action.
        assertEquals("subscription_data_changed", shadowOf(activity).broadcastIntents.last().action)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun editShowsTheRowAndUpdatesItInPlace() {
        dao.insert(Subscription(0, "home", "u1", 42L))
        val id = dao.getAll()[0].id
        val activity = open(id)
        assertEquals("home", activity.field(R.id.remark_layout).text.toString())
        assertEquals("u1", activity.field(R.id.url_layout).text.toString())
        // When editing, the screen title is the row's remark.
        assertEquals("home", activity.title)
        activity.save("work", "u2")
        // The row keeps its id and its 42L, so saving an edit changes only the remark and url.
        assertEquals(listOf(Subscription(id, "work", "u2", 42L)), dao.getAll())
    }

    @Test
    fun anIdWithNoRowShowsEmptyFieldsAndSaveInserts() {
        // 12345 has no row, since the table was emptied before the test.
        val activity = open(12345)
        assertEquals("", activity.field(R.id.remark_layout).text.toString())
        activity.save("new", "u3")
        // Saving then inserts a new row instead of updating the missing one.
        assertEquals(listOf("new"), dao.getAll().map { it.remark })
    }
}
