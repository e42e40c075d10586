/*
 * Wraps StoreDao, fetching it from the shared AppDatabase on each call and doing nothing, or
 * returning null, when getDatabase yields null. Only deleteAll leaves the caller's thread; the
 * other calls run synchronously.
 */
package cn.com.daltator.sfa.db.storedao

import android.app.Application

import cn.com.daltator.sfa.AppContext
import cn.com.daltator.sfa.db.AppDatabase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class StoreRepository {
    /**
     * 获取 Dao 对象
     */
    private fun getDao(app: Application): StoreDao? {
        val database = AppDatabase.getDatabase(app)
        return database?.storeDao()
    }

    fun deleteAll(app: Application) {
        // The Deferred is dropped, so callers cannot wait for the table to be cleared.
        CoroutineScope(Dispatchers.IO).async {
            val storeDao = getDao(app)
            storeDao?.deleteAll()
        }
    }

    fun delete(app: Application, address: Store) {
        val storeDao = getDao(app)
        storeDao?.delete(address)
    }

    fun insert(store: Store) {
        val storeDao = getDao(AppContext.getInstance() as Application)
        storeDao?.insertAll(listOf<Store>(store))
    }

    fun getAll(app: Application): List<Store>? {
        val storeDao = getDao(app)
        return storeDao?.getAll()
    }

    fun loadAllByStoreName(app: Application, storeName: String): List<Store>? {
        val storeDao = getDao(app)
        // storeName is matched against storeCode values only.
        return storeDao?.loadAllByStoreCode(arrayOf(storeName))
    }
}
