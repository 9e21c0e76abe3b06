/*
 * Room entity for table proxy_rule; ownerSubscriptionId is a plain column with no foreign-key
 * check.
 */
package vip.pgkk.cn.storage

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "proxy_rule")
data class ProxyRule(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    var ownerSubscriptionId: Int,
    var remark: String?,
    var rule: String?
)

const val PROXY_RULE_DB_NAME = "proxy_rule.sqlite3"
