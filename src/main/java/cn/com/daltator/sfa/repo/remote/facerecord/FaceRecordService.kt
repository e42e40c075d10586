/*
 * Retrofit interface for the face collection endpoints: querying, submitting and cancelling an
 * audit face record, uploading face data, applying to update it, and updating it directly. Every
 * call is a POST under bmcrm-sfa-refactoring/openapi/faceCollection.
 */
package cn.com.daltator.sfa.repo.remote.facerecord

import cn.com.daltator.lib_module.bean.RequestTokenBase
import cn.com.daltator.lib_module.bean.ResultBase
import cn.com.daltator.sfa.repo.bean.RequestApplyDeleteFaceData
import cn.com.daltator.sfa.repo.bean.RequestSubmitFaceData
import cn.com.daltator.sfa.repo.bean.ResultFaceDetail

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Three methods default their body to RequestTokenBase(), and the data source overrides inherit
 * those defaults. uploadFaceAction takes a raw okhttp RequestBody, which Retrofit sends as the
 * caller built it instead of converting it.
 */
interface FaceRecordService {

    /**
     * 查询face详情
     */
    @POST("bmcrm-sfa-refactoring/openapi/faceCollection/queryAuditFaceDetail")
    suspend fun queryAuditFaceDetail(@Body bean: RequestTokenBase = RequestTokenBase()): ResultFaceDetail

    /**
     * 提交face详情
     */
    @POST("bmcrm-sfa-refactoring/openapi/faceCollection/submitFaceDetail")
    suspend fun submitFaceDetail(@Body bean: RequestTokenBase = RequestTokenBase()): ResultBase

    /**
     * 上传人脸
     */
    @POST("bmcrm-sfa-refactoring/openapi/faceCollection/uploadFaceAction")
    suspend fun uploadFaceAction(@Body requestBody: RequestBody): ResultBase

    /**
     * 取消申请
     */
    @POST("bmcrm-sfa-refactoring/openapi/faceCollection/cancelApply")
    suspend fun cancelApply(@Body bean: RequestTokenBase = RequestTokenBase()): ResultBase

    /**
     * 申请更新人脸数据
     */
    @POST("bmcrm-sfa-refactoring/openapi/faceCollection/applyUpdateFaceDetail")
    suspend fun applyUpdateFaceDetail(@Body bean: RequestApplyDeleteFaceData): ResultBase

    /**
     * 直接修改人脸数据
     */
    @POST("bmcrm-sfa-refactoring/openapi/faceCollection/submitFaceDetailForDirectUpload")
    suspend fun submitFaceDetailForDirectUpload(@Body bean: RequestSubmitFaceData): ResultBase

}
