/*
 * Forwards audit plan listing, task receiving and task cancelling to a CheckPlanService obtained
 * from the injected INetRepositoryManager on each call, and returns its results unchanged.
 */
package cn.com.daltator.sfa.repo.remote.checkplan

import cn.com.daltator.lib_common.di.net.INetRepositoryManager
import cn.com.daltator.lib_module.bean.ResultBase
import cn.com.daltator.sfa.repo.bean.checkplan.RequestPlanListBean
import cn.com.daltator.sfa.repo.bean.checkplan.RequestTaskIdBean
import cn.com.daltator.sfa.repo.bean.checkplan.ResultPlanList

class CheckPlanRemoteDataSource constructor(private val repository: INetRepositoryManager) :CheckPlanService{

    override suspend fun getAuditPlanList(bean: RequestPlanListBean): ResultPlanList {
        return repository.obtainRetrofitService(CheckPlanService::class.java).getAuditPlanList(bean)
    }

    /**
     * receiveTask and cancelTask take the same RequestTaskIdBean type and return a bare
     * ResultBase, so the only reply data is what ResultBase holds.
     */
    override suspend fun receiveTask(
        bean: RequestTaskIdBean,
    ): ResultBase {
        return repository.obtainRetrofitService(CheckPlanService::class.java).receiveTask(bean)
    } override suspend fun cancelTask(
        bean: RequestTaskIdBean,
    ): ResultBase {
        return repository.obtainRetrofitService(CheckPlanService::class.java).cancelTask(bean)
    }


}
