/*
 * Implements FaceRecordService by forwarding each call to the Retrofit-backed service returned by
 * the injected INetRepositoryManager. Results come back unchanged, and exceptions are not caught
 * here. The face flow uses query, submit, upload, cancel and update calls, and every one of them
 * is a single pass-through with no local state.
 */
package cn.com.daltator.sfa.repo.remote.facerecord

import cn.com.daltator.lib_common.di.net.INetRepositoryManager
import cn.com.daltator.lib_module.bean.RequestTokenBase
import cn.com.daltator.lib_module.bean.ResultBase
import cn.com.daltator.sfa.repo.bean.RequestApplyDeleteFaceData
import cn.com.daltator.sfa.repo.bean.RequestSubmitFaceData
import cn.com.daltator.sfa.repo.bean.ResultFaceDetail

import okhttp3.RequestBody

class FaceRecordRemoteDataSource constructor(
    private val repository: INetRepositoryManager
) : FaceRecordService {
    /**
     * The bean parameter has no default here, but the override inherits RequestTokenBase() from
     * FaceRecordService, so queryAuditFaceDetail() works without an argument.
     */
    override suspend fun queryAuditFaceDetail(bean: RequestTokenBase): ResultFaceDetail {
        return repository.obtainRetrofitService(FaceRecordService::class.java)
            .queryAuditFaceDetail(bean)
    }

    override suspend fun submitFaceDetail(bean: RequestTokenBase): ResultBase {
        return repository.obtainRetrofitService(FaceRecordService::class.java)
            .submitFaceDetail(bean)
    }

    /**
     * The okhttp RequestBody is passed through as built, so the caller chooses its content and
     * media type; the other methods pass beans instead.
     */
    override suspend fun uploadFaceAction(requestBody: RequestBody): ResultBase {
        return repository.obtainRetrofitService(FaceRecordService::class.java)
            .uploadFaceAction(requestBody)
    }

    /**
     * cancelApply also inherits the RequestTokenBase() default from the interface.
     */
    override suspend fun cancelApply(bean: RequestTokenBase): ResultBase {
        return repository.obtainRetrofitService(FaceRecordService::class.java).cancelApply(bean)
    }

    override suspend fun applyUpdateFaceDetail(bean: RequestApplyDeleteFaceData): ResultBase {
        return repository.obtainRetrofitService(FaceRecordService::class.java)
            .applyUpdateFaceDetail(bean)
    }

    override suspend fun submitFaceDetailForDirectUpload(bean: RequestSubmitFaceData): ResultBase {
        return repository.obtainRetrofitService(FaceRecordService::class.java)
            .submitFaceDetailForDirectUpload(bean)
    }
}
