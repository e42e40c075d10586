/*
 * Response wrapper that carries a list of ResultPlans in data, null by default.
 */
package cn.com.daltator.sfa.repo.bean.checkplan

import cn.com.daltator.lib_module.bean.ResultBase

data class ResultPlanList(
    var data: List<ResultPlans>? = null
) : ResultBase()
