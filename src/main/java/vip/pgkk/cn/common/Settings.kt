package vip.pgkk.cn.common

import android.app.Activity
import android.content.Context
import androidx.preference.PreferenceManager
import np.NPFog
import vip.yunyi.cn.R

/**
 * Sets the theme chosen on the settings screen; views inflated before this keep the old one.
 */
fun applyTheme(activity: Activity) {
    // Any stored theme other than "dark", or none at all, gives the light theme.
    val preferences = activity.getSharedPreferences(activity.getString(NPFog.d(1469324970)), Context.MODE_PRIVATE)
    activity.setTheme(if (preferences.getString("theme", "light") == "dark") R.style.AppTheme_Dark else R.style.AppTheme_Light)
}

/**
 * Empties the settings file and writes back the defaults of both screens that share it.
 */
fun resetDefaultSettings(context: Context?) {
    context ?: return
    val name = context.getString(NPFog.d(1469324970))
    // Clearing must come first, because setDefaultValues only writes keys that are absent;
    // commit() finishes the write before they run.
    context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit()
    // readAgain is true so the defaults are written again even though they were applied before.
    PreferenceManager.setDefaultValues(context, name, Context.MODE_PRIVATE, R.xml.preferences, true)
    PreferenceManager.setDefaultValues(context, name, Context.MODE_PRIVATE, R.xml.conn_blocker, true)
}
