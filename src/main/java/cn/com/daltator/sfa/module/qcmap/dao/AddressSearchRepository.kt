/*
 * Wraps the address-search DAO and looks it up from AppDatabase with the given Application on
 * every call. If that lookup yields null, writes do nothing and reads return null. Each method
 * except deleteAll runs on the caller's thread.
 */
package cn.com.daltator.sfa.module.qcmap.dao

import android.app.Application

import cn.com.daltator.sfa.db.AppDatabase
import cn.com.daltator.sfa.db.ResultDbBase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class AddressSearchRepository {

    private fun getDao(app: Application) = AppDatabase.getDatabase(app)?.addressSearchDao()

    fun deleteAll(app: Application) {
        // The delete runs in a coroutine on the IO dispatcher, so this call returns before any
        // rows are removed.
        CoroutineScope(Dispatchers.IO).async {
            getDao(app)?.deleteAll()
        }
    }

    fun delete(app: Application, address: Address) {
        getDao(app)?.delete(address)
    }

    fun insert(app: Application, address: Address) {
        getDao(app)?.insertAll(listOf(address))
    }

    suspend fun getAll(app: Application): List<ResultDbBase>? {
        return getDao(app)?.getAll()
    }

    suspend fun loadAllByStoreName(app: Application, storeName: String): List<ResultDbBase>? {
        return getDao(app)?.loadAllByStoreName(storeName)
    }

}
