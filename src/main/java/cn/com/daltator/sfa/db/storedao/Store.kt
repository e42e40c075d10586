/*
 * Room entity mapping one row of the store table, keyed by storeCode, with latitude, longitude,
 * alt and the address.
 */
package cn.com.daltator.sfa.db.storedao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import cn.com.daltator.sfa.db.ResultDbBase

import java.io.Serializable

@Entity(tableName = "store")
data class Store(@PrimaryKey() val storeCode: String , @ColumnInfo() val latitude: Double , val longitude: Double , val alt: Double , val storeAddress: String
): ResultDbBase() , Serializable
