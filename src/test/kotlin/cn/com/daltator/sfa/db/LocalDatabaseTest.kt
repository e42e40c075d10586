/*
 * Exercises the two local stores. Store rows and the address search history go through the Room
 * AppDatabase and AddressSearchRepository. Offline picture records go through the greenDAO session
 * that OfflinePicDBHelper hands out. The first test checks that an insert replaces an existing row
 * and that the history keeps each address once, newest first. The second writes three picture
 * rows, queries the pending ones by status and creation time, and checks that an update is read
 * back from the database.
 */
package cn.com.daltator.sfa.db

import android.app.Application
import cn.com.daltator.lib_common.init.CommonInitProvider
import org.robolectric.RuntimeEnvironment
import cn.com.daltator.sfa.db.entity.OfflinePicEntity
import cn.com.daltator.sfa.db.gen.OfflinePicEntityDao
import cn.com.daltator.sfa.db.manager.OfflinePicDBHelper
import cn.com.daltator.sfa.db.storedao.Store
import cn.com.daltator.sfa.module.qcmap.dao.Address
import cn.com.daltator.sfa.module.qcmap.dao.AddressSearchRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalDatabaseTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun roomKeepsStoresAndTheSearchHistoryNewestFirst() = runBlocking {
        // getDatabase returns a nullable database; the test requires it to be there.
        val stores = AppDatabase.getDatabase(app)!!.storeDao()
        stores.insertAll(listOf(Store("S1", 23.1, 113.3, 0.0, "天河路208号"), Store("S2", 23.2, 113.2, 0.0, "北京路168号")))
        // Inserting S1 again replaces its row: the address read back is the newer one and the
        // count stays at 2.
        stores.insertAll(listOf(Store("S1", 23.1, 113.3, 0.0, "天河路209号")))
        assertEquals(listOf("天河路209号"), stores.loadAllByStoreCode(arrayOf("S1")).map { it.storeAddress })
        assertEquals(2, stores.getAll().size)

        val history = AddressSearchRepository()
        // The first and third inserts carry equal values, so the history holds that store once,
        // moved ahead of the one added between them.
        history.insert(app, Address(23.1, 113.3, "天河城店", "天河路208号", true))
        history.insert(app, Address(23.2, 113.2, "北京路店", "北京路168号"))
        history.insert(app, Address(23.1, 113.3, "天河城店", "天河路208号", true))
        assertEquals(listOf("天河城店", "北京路店"), history.getAll(app)!!.map { (it as Address).storeName })
        // A freshly built Address with the same values is enough to delete the stored entry.
        history.delete(app, Address(23.2, 113.2, "北京路店", "北京路168号"))
        assertEquals(listOf("天河城店"), history.loadAllByStoreName(app, "天河城店")!!.map { (it as Address).storeName })
        assertEquals(1, history.getAll(app)!!.size)
    }

    @Test
    fun offlinePictureDaoStoresQueriesByStatusAndUpdates() {
        Robolectric.setupContentProvider(CommonInitProvider::class.java)
        val dao = OfflinePicDBHelper.getDaoSession().offlinePicEntityDao
        // Only md5 (the key), status and creation time vary; the path is derived from md5 and
        // every other field is fixed.
        fun pic(md5: String, status: Int, time: Long) = OfflinePicEntity(md5, "/pics/$md5", status, 0, time, 0, "5603", "图片上传", 10, "10B")
        OfflinePicDBHelper.getDaoSession().insertOrReplace(pic("b", 0, 2))
        OfflinePicDBHelper.getDaoSession().insertOrReplace(pic("a", 2, 1))
        OfflinePicDBHelper.getDaoSession().insertOrReplace(pic("c", 1, 3))
        // Pending means status 0 or 2, oldest first: a (status 2, time 1) comes before b (status
        // 0, time 2), and c (status 1) is left out.
        fun pending() = dao.queryBuilder()
            .whereOr(OfflinePicEntityDao.Properties.Status.eq(0), OfflinePicEntityDao.Properties.Status.eq(2))
            .orderAsc(OfflinePicEntityDao.Properties.CreateTime).list().map { it.md5 }
        assertEquals(listOf("a", "b"), pending())

        val row = dao.load("b")
        // Status 1 takes b out of the pending set.
        row.status = 1
        row.successUploadTime = 99
        dao.update(row)
        // Clearing the session's identity cache makes the loads below read rows from the database
        // instead of returning the object just changed.
        OfflinePicDBHelper.getDaoSession().clear()
        assertEquals(listOf("a"), pending())
        assertEquals(99L, dao.load("b").successUploadTime)
        // The update of b leaves a in place, still stored exactly once.
        assertEquals(1L, dao.queryBuilder().where(OfflinePicEntityDao.Properties.Md5.eq("a")).count())
    }
}
