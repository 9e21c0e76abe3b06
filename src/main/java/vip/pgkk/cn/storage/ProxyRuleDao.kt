/*
 * Room builds the implementation of this interface for the proxy_rule table, and callers reach it
 * through proxyRuleDao() on the database; getAll returns rows sorted by id.
 */
package vip.pgkk.cn.storage

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update

@Dao
interface ProxyRuleDao {

    /**
     * REPLACE makes an insert whose id already exists overwrite that row instead of failing.
     */
    @Insert(onConflict = REPLACE)
    fun insert(entity: ProxyRule)

    @Query("SELECT * FROM proxy_rule ORDER BY id ASC")
    fun getAll(): List<ProxyRule>

    @Query("SELECT COUNT(*) FROM proxy_rule")
    fun getAllCount(): Int

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM proxy_rule WHERE id = :id LIMIT 1")
    fun get(id: Int): ProxyRule?

    @Update
    fun update(entity: ProxyRule)

    @Delete
    fun delete(entity: ProxyRule)

    @Query("DELETE FROM proxy_rule WHERE id = :id")
    fun deleteById(id: Int)

    @Query("DELETE FROM proxy_rule")
    fun deleteAll()

}
