/*
 * Dagger module that binds the app's service interfaces to remote data sources built on the shared
 * INetRepositoryManager. It also supplies the cache-list settings, the network handler and the
 * current menu code. Every provider except provideMenuCode is @Singleton, so all injection points
 * share one instance of each.
 */
package cn.com.daltator.sfa.repo

import cn.com.daltator.lib_common.di.net.INetRepositoryManager
import cn.com.daltator.lib_module.di.IAppNetHandler
import cn.com.daltator.lib_module.di.ICacheList
import cn.com.daltator.sfa.common.menu.MenuManager
import cn.com.daltator.sfa.repo.remote.account.AccountRemoteDataSource
import cn.com.daltator.sfa.repo.remote.account.AccountService
import cn.com.daltator.sfa.repo.remote.checkplan.CheckPlanRemoteDataSource
import cn.com.daltator.sfa.repo.remote.checkplan.CheckPlanService
import cn.com.daltator.sfa.repo.remote.facerecord.FaceRecordRemoteDataSource
import cn.com.daltator.sfa.repo.remote.facerecord.FaceRecordService
import cn.com.daltator.sfa.repo.remote.scan.ScanBindRemoteDataSource
import cn.com.daltator.sfa.repo.remote.scan.ScanBindService
import cn.com.daltator.sfa.repo.remote.sfa.SfaRemoteDataSource
import cn.com.daltator.sfa.repo.remote.sfa.SfaService
import cn.com.daltator.sfa.utils.AppNetHandler

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Suppress("unused")
@Module
object AppModule {

    /**
     * 账号相关：登录 登出等
     */
    @Provides
    @Singleton
    fun provideAccountRemoteDataSource(repo: INetRepositoryManager): AccountService {
        return AccountRemoteDataSource(repo)
    }

    /**
     * 出勤相关：获取菜单 app版本信息等
     */
    @Provides
    @Singleton
    fun provideSfaRemoteDataSource(repo: INetRepositoryManager): SfaService {
        return SfaRemoteDataSource(repo)
    }

    /**
     * 人脸录入相关
     */
    @Provides
    @Singleton
    fun provideFaceRecordRemoteDataSource(repo: INetRepositoryManager): FaceRecordService {
        return FaceRecordRemoteDataSource(repo)
    }

    /**
     * 作业扫一扫
     */
    @Provides
    @Singleton
    fun provideScanBindRemoteDataSource(repo: INetRepositoryManager): ScanBindService {
        return ScanBindRemoteDataSource(repo)
    }

    @Provides
    @Singleton
    fun provideCacheList(): ICacheList {
        return CacheListImpl()
    }

    @Provides
    @Singleton
    fun provideCheckPlanService(repo: INetRepositoryManager): CheckPlanService {
        return CheckPlanRemoteDataSource(repo)
    }

    @Provides
    fun provideMenuCode(): String {
        // Unscoped, so each injection reads the menu code current at that moment, while objects
        // injected earlier keep the value they got.
        return MenuManager.getCurrentMenuCode()
    }

    @Provides
    @Singleton
    fun provideAppInterceptors(): IAppNetHandler {
        // Returns the AppNetHandler object itself, so every injection gets that same object.
        return AppNetHandler
    }

}
