/*
 * Retrofit interface for the audit check-in plan endpoints: listing plans, receiving a task and
 * cancelling a task.
 */
package cn.com.daltator.sfa.repo.remote.checkplan

import cn.com.daltator.lib_module.bean.ResultBase
import cn.com.daltator.sfa.repo.bean.checkplan.RequestPlanListBean
import cn.com.daltator.sfa.repo.bean.checkplan.RequestTaskIdBean
import cn.com.daltator.sfa.repo.bean.checkplan.ResultPlanList

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Unlike the account and face services, these paths start with sfa/sfa-app rather than
 * bmcrm-sfa-refactoring.
 */
interface CheckPlanService {
    /**
     *  巡检计划列表
     */
    @POST("sfa/sfa-app/openapi/auditcheckin/plan/getAuditPlanList")
    suspend fun getAuditPlanList(@Body bean: RequestPlanListBean): ResultPlanList

    /**
     * 领取任务
     */
    @POST("sfa/sfa-app/openapi/auditcheckin/plan/receiveTask")
    suspend fun receiveTask(@Body bean: RequestTaskIdBean): ResultBase

    /**
     * 取消任务
     */
    @POST("sfa/sfa-app/openapi/auditcheckin/plan/cancelTask")
    suspend fun cancelTask(@Body bean: RequestTaskIdBean): ResultBase
}
