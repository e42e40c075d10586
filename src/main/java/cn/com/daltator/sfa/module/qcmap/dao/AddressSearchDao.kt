/*
 * Room access to the address_search table; both queries sort by rowid descending, which puts the
 * highest rowid first.
 */
package cn.com.daltator.sfa.module.qcmap.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * 巡检地图的搜索历史，最近保存的在前
 */
@Dao
interface AddressSearchDao {

    @Query("SELECT * FROM address_search ORDER BY rowid DESC")
    fun getAll(): List<Address>

    @Query("SELECT * FROM address_search WHERE storeName = :storeName ORDER BY rowid DESC")
    fun loadAllByStoreName(storeName: String): List<Address>

    /**
     * REPLACE overwrites a clashing row instead of throwing, so saving a duplicate does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(addresses: List<Address>)

    @Delete
    fun delete(address: Address)

    @Query("DELETE FROM address_search")
    fun deleteAll()

}
