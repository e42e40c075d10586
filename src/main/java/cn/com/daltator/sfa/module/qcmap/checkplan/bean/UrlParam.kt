/*
 * Extends RequestPlanListBean with an optional LocationInfo of region codes and coordinates.
 */
package cn.com.daltator.sfa.module.qcmap.checkplan.bean

import cn.com.daltator.sfa.repo.bean.checkplan.RequestPlanListBean

data class UrlParam(
    var locationInfo: LocationInfo? = null,
) : RequestPlanListBean()
