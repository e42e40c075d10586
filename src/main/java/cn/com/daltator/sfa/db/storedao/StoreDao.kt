/*
 * Room queries for the store table: whole-table reads and deletes, lookup by several storeCodes at
 * once, and batch inserts.
 */
package cn.com.daltator.sfa.db.storedao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StoreDao {

    @Query("SELECT * FROM store")
    fun getAll(): List<Store>

    @Query("SELECT * FROM store where storeCode in (:storeCodes)")
    fun loadAllByStoreCode(storeCodes: Array<String>): List<Store>

    /**
     * A store whose storeCode already exists replaces that row rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(store: List<Store>)

    @Delete
    fun delete(store: Store)

    @Query("DELETE FROM store")
    fun deleteAll()

}
