/*
 * Room database holding the store and address tables, handed out as one lazily built instance per
 * process whose DAOs the repositories call for every read and write.
 */
package cn.com.daltator.sfa.db

import android.app.Application

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import cn.com.daltator.sfa.db.storedao.Store
import cn.com.daltator.sfa.db.storedao.StoreDao
import cn.com.daltator.sfa.module.qcmap.dao.Address
import cn.com.daltator.sfa.module.qcmap.dao.AddressSearchDao

@Database(
    entities = [Store::class, Address::class],
    version = 1,
    exportSchema = true//是否导出数据库信息
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun addressSearchDao(): AddressSearchDao
    abstract fun storeDao(): StoreDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(app: Application): AppDatabase? {
            if (INSTANCE == null) {
                synchronized(AppDatabase::class.java) {
                    // The second null check matters because a thread that waited on the lock must
                    // not build another instance after the first thread finished; @Volatile makes
                    // that write visible to the outer check.
                    if (INSTANCE == null) {
                        // Queries are allowed on the main thread, so the repository's synchronous
                        // calls can run on the UI thread.
                        INSTANCE = Room.databaseBuilder(
                            app,
                            AppDatabase::class.java,
                            "wbsfa_database"
                        )
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()//当数据库升级时，如果没有添加Migrate，那么将会清空所有表数据
                            .build()
                    }
                }
            }
            return INSTANCE
        }
    }
}
