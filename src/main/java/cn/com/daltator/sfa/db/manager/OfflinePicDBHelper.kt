/*
 * Opens offline_pic.db on first use and caches one greenDAO DaoSession. getDaoSession is
 * synchronized, so concurrent first calls open the database once and every later call reuses the
 * session.
 */
package cn.com.daltator.sfa.db.manager

import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.sfa.db.gen.DaoMaster
import cn.com.daltator.sfa.db.gen.DaoSession

/**
 * 离线图片上传的数据库(greenDAO)，整个应用共用一个 DaoSession
 */
object OfflinePicDBHelper {

    private const val DB_NAME = "offline_pic.db"

    private var daoSession: DaoSession? = null

    @JvmStatic
    @Synchronized
    fun getDaoSession(): DaoSession {
        return daoSession ?: DaoMaster(DaoMaster.DevOpenHelper(CommonInitProvider.appContext, DB_NAME).writableDb)
            .newSession()
            .also { daoSession = it }
    }
}
