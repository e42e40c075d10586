/*
 * Delegates the instructor post-name query to a ScanBindService fetched from the repository
 * manager per call, suspending until Retrofit returns the parsed ResultDirectorJobList.
 */
package cn.com.daltator.sfa.repo.remote.scan

import cn.com.daltator.lib_common.di.net.INetRepositoryManager
import cn.com.daltator.lib_module.bean.RequestTokenBase
import cn.com.daltator.sfa.repo.bean.scan.ResultDirectorJobList

class ScanBindRemoteDataSource(private val  repository: INetRepositoryManager) :
    ScanBindService {

    override suspend fun queryInstructorPostNameList(bean: RequestTokenBase): ResultDirectorJobList {
        return repository.obtainRetrofitService(
            ScanBindService::class.java
        ).queryInstructorPostNameList(bean)
    }
}
