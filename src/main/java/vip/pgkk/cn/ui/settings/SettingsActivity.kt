/*
 * Hosts the settings screen. It applies the theme, sets the layout from NPFog.d, then adds a
 * SettingsFragment into the content_settings container.
 */
package vip.pgkk.cn.ui.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import np.NPFog
import vip.pgkk.cn.common.applyTheme
import vip.yunyi.cn.R

class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme(this)
        setContentView(NPFog.d(1468604083))
        supportFragmentManager.beginTransaction().add(R.id.content_settings, SettingsFragment()).commit()
    }
}
