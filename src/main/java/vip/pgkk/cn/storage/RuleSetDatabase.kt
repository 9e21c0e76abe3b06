/*
 * Builds the Room database in RULE_SET_DB_NAME from the application context, with cross-instance
 * invalidation and main-thread queries allowed. No destructive fallback is set, so raising the
 * version without a Migration makes opening fail.
 */
package vip.pgkk.cn.storage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import vip.pgkk.cn.common.SingletonHolder

@Database(
    entities = [RuleSet::class],
    version = 1,
    exportSchema = false
)
abstract class RuleSetDatabase : RoomDatabase() {

    abstract fun ruleSetDao(): RuleSetDao

    companion object : SingletonHolder<RuleSetDatabase, Context>({
        Room.databaseBuilder(
            it.applicationContext,
            RuleSetDatabase::class.java,
            RULE_SET_DB_NAME
        ).enableMultiInstanceInvalidation()
            .allowMainThreadQueries().build()
    })

}
