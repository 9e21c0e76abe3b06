package vip.pgkk.cn.storage

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 on insert lets SQLite assign a new id.
 */
@Entity(tableName = "subscription")
data class Subscription(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    var remark: String?,
    var url: String?,
    var lastUpdate: Long?
)

const val SUBSCRIPTION_DB_NAME = "subscription.sqlite3"
