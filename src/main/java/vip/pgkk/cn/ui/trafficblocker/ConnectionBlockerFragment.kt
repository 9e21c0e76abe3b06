/*
 * Shows the connection-blocker preference screen, storing its values in a named, app-private
 * SharedPreferences file.
 */
package vip.pgkk.cn.ui.trafficblocker

import android.content.Context
import android.os.Bundle

import androidx.preference.PreferenceFragmentCompat

import np.NPFog

import vip.yunyi.cn.R

class ConnectionBlockerFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Preferences file name comes from an NPFog-encoded string resource
        preferenceManager.sharedPreferencesName = getString(NPFog.d(1469324970))
        preferenceManager.sharedPreferencesMode = Context.MODE_PRIVATE
        // Runs after the file name and mode are set, so every preference inflated from
        // conn_blocker reads and writes that file.
        setPreferencesFromResource(R.xml.conn_blocker, rootKey)
    }
}
