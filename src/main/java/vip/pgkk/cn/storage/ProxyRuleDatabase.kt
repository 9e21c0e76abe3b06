/*
 * Builds the Room database in PROXY_RULE_DB_NAME from the application context rather than the
 * Context passed in. If the schema version changes without a Migration, Room drops and recreates
 * the tables and the stored rules are lost. Other instances are notified of table changes, and
 * queries may run on the main thread.
 */
package vip.pgkk.cn.storage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import vip.pgkk.cn.common.SingletonHolder

@Database(
    entities = [ProxyRule::class],
    version = 1,
    exportSchema = false
)
abstract class ProxyRuleDatabase : RoomDatabase() {

    abstract fun proxyRuleDao(): ProxyRuleDao

    companion object : SingletonHolder<ProxyRuleDatabase, Context>({
        Room.databaseBuilder(
            it.applicationContext,
            ProxyRuleDatabase::class.java,
            PROXY_RULE_DB_NAME
        ).fallbackToDestructiveMigration().enableMultiInstanceInvalidation()
            .allowMainThreadQueries().build()
    })

}
