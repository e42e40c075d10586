/*
 * Filter criteria for a plan list query, built on RequestPageSizeBean, so every query also carries
 * its page 1, size 100 defaults.
 */
package cn.com.daltator.sfa.repo.bean.checkplan

import java.io.Serializable

/**
 * The three ID list filters default to empty lists and receiveFlag defaults to 2; every other
 * criterion stays null until set.
 */
open class RequestPlanListBean(
    var keyWord: String? = null,
    var tskStatus: Int? = null,
    var tskTypList: List<Long>? = emptyList(),
    var clsIdList: List<Long>? = emptyList(),
    var levIdList: List<Long>? = emptyList(),
    var startDate: Long? = null,
    var endDate: Long? = null,
    var receiveFlag: Int? = 2,
    var mapLat: Double? = null,
    var mapLgt: Double? = null,
    var lat: Double? = null,
    var lgt: Double? = null,
    var cityCode: String? = null,
    var countyCode: String? = null
) : RequestPageSizeBean(),
    Serializable
