/*
 * Room entity for the address_search table, holding one store's coordinates and address, with one
 * row per storeName as the primary key.
 */
package cn.com.daltator.sfa.module.qcmap.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

import cn.com.daltator.sfa.db.ResultDbBase

import java.io.Serializable

@Entity(tableName = "address_search")
data class Address(
    val latitude: Double,
    val longitude: Double,
    @PrimaryKey val storeName: String,
    val storeAddress: String,
    val isLocation: Boolean? = false
) : ResultDbBase(), Serializable
