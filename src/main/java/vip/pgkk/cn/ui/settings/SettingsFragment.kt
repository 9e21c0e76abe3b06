/*
 * Shows the preference screen from R.xml.preferences, stored in a private SharedPreferences file
 * whose name comes from a string resource. The reset_settings entry restores the defaults, then
 * rebuilds the screen so it shows the new values.
 */
package vip.pgkk.cn.ui.settings

import android.content.Context
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import np.NPFog
import vip.pgkk.cn.common.resetDefaultSettings
import vip.yunyi.cn.R

class SettingsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        initPreferences(rootKey)
    }

    private fun initPreferences(rootKey: String?) {
        // Name and mode are set before setPreferencesFromResource so the inflated preferences read
        // and write this file.
        preferenceManager.sharedPreferencesName = getString(NPFog.d(1469324970))
        preferenceManager.sharedPreferencesMode = Context.MODE_PRIVATE
        setPreferencesFromResource(R.xml.preferences, rootKey)

        findPreference<Preference>("reset_settings")?.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference): Boolean {
                resetDefaultSettings(activity)
                // Re-inflating replaces the hierarchy, so the shown values match the reset, and
                // attaches this listener again.
                initPreferences(rootKey) // refresh page
                return true
            }
        }
    }
}
