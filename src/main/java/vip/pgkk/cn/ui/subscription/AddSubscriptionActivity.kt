/*
 * Edits one subscription, or creates a new one. When the intent carries extras, the id under
 * SUBSCRIPTION_ID_KEY is loaded from the database, and its remark and URL fill the two text
 * fields. The save menu action copies the field texts back, updates the loaded row or inserts a
 * new one, broadcasts subscription_data_changed and closes the screen. The subscription field
 * links the two steps: non-null means update, null means insert.
 */
package vip.pgkk.cn.ui.subscription

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import np.NPFog
import vip.pgkk.cn.common.Constants
import vip.pgkk.cn.common.applyTheme
import vip.pgkk.cn.storage.Subscription
import vip.pgkk.cn.storage.SubscriptionDatabase
import vip.yunyi.cn.R

class AddSubscriptionActivity : AppCompatActivity() {
    private var remarkView: TextInputLayout? = null
    private var urlView: TextInputLayout? = null

    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme(this)
        setContentView(NPFog.d(1468604067))

        remarkView = findViewById(NPFog.d(1468800826))
        urlView = findViewById(NPFog.d(1468800824))

        val extras = intent.extras
        if (extras != null) {
            // Bundle.getInt gives 0 when the key is absent from the extras.
            val subscriptionId = extras.getInt(Constants.SUBSCRIPTION_ID_KEY)
            subscription = SubscriptionDatabase.getInstance(application).subscriptionDao().get(subscriptionId)
            subscription?.let {
                remarkView?.let { view ->
                    view.editText?.setText(it.remark)
                    this.title = it.remark
                }
                urlView?.editText?.setText(it.url)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save_btn -> {
                // If a layout has no EditText, toString on the null text gives the string "null";
                // remark is null only when remarkView itself is null.
                val remark = remarkView?.let { it.editText?.text.toString() }
                val url = urlView?.let { it.editText?.text.toString() }

                subscription?.let {
                    it.remark = remark
                    it.url = url

                    SubscriptionDatabase.getInstance(application).subscriptionDao().update(it)
                } ?: run {
                    // When nothing was loaded, a new Subscription with id 0 and a null last field
                    // is inserted.
                    SubscriptionDatabase.getInstance(application).subscriptionDao().insert(Subscription(0, remark, url, null))
                }
                // notify listeners that the subscription data changed
                sendBroadcast(Intent("subscription_data_changed"))

                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
