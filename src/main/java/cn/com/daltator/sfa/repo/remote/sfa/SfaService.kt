/*
 * Declares four suspending POST endpoints under one path prefix, each taking a token request body
 * and returning a parsed result; Retrofit throws on non-success responses instead of returning
 * null.
 */
package cn.com.daltator.sfa.repo.remote.sfa

import cn.com.daltator.lib_module.bean.RequestTokenBase
import cn.com.daltator.sfa.repo.bean.ResultMenuData
import cn.com.daltator.sfa.repo.bean.ResultModelNum
import cn.com.daltator.sfa.repo.bean.ResultMustReadInfoData
import cn.com.daltator.sfa.repo.bean.ResultNewMessageInfo
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * sfa接口
 */
interface SfaService {

    /**
     * readCache and saveCache travel as HTTP headers, not body fields; by default reading is "0"
     * and saving is "1".
     */
    @POST("bmcrm-sfa-refactoring/openapi/menu/wbsfa/getAppRights")
    suspend fun getMenuData(@Body bean: RequestTokenBase = RequestTokenBase(), @Header("readCache")isReadCache:String = "0", @Header("saveCache") isSaveCache:String = "1"): ResultMenuData

    @POST("bmcrm-sfa-refactoring/openapi/menu/wbsfa/getAppRightsNotReadCount")
    suspend fun getAppRightsNotReadCount(@Body bean: RequestTokenBase = RequestTokenBase()): ResultModelNum

    @POST("bmcrm-sfa-refactoring/openapi/message/getNewMessage")
    suspend fun getNewMessage(@Body bean: RequestTokenBase = RequestTokenBase()): ResultNewMessageInfo

    @POST("bmcrm-sfa-refactoring/openapi/message/getMustReadInfoList")
    suspend fun getMustReadInfoList(@Body bean: RequestTokenBase = RequestTokenBase()): ResultMustReadInfoData

}
