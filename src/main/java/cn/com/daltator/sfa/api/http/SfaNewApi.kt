/*
 * Builds the request parameters for the app's backend endpoints and hands each request to one of
 * two senders. Plain posts go through OkHttpDelegate.postWithOkHttpNew, and file uploads go
 * through BaseApi.uploadFileRequest, each with a descriptive label, a relative path and the
 * caller's handler. Most calls start from a fresh map holding the current login token. Uploads
 * also add a msg_not_encrypt key, while the AES test and pre-upload calls build their own maps
 * without a token. Most uploads hash the local file first, and two calls report null input through
 * BaseApi.onError without sending anything.
 */
package cn.com.daltator.sfa.api.http

import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.api.model.qcmap.RequestRoutePlan
import cn.com.daltator.sfa.utils.MD5Util

class SfaNewApi {
    companion object {
        /**
         * Map key under which the login token travels in every token-based request.
         */
        private const val TOKEN_PARAM_NAME = "token"

        /**
         * Returns a new map on each call, so a method can add its own keys without affecting any
         * other request. The token is read from ClientStateManager at call time, so a login change
         * between calls shows up in the next request. Values are typed Any? because the token and
         * some later fields, such as storeCode, may be null.
         */
        private fun getTokenParamsMap(): HashMap<String, Any?> {
            val paramsMap = HashMap<String, Any?>()
            paramsMap[TOKEN_PARAM_NAME] = ClientStateManager.getLoginToken()

            return paramsMap
        }

        /**
         * Base map for every upload in this class: the token map plus a msg_not_encrypt key whose
         * value is its own name.
         */
        private fun getUploadFileParamsMap(): HashMap<String, Any?> {
            val paramsMap = getTokenParamsMap()
            paramsMap["msg_not_encrypt"] = "msg_not_encrypt"

            return paramsMap
        }

        //测试加解密接口
        fun testAesV1(testStr: String, handler: WithContextTextHttpResponseHandler) {
            // Built without the token, so this request carries only the test string under the key
            // test.
            val paramsMap = HashMap<String, Any>()
            paramsMap["test"] = testStr

            return OkHttpDelegate.postWithOkHttpNew(
                "测试加解密接口",
                paramsMap,
                "sfa/sfa-app/test/get",
                handler
            )
        }

        //获取预上传文件链接
        fun getPreUploadUrl(fileName: String, handler: WithContextTextHttpResponseHandler?) {
            val paramsMap = HashMap<String, Any>()
            paramsMap["fileName"] = fileName
            // Marker key set to its own name. This request also omits the login token, unlike most
            // calls here.
            paramsMap["msg_encrypt"] = "msg_encrypt"

            return OkHttpDelegate.postWithOkHttpNew(
                "获取预上传文件链接",
                paramsMap,
                "sfa/sfa-app/openapi/user/getPreUploadUrl",
                handler
            )
        }

        //人脸数据-获取直接阿里oss所需的token等信息
        fun getOssUploadInfo(handler: WithContextTextHttpResponseHandler?) {
            // Sends the token map unchanged, with no other fields.
            return OkHttpDelegate.postWithOkHttpNew(
                "人脸数据-获取直接阿里oss所需的token等信息",
                getTokenParamsMap(),
                "sfa/sfa-app/openapi/faceCollection/getOssUploadInfo",
                handler
            )
        }

        //获取服务器当前时间
        fun getNowDate(handler: WithContextTextHttpResponseHandler) {
            return OkHttpDelegate.postWithOkHttpNew(
                "获取服务器当前时间",
                getTokenParamsMap(),
                "sfa/sfa-app/openapi/common/getNowDate",
                handler
            )
        }

        //校验MD5值是否被使用过
        fun checkMd5List(md5List: Array<String>?, handler: WithContextTextHttpResponseHandler?) {
            // A null list short-circuits: the handler is sent down the error path through
            // BaseApi.onError, and no request is posted. An empty array is not caught here and is
            // sent as it is.
            if (md5List == null) {
                return BaseApi.onError(handler)
            }
            val paramsMap = getTokenParamsMap()
            // The whole array is stored as one value. Turning it into the request body is left to
            // the delegate.
            paramsMap["md5List"] = md5List

            return OkHttpDelegate.postWithOkHttpNew(
                "校验MD5值是否被使用过",
                paramsMap,
                "sfa/sfa-app/openapi/common/checkMd5List",
                handler
            )
        }

        //文件上传(不校验MD5)
        fun uploadFile(
            localFilePath: String,
            fileName: String,
            handler: WithContextTextHttpResponseHandler
        ) {
            val paramsMap = getUploadFileParamsMap()
            // The MD5 is computed from the local file with the handler's context before the upload
            // is built, so the handler must already hold a usable context.
            paramsMap["md5"] = MD5Util.getFileMd5Str(handler.context, localFilePath)

            BaseApi.uploadFileRequest(
                "文件上传(不校验MD5)",
                paramsMap,
                localFilePath,
                fileName,
                "sfa/sfa-file/openapi/file/withoutCheckMd5/uploadFile",
                handler
            )
        }

        //文件上传(检验MD5)
        fun uploadFileWidthMd5(
            localFilePath: String,
            fileName: String,
            handler: WithContextTextHttpResponseHandler
        ) {
            val paramsMap = getUploadFileParamsMap()
            // Same hashing step as uploadFile. Only the endpoint differs, since this path lacks
            // the withoutCheckMd5 segment.
            paramsMap["md5"] = MD5Util.getFileMd5Str(handler.context, localFilePath)

            BaseApi.uploadFileRequest(
                "文件上传(检验MD5)",
                paramsMap,
                localFilePath,
                fileName,
                "sfa/sfa-file/openapi/file/uploadFile",
                handler
            )
        }

        //离线上传-文件上传
        fun uploadFileOffline(
            localFilePath: String,
            fileName: String,
            md5: String,
            handler: WithContextTextHttpResponseHandler
        ) {
            val paramsMap = getUploadFileParamsMap()
            // The hash comes from the caller instead of being computed here, so the file at
            // localFilePath is not read for hashing in this method.
            paramsMap["md5"] = md5

            BaseApi.uploadFileRequest(
                "离线上传-文件上传",
                paramsMap,
                localFilePath,
                fileName,
                "sfa/sfa-file/openapi/file/offline/uploadFile",
                handler
            )
        }

        //图像上传并检测翻拍
        fun uploadFileMoireIdentify(
            localFilePath: String,
            fileName: String,
            handler: WithContextTextHttpResponseHandler
        ) {
            // Same token, marker and MD5 fields as the plain upload. Only the v2 endpoint path
            // differs.
            val paramsMap = getUploadFileParamsMap()
            paramsMap["md5"] = MD5Util.getFileMd5Str(handler.context, localFilePath)

            BaseApi.uploadFileRequest(
                "图像上传并检测翻拍", paramsMap, localFilePath, fileName,
                "sfa/sfa-file/openapi/file/v2/uploadFileWithMoireIdentify", handler
            )
        }

        //图片上传并检测人脸（门店人脸）
        fun uploadFileFaceIdentify(
            localFilePath: String,
            fileName: String,
            direction: String,
            storeCode: String?,
            moireDet: Boolean,
            handler: WithContextTextHttpResponseHandler
        ) {
            val paramsMap = getUploadFileParamsMap()
            paramsMap["md5"] = MD5Util.getFileMd5Str(handler.context, localFilePath)
            paramsMap["direction"] = direction
            // storeCode may be null. It is stored in the map as a null value rather than left out.
            paramsMap["storeCode"] = storeCode
            // Stored as a Boolean, next to the direction string.
            paramsMap["moireDet"] = moireDet

            BaseApi.uploadFileRequest(
                "图片上传并检测人脸（门店人脸）", paramsMap, localFilePath, fileName,
                "sfa/sfa-file/openapi/file/uploadFileWithStoreFaceIdentify", handler
            )
        }

        //图片上传并检测人脸（派车人脸）
        fun uploadFileFaceIdentifyWithVehicle(
            localFilePath: String,
            fileName: String,
            direction: String,
            moireDet: Boolean,
            handler: WithContextTextHttpResponseHandler
        ) {
            // Same fields as the store-face upload except storeCode, which this endpoint does not
            // receive.
            val paramsMap = getUploadFileParamsMap()
            paramsMap["md5"] = MD5Util.getFileMd5Str(handler.context, localFilePath)
            paramsMap["direction"] = direction
            paramsMap["moireDet"] = moireDet

            BaseApi.uploadFileRequest(
                "图片上传并检测人脸（派车人脸）", paramsMap, localFilePath, fileName,
                "sfa/sfa-file/openapi/file/uploadFileWithVehicleFaceIdentify", handler
            )
        }

        //图像上传（SKU）
        fun uploadFileWithSkuIdentify(
            localFilePath: String,
            fileName: String,
            handler: WithContextTextHttpResponseHandler
        ) {
            // Fields match uploadFileMoireIdentify. The endpoint is the v2 SKU path.
            val paramsMap = getUploadFileParamsMap()
            paramsMap["md5"] = MD5Util.getFileMd5Str(handler.context, localFilePath)

            BaseApi.uploadFileRequest(
                "图像上传（SKU）", paramsMap, localFilePath, fileName,
                "sfa/sfa-file/openapi/file/v2/uploadFileWithSkuIdentify", handler
            )
        }

        //图片上传并检测是否本人
        fun uploadFileWithUserIdentify(
            localFilePath: String,
            fileName: String,
            handler: WithContextTextHttpResponseHandler
        ) {
            // Only the token, marker and MD5 are sent. The endpoint decides what to check against
            // the user.
            val paramsMap = getUploadFileParamsMap()
            paramsMap["md5"] = MD5Util.getFileMd5Str(handler.context, localFilePath)

            BaseApi.uploadFileRequest(
                "图片上传并检测是否本人", paramsMap, localFilePath, fileName,
                "sfa/sfa-file/openapi/file/uploadFileWithUserIdentify", handler
            )
        }

        //AI接口异常数据回流
        fun flagAbnormalData(md5List: Array<String>, handler: WithContextTextHttpResponseHandler?) {
            // No null check here, because the parameter type is non-null. An empty array is still
            // posted.
            val paramsMap = getTokenParamsMap()
            paramsMap["md5List"] = md5List

            return OkHttpDelegate.postWithOkHttpNew(
                "AI接口异常数据回流",
                paramsMap,
                "sfa/sfa-app/openapi/aiIdentify/flagAbnormalData",
                handler
            )
        }

        //虚拟定位打卡记录
        fun checkInExceptionRecord(
            userId: String?,
            exceptionType: Int,
            handler: WithContextTextHttpResponseHandler?,
        ) {
            val paramsMap = getTokenParamsMap()
            paramsMap["userId"] = userId
            // sysType is fixed at 1 on every call, while exceptionType comes from the caller as
            // given.
            paramsMap["sysType"] = 1
            paramsMap["exceptionType"] = exceptionType

            return OkHttpDelegate.postWithOkHttpNew(
                "虚拟定位打卡记录",
                paramsMap,
                "sfa/sfa-app/openapi/user/checkInExceptionRecord",
                handler
            )
        }

        //门店路径规划
        fun routePlanning2(points: List<RequestRoutePlan?>?, handler: WithContextTextHttpResponseHandler?) {
            // A null list goes down the error path and nothing is sent. Null elements inside a
            // non-null list are allowed by the type and are passed through unchanged.
            if (points == null) {
                return BaseApi.onError(handler)
            }
            val paramsMap = getTokenParamsMap()
            paramsMap["points"] = points

            return OkHttpDelegate.postWithOkHttpNew(
                "门店路径规划",
                paramsMap,
                "sfa/sfa-app/openapi/aiIdentify/routePlanning",
                handler
            )
        }

        //上传用户头像
        fun uploadAvatarImg(
            localFilePath: String,
            fileName: String,
            handler: WithContextTextHttpResponseHandler,
        ) {
            // No md5 key is added, so this upload carries only the token and the msg_not_encrypt
            // marker. It reuses the label of the plain upload.
            BaseApi.uploadFileRequest(
                "文件上传(不校验MD5)", getUploadFileParamsMap(), localFilePath, fileName,
                "sfa/sfa-app/openapi/user/uploadAvatarImg", handler
            )
        }


        //图像上传（SKU） v3
        fun uploadFileWithSkuV3Identify(
            localFilePath: String,
            fileName: String,
            handler: WithContextTextHttpResponseHandler
        ) {
            // Same fields as the v2 SKU upload. Only the v3 endpoint path differs.
            val paramsMap = getUploadFileParamsMap()
            paramsMap["md5"] = MD5Util.getFileMd5Str(handler.context, localFilePath)

            BaseApi.uploadFileRequest(
                "图像上传（SKU）", paramsMap, localFilePath, fileName,
                "sfa/sfa-file/openapi/file/v3/uploadFileWithSkuIdentify", handler
            )
        }

        /**
         * 检测用户是否白名单
         */
        fun checkLocationCheckInWhite(handler: WithContextTextHttpResponseHandler) {
            // Sends only the token. The answer arrives through the handler.
            return OkHttpDelegate.postWithOkHttpNew(
                "检测用户是否白名单",
                getTokenParamsMap(),
                "sfa/sfa-app/openapi/user/checkLocationCheckInWhite",
                handler
            )
        }
    }
}
