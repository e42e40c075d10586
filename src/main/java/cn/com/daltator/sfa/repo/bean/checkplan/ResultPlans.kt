/*
 * One entry of a plan list response: a store task with its type, status, time range, receive flag,
 * distance and store coordinates.
 */
package cn.com.daltator.sfa.repo.bean.checkplan

/**
 * Every field is nullable and defaults to null; only receiveFlag is a var, so it is the one field
 * that can change after construction.
 */
data class ResultPlans(
    val workingType: Int? = null, //任务类型
    val storeId: Int? = null, //门店id
    val storeName: String? = null, //门店名称
    val storeAddr: String? = null, //门店地址
    val clsId: Int? = null, //终端类型(大类)ID
    val clsNam: String? = null, //终端类型(大类)名称
    val levId: Int? = null, //终端级别ID
    val levNam: String? = null, //终端级别名称
    val tskTyp: Int? = null, //单据类别（20=零售检核,30=标准检核,40=专项检核）
    val tskStatus: Int? = null,//任务状态（0=未开始,1=进行中）
    val startDate: Long? = null,
    val endDate: Long? = null,
    val planId: Int? = null,
    val tskId: Int? = null,
    var receiveFlag: Int? = null,//1:接受；2：不接受
    val distance: Int? = null,//距离
    val storeLat: Double? = null,
    val storeLgt: Double? = null
)
