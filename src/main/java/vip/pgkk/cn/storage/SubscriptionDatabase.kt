/*
 * Creates the Room database in SUBSCRIPTION_DB_NAME through the lambda handed to SingletonHolder,
 * using applicationContext rather than the given Context. Without fallbackToDestructiveMigration,
 * a version bump that lacks a Migration fails on open instead of wiping subscriptions.
 */
package vip.pgkk.cn.storage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import vip.pgkk.cn.common.SingletonHolder

@Database(
    entities = [Subscription::class],
    version = 1,
    exportSchema = false
)
abstract class SubscriptionDatabase : RoomDatabase() {

    abstract fun subscriptionDao(): SubscriptionDao

    companion object : SingletonHolder<SubscriptionDatabase, Context>({
        Room.databaseBuilder(
            it.applicationContext,
            SubscriptionDatabase::class.java,
            SUBSCRIPTION_DB_NAME
        ).enableMultiInstanceInvalidation()
            .allowMainThreadQueries().build()
    })

}
