/*
 * Gives blocking Room access to the subscription table. getAll returns rows in ascending id order,
 * and get returns null when no row has that id.
 */
package vip.pgkk.cn.storage

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update

@Dao
interface SubscriptionDao {

    @Insert(onConflict = REPLACE)
    fun insert(entity: Subscription)

    @Query("SELECT * FROM subscription ORDER BY id ASC")
    fun getAll(): List<Subscription>

    @Query("SELECT COUNT(*) FROM subscription")
    fun getAllCount(): Int

    @Query("SELECT * FROM subscription WHERE id = :id LIMIT 1")
    fun get(id: Int): Subscription?

    @Update
    fun update(entity: Subscription)

    /**
     * Delete matches only on the primary key, so the other field values of the entity passed in
     * are ignored.
     */
    @Delete
    fun delete(entity: Subscription)

    @Query("DELETE FROM subscription WHERE id = :id")
    fun deleteById(id: Int)

    @Query("DELETE FROM subscription")
    fun deleteAll()

}
