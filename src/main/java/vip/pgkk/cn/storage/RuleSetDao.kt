/*
 * Room generates the SQL for each call on the rule table. None of the calls is suspend, so each
 * one blocks the calling thread.
 */
package vip.pgkk.cn.storage

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update

@Dao
interface RuleSetDao {

    /**
     * REPLACE deletes any existing row with the same id before inserting, so reusing an id
     * overwrites that rule set.
     */
    @Insert(onConflict = REPLACE)
    fun insert(entity: RuleSet)

    @Query("SELECT * FROM rule ORDER BY id ASC")
    fun getAll(): List<RuleSet>

    @Query("SELECT COUNT(*) FROM rule")
    fun getAllCount(): Int

    @Query("SELECT * FROM rule WHERE id = :id LIMIT 1")
    fun get(id: Int): RuleSet?

    @Update
    fun update(entity: RuleSet)

    @Delete
    fun delete(entity: RuleSet)

    @Query("DELETE FROM rule WHERE id = :id")
    fun deleteById(id: Int)

    @Query("DELETE FROM rule")
    fun deleteAll()

}
