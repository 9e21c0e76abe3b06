/*
 * Hosts the connection-blocker settings screen: the activity applies a theme, inflates its layout
 * and places a preference fragment inside it.
 */
package vip.pgkk.cn.ui.trafficblocker

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import np.NPFog

import vip.pgkk.cn.common.applyTheme
import vip.yunyi.cn.R

class ConnectionBlockerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme(this)
        // Layout id is stored encoded and resolved through NPFog
        setContentView(NPFog.d(1468604071))

        // The container id content_conn_blocker must exist in the layout set just above, or the
        // fragment has nowhere to attach.
        supportFragmentManager.beginTransaction()
            .add(R.id.content_conn_blocker, ConnectionBlockerFragment())
            .commit()
    }
}
