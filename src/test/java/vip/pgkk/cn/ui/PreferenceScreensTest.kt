/*
 * Robolectric tests that start the settings and connection-blocker activities, take their
 * preference fragments out of the containers, and check what lands in the settings file named by
 * R.string.settings_file_name. The settings field opens that same file, so assertions read the
 * stored values directly. Values are set either through a preference or by a direct edit, and the
 * theme test builds new activities after its commit so each reads the stored theme when it is
 * created.
 */
package vip.pgkk.cn.ui

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vip.pgkk.cn.ui.settings.SettingsActivity
import vip.pgkk.cn.ui.settings.SettingsFragment
import vip.pgkk.cn.ui.subscription.AddSubscriptionActivity
import vip.pgkk.cn.ui.trafficblocker.ConnectionBlockerActivity
import vip.pgkk.cn.ui.trafficblocker.ConnectionBlockerFragment
import vip.yunyi.cn.R

// Both preference screens, and the theme of every screen, over the one settings file.
@RunWith(RobolectricTestRunner::class)
class PreferenceScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val settings = app.getSharedPreferences(app.getString(R.string.settings_file_name), Context.MODE_PRIVATE)

    /**
     * setup() drives the activity through creation to resumed, so its fragment is attached and can
     * be found by container id.
     */
    private fun open(screen: Class<out AppCompatActivity>, container: Int) =
        Robolectric.buildActivity(screen).setup().get().supportFragmentManager.findFragmentById(container)

    private fun settingsFragment() = open(SettingsActivity::class.java, R.id.content_settings) as SettingsFragment

    @Test
    fun settingsShowBothPreferencesAndStoreTheChosenTheme() {
        val fragment = settingsFragment()
        // The settings screen is expected to show exactly two preference rows.
        assertEquals(2, fragment.listView.adapter!!.itemCount)
        // Setting value on a ListPreference persists it, so the file changes without a click.
        fragment.findPreference<ListPreference>("theme")!!.value = "dark"
        assertEquals("dark", settings.getString("theme", null))
    }

    @Test
    fun eachScreenOpensInTheStoredTheme() {
        // Reads the theme resource id that the new activity was given.
        val themeOf = { screen: Class<out Activity> -> shadowOf(Robolectric.buildActivity(screen).setup().get()).callGetThemeResId() }
        // With nothing stored, the theme is expected to be the light one.
        assertEquals(R.style.AppTheme_Light, themeOf(SettingsActivity::class.java))
        // commit writes at once, so every activity built after this line reads dark.
        settings.edit().putString("theme", "dark").commit()
        listOf(SettingsActivity::class.java, ConnectionBlockerActivity::class.java, AddSubscriptionActivity::class.java)
            .forEach { assertEquals(R.style.AppTheme_Dark, themeOf(it)) }
    }

    @Test
    fun resetWritesTheDefaultsBackAndShowsThem() {
        val fragment = settingsFragment()
        fragment.findPreference<ListPreference>("theme")!!.value = "dark"
        // A true switch and a key that no screen defines are stored, so that the reset is shown to
        // clear the whole file and not only known keys.
        settings.edit().putBoolean("block_connections", true).putString("stale", "x").commit()
        fragment.findPreference<Preference>("reset_settings")!!.performClick()
        assertEquals("light", settings.getString("theme", null))
        // The fallback passed here is true, so this only passes if false was actually written
        // back.
        assertFalse(settings.getBoolean("block_connections", true))
        assertFalse(settings.contains("stale"))
        // The preference on screen shows the reset value as well, not just the file.
        assertEquals("light", fragment.findPreference<ListPreference>("theme")!!.value)
    }

    @Test
    fun connectionBlockerShowsTheSwitchOffAndStoresItWhenTurnedOn() {
        val fragment = open(ConnectionBlockerActivity::class.java, R.id.content_conn_blocker) as ConnectionBlockerFragment
        val switch = fragment.findPreference<SwitchPreferenceCompat>("block_connections")!!
        // The switch starts off when nothing is stored for block_connections.
        assertFalse(switch.isChecked)
        // A click toggles the switch on, and the toggle is persisted to the file.
        switch.performClick()
        assertTrue(settings.getBoolean("block_connections", false))
    }
}
