/*
 * Room entity for table rule; inserting with id 0 lets SQLite assign the next key.
 */
package vip.pgkk.cn.storage

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "rule")
data class RuleSet(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    var remark: String?,
    var content: String?,
    var url: String?,
    var lastUpdate: Long?
)

const val RULE_SET_DB_NAME = "rule_set.sqlite3"
