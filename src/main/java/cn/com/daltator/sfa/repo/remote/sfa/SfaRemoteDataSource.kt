/*
 * Implements SfaService by passing each of its four calls unchanged to a service instance fetched
 * from the repository manager at call time, adding no logic of its own, so it can be used wherever
 * SfaService is expected.
 */
package cn.com.daltator.sfa.repo.remote.sfa

import cn.com.daltator.lib_common.di.net.INetRepositoryManager
import cn.com.daltator.lib_module.bean.RequestTokenBase
import cn.com.daltator.sfa.repo.bean.ResultMenuData
import cn.com.daltator.sfa.repo.bean.ResultModelNum
import cn.com.daltator.sfa.repo.bean.ResultMustReadInfoData
import cn.com.daltator.sfa.repo.bean.ResultNewMessageInfo

class SfaRemoteDataSource(private val repository: INetRepositoryManager):
    SfaService {
    /**
     * Overrides cannot redeclare default values, so callers of this class may still omit arguments
     * and get the interface defaults, readCache "0" and saveCache "1".
     */
    override suspend fun getMenuData(
        bean: RequestTokenBase,
        isReadCache: String,
        isSaveCache: String
    ): ResultMenuData {
        return repository.obtainRetrofitService(SfaService::class.java).getMenuData(bean,isReadCache,isSaveCache)
    }

    override suspend fun getAppRightsNotReadCount(bean: RequestTokenBase): ResultModelNum {
        return repository.obtainRetrofitService(SfaService::class.java).getAppRightsNotReadCount(bean)
    }

    override suspend fun getNewMessage(bean: RequestTokenBase): ResultNewMessageInfo {
        return repository.obtainRetrofitService(SfaService::class.java).getNewMessage(bean)
    }

    override suspend fun getMustReadInfoList(bean: RequestTokenBase): ResultMustReadInfoData {
        return repository.obtainRetrofitService(SfaService::class.java).getMustReadInfoList(bean)
    }
}
