/*
 * Runs one picture upload at a time from state shared in this companion object. uploadPics drops
 * empty input and debounces the call by 300 ms. runUpload then stores the flags and callback for
 * the run and picks one of three paths: compress by the JSON constraint, compress by needCompress,
 * or neither. After that it computes one MD5 per file, can check those MD5s with the server, and
 * calls startUpload. uploadFileRequest sends one file to the endpoint chosen by the detection
 * flags, and isAllImgRight reads uploadResults after upload. Because all state is static, a new
 * run overwrites the flags, callback, paths and MD5s of the previous one.
 */
package cn.com.daltator.sfa.utils.picupload

import android.content.Context
import android.net.Uri

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import bluemoon.com.lib_x5.bean.bridgecall.NativeUpLoadOption

import cn.com.daltator.lib_common.util.getActivity
import cn.com.daltator.lib_common.util.log.logdOri
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.api.http.SfaNewApi
import cn.com.daltator.sfa.api.model.ResultUploadFile
import cn.com.daltator.sfa.module.offlineuploadpic.OfflineUploadChooseDialog
import cn.com.daltator.sfa.ui.dialog.CommonAlertDialog
import cn.com.daltator.sfa.ui.dialog.CommonLoadingDialog
import cn.com.daltator.sfa.utils.DelayTask
import cn.com.daltator.sfa.utils.ImageCompressV2Util
import cn.com.daltator.sfa.utils.ImageInfoUtil
import cn.com.daltator.sfa.utils.MD5Util

import com.bluemoon.lib_sdk.utils.LibCacheUtil
import com.google.gson.Gson

import java.io.File
import java.lang.ref.SoftReference
import java.util.Collections
import java.util.UUID

import kotlinx.coroutines.launch

class PicUploadUtil {

    companion object {

        /**
         * Created lazily by showWaitDialog and reused across calls; callBackInvoke sets it to null
         * so the next run builds a new dialog.
         */
        private var waitDialog: CommonLoadingDialog? = null
        /**
         * Held only softly, so if the lambda is collected, callBackInvoke drops the result
         * silently. Argument order: success, urls, md5s, local paths, offline result, need select
         * again.
         */
        private var uploadResultCallbackRf: SoftReference<((Boolean, ArrayList<String>, ArrayList<String>, ArrayList<String>, Boolean, Boolean) -> Unit)>? = null
        /**
         * Index into needUploadPaths of the file being uploaded; startUpload resets it to 0, and
         * the loading text shows it 1-based.
         */
        var currentUploadIndex = 0
        var needUploadPaths: ArrayList<String>? = null
        /**
         * Set from the paths given to runUpload; showMd5RepeatTipDialog removes repeated images
         * from it, and the compression-failure result returns it.
         */
        var originLocalPaths = arrayListOf<String>()
        /**
         * uploadResultUrls and uploadResults are both cleared at the start of every startUpload.
         */
        val uploadResultUrls = arrayListOf<String>()
        val uploadResults = arrayListOf<ResultUploadFile.ResultUploadFileData>()
        /**
         * One MD5 per path in path order, with "" where hashing returned null; isAllImgRight maps
         * a 1-based image number to position number minus one here.
         */
        var picMd5Array = arrayListOf<String>()
        var mHaveOfflineUploadMode = false

        /**
         * Pending debounce task; it is cancelled by the next uploadPics and cleared by
         * callBackInvoke.
         */
        private var handleDelayTask: DelayTask? = null

        /**
         * Detection flags are copied from runUpload arguments on every run and read by
         * uploadFileRequest and isAllImgRight.
         */
        private var mMoireDetect = false
        private var mFaceDetect = false
        private var mFaceDetectWithCar = false
        private var mPersonalDetect = false
        internal var mSkuDetect = false
        private var mSkuDetectV3 = false
        private var mStoreCode: String? = null
        /**
         * When true, a moire failure offers only an OK button; when false, the user may continue
         * the upload anyway.
         */
        private var mForceCheckMoire = true

        /**
         * Only changes the moire warning text so that it omits image numbers.
         */
        private var mJustOpenCamera = false

        /**
         * Replaced with a fresh random UUID, together with both start timestamps, by each
         * startUpload.
         */
        var uploadPicUUID: String = UUID.randomUUID().toString()
        var allStartUploadPicTimeMills = 0L
        var singleStartUploadPicTimeMills = 0L

        /**
         * 上传图片方法
         *
         * @param context
         * @param paths 图片路径数组
         * @param needCompress 上传之前是否先压缩图片
         * @param needCheckMd5 上传之前是否需要检查md5值
         * @param haveOfflineUploadMode 是否有脱机上传模式，有则需要提示弹框
         * @param moireDetect 是否检测莫尔纹
         * @param faceDetect 是否检测人脸
         * @param faceDetectWithCar 是否检测带车牌人脸
         * @param skuDetect 是否检测sku
         * @param personalDetect 是否检测写真照片
         * @param justOpenCamera 是否仅仅是简单的使用camera
         * @param options json参数
         * @param callback 上传结果回调 (Boolean, ArrayList<String>, ArrayList<String>, ArrayList<String>, Boolean, Boolean)
         */
        fun uploadPics(
            context: Context,
            paths: ArrayList<String>?,
            needCompress: Boolean,
            needCheckMd5: Boolean,
            haveOfflineUploadMode: Boolean,
            moireDetect: Boolean,
            faceDetect: Boolean,
            faceDetectWithCar: Boolean,
            skuDetect: Boolean,
            skuDetectV3: Boolean,
            personalDetect: Boolean,
            storeCode: String?,
            forceCheckMoire: Boolean,
            justOpenCamera: Boolean,
            options: String?,
            callback: ((Boolean, ArrayList<String>, ArrayList<String>, ArrayList<String>, Boolean, Boolean) -> Unit)
        ) {
            // Null or empty input answers at once with failure and three references to one shared
            // empty list; no state changes and nothing is scheduled.
            if (paths.isNullOrEmpty()) {
                val emptyList = arrayListOf<String>()
                callback.invoke(false, emptyList, emptyList, emptyList, false, false)
                return
            }
            // Debounce: a call that arrives within 300 ms of the previous one cancels it, so only
            // the last call's arguments reach runUpload.
            DelayTask.cancelDelayTask(handleDelayTask)
            handleDelayTask = DelayTask.startDelayTask(
                300,
                PicUploadUtilCompanionLambda(
                    paths, callback, haveOfflineUploadMode, moireDetect, faceDetect, faceDetectWithCar, skuDetect,
                    skuDetectV3, personalDetect, storeCode, forceCheckMoire, justOpenCamera, context, needCheckMd5,
                    needCompress, options
                )
            )
        }

        /**
         * Stores per-run state, then picks a compression path. The three paths all go on to MD5
         * generation, an optional MD5 check and startUpload.
         */
        fun runUpload(
            paths: ArrayList<String>,
            callback: ((Boolean, ArrayList<String>, ArrayList<String>, ArrayList<String>, Boolean, Boolean) -> Unit),
            haveOfflineUploadMode: Boolean,
            moireDetect: Boolean,
            faceDetect: Boolean,
            faceDetectWithCar: Boolean,
            skuDetect: Boolean,
            skuDetectV3: Boolean,
            personalDetect: Boolean,
            storeCode: String?,
            forceCheckMoire: Boolean,
            justOpenCamera: Boolean,
            context: Context,
            needCheckMd5: Boolean,
            needCompress: Boolean,
            options: String?
        ) {
                originLocalPaths = paths ?: arrayListOf()
                // Stored softly, so the caller must keep its own strong reference to the callback
                // until the result arrives.
                uploadResultCallbackRf = SoftReference(callback)
                mHaveOfflineUploadMode = haveOfflineUploadMode
                mMoireDetect = moireDetect
                mFaceDetect = faceDetect
                mFaceDetectWithCar = faceDetectWithCar
                mSkuDetect = skuDetect
                mSkuDetectV3 = skuDetectV3
                mPersonalDetect = personalDetect
                mStoreCode = storeCode
                mForceCheckMoire = forceCheckMoire
                mJustOpenCamera = justOpenCamera

                // Null or malformed options JSON yields null here instead of throwing, which skips
                // the constraint branch.
                val option = runCatching {
                    val gson = Gson()
                    gson.fromJson(options, NativeUpLoadOption::class.java)
                }.getOrNull()
                val compressConstraint = option?.androidPicCompressConstraint

                // A compress constraint in options takes precedence over needCompress; both show
                // the "compressing" dialog first.
                if (compressConstraint != null) {
                    showWaitDialog(context, false, "压缩中...")
                    val currentTimeMillis = System.currentTimeMillis()
                    logdOri("======>压缩开始", "COMPRESS")
                    // The coroutine runs in the activity's lifecycleScope, so it is cancelled if
                    // that activity is destroyed mid-compression.
                    getActivity(context)?.lifecycleScope?.launch {
                        CompressPicsTask(
                            currentTimeMillis,
                            context,
                            needCheckMd5,
                            haveOfflineUploadMode,
                            paths,
                            compressConstraint
                        ).run()
                    }
                } else if (needCompress) {
                    showWaitDialog(context, false, "压缩中...")
                    // Compression results return through CompressBackCallback, which carries
                    // needCheckMd5 and the offline flag forward.
                    ImageCompressV2Util.compressPic(
                        context,
                        paths,
                        CompressBackCallback(context, needCheckMd5, haveOfflineUploadMode)
                    )
                } else {
                    // Without compression, the MD5s come from the original files.
                    generatePicMd5(context, paths)
                    if (needCheckMd5) {
                        checkMd5ListRequest(context, paths, CheckMd5ResultCallback(haveOfflineUploadMode, context))
                    } else {
                        showWaitDialog(context, false)
                        // A zero delay is passed because the dialog is already showing; the
                        // default would add 250 ms.
                        startUpload(context, paths, 0)
                    }
                }
        }

        /**
         * 显示loading框
         * @param context 上下文
         * @param canCancel 是否可取消
         */
        internal fun showWaitDialog(context: Context, canCancel: Boolean, msg: String = "") {
            // The one instance gets new text and cancelability on every call. It is shown only
            // from a FragmentActivity and only if not already showing, and show errors are
            // swallowed.
            if (waitDialog == null) {
                waitDialog = CommonLoadingDialog()
            }
            waitDialog?.setLoadingText(msg)
            waitDialog?.isCancelable = canCancel
            (context as? FragmentActivity)?.let {
                try {
                    if (waitDialog?.isShowing() == false) {
                        waitDialog?.show(it.supportFragmentManager)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 隐藏loading框
         */
        internal fun hideWaitDialog() {
            // Dismiss errors are swallowed and the instance is kept, so a later showWaitDialog can
            // show it again.
            try {
                waitDialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 回调函数调用
         * @param isSuccessUpload   是否上传成功
         * @param urls              上传结果的url
         * @param md5s 上传结果的md5
         * @param localPaths 上传结果的本地url
         * @param isOfflineResult 是否脱机上传
         */
        fun callBackInvoke(
            isSuccessUpload: Boolean,
            urls: ArrayList<String>,
            md5s: ArrayList<String>,
            localPaths: ArrayList<String>,
            isOfflineResult: Boolean,
            needSelectAgain: Boolean,
        ) {
            // Cleanup below runs whether or not the softly held callback still exists.
            uploadResultCallbackRf?.get()?.invoke(
                isSuccessUpload,
                urls,
                md5s,
                localPaths,
                isOfflineResult,
                needSelectAgain
            )
            // Cancelling the debounce task here stops a queued runUpload from starting after a
            // result has been delivered.
            DelayTask.cancelDelayTask(handleDelayTask)
            handleDelayTask = null
            waitDialog = null
        }

        /**
         * 处理压缩完毕之后的回调
         */
        fun handleCompressBack(
            context: Context,
            needCheckMd5: Boolean,
            haveOfflineUploadMode: Boolean,
            resultPaths: ArrayList<String>?
        ) {
            // The dialog is hidden first; a null or empty result then ends the flow without
            // invoking the callback.
            hideWaitDialog()
            if (resultPaths.isNullOrEmpty()) {
                return
            }
            // Counts images 1-based. Any result path not starting with "/" counts as a failed
            // compression. For example, if the third path fails, the message names image 3,
            // reports its size, invokes failure with empty urls and stops.
            var picOverSizeIndex = 0
            resultPaths.forEach {
                picOverSizeIndex++
                if (!(it.startsWith("/"))) {
                    showMsgDialog(
                        context,
                        "第${picOverSizeIndex}张照片压缩失败，图片大小为${LibCacheUtil.formatSize(
                            UMentUploadPicDataUtil.getFileSize(
                                context,
                                it
                            )
                        )}，请换张图片或者重启手机后再试。"
                    )
                    callBackInvoke(false, arrayListOf(), picMd5Array, originLocalPaths, false, false)
                    return
                }
            }

            // 生成MD5集合
            generatePicMd5(context, resultPaths)

            if (needCheckMd5) {
                checkMd5ListRequest(
                    context,
                    resultPaths,
                    CompressBackPathsCallback(haveOfflineUploadMode, context)
                )
            } else {
                // Uses startUpload's default 250 ms delay.
                startUpload(context, resultPaths)
            }
        }


        /** 显示离线上传处理弹框 */
        fun showOfflineUploadChooseDialog(context: Context, imagePaths: ArrayList<String>?) {
            // Null paths, or a context that is not a FragmentActivity, show nothing.
            imagePaths ?: return
            (context as? FragmentActivity)?.let {
                val offlineUploadChooseDialog = OfflineUploadChooseDialog()
                // The same list is passed for both path arguments.
                offlineUploadChooseDialog.onClickCallback = OfflineUploadChoiceCallback(context, imagePaths, imagePaths)
                offlineUploadChooseDialog.show(it.supportFragmentManager)
            }
        }

        /**
         * The previous picMd5Array is replaced only for a non-empty list; for null or empty input
         * it stays unchanged.
         */
        private fun generatePicMd5(context: Context, resultPaths: java.util.ArrayList<String>?) {
            if (!resultPaths.isNullOrEmpty()) {
                picMd5Array = arrayListOf()
                resultPaths.forEach {
                    picMd5Array.add(MD5Util.getFileMd5Str(context, it) ?: "")
                }
            }
        }

        /**
         * 校验md5值列表
         */
        fun checkMd5ListRequest(
            context: Context,
            imagePaths: ArrayList<String>,
            checkCallback: (ArrayList<String>) -> Unit
        ) {
            // After 250 ms, sends every MD5 in picMd5Array rather than hashes of imagePaths, so
            // generatePicMd5 must already have run for these same paths.
            DelayTask.startDelayTask(250) {
                showWaitDialog(context, false, "校验中...")
                val md5Array = picMd5Array.toTypedArray()
                SfaNewApi.checkMd5List(
                    md5Array,
                    Md5ListCheckHandler(context, imagePaths, checkCallback, String::class.java)
                )
            }
        }

        /**
         * 展示md5校验后重复给出的记录
         *
         * @param context 上下文
         * @param imagePaths 所有图片路径
         * @param md5List imagePaths所对应的md5值
         * @param repeatMd5s 需重复提示的md5值
         * @param okCallback 点击确认后回调方法
         */
        fun showMd5RepeatTipDialog(
            context: Context,
            imagePaths: ArrayList<String>,
            md5List: java.util.ArrayList<String>,
            repeatMd5s: java.util.ArrayList<String>,
            okCallback: (ArrayList<String>) -> Unit
        ) {

            // Walks md5List by index. Each match with a repeat MD5 records the index, removes one
            // equal MD5 from the copy and removes the path at the same index. Example: md5List
            // [a,b,c] with repeats [b] gives message "第2张", paths 0 and 2 kept, and picMd5Array
            // [a,c].
            val sb = StringBuilder()
            val requestUploadImages = java.util.ArrayList<String>()
            requestUploadImages.addAll(imagePaths)
            val processUploadImages = java.util.ArrayList<String>()
            processUploadImages.addAll(md5List)
            val repeatImageIndexs = java.util.ArrayList<Int>()
            md5List.forEachIndexed { md5Index, md5 ->
                repeatMd5s.forEach repeatMd5sForEach@{
                    if (md5 == it) {
                        // 移除重复的Md5
                        if (!repeatImageIndexs.contains(md5Index)) {
                            repeatImageIndexs.add(md5Index)
                        }
                        if (processUploadImages.contains(md5)) {
                            processUploadImages.remove(md5)
                        }

                        // 移除重复的图片
                        imagePaths[md5Index]?.let {
                            if (requestUploadImages.contains(it)) {
                                requestUploadImages.remove(it)
                            }
                        }

                        sb.append("${md5Index + 1}")
                        sb.append("、")
                        return@repeatMd5sForEach
                    }
                }
            }
            // Drops the trailing separator, turning "1、3、" into "1、3".
            if (sb.endsWith("、")) {
                sb.deleteCharAt(sb.length - 1)
            }

            // If every image is repeated, the copy is empty and picMd5Array keeps all of its old
            // values.
            if (processUploadImages.isNotEmpty()) {
                // 移除不需要上传的图片
                picMd5Array.clear()
                picMd5Array.addAll(processUploadImages)
            }

            if (repeatImageIndexs.isNotEmpty()) {
                // filter and map build full lists first, so every path is resolved before any
                // removal. Removing by value then cannot shift which entries are taken.
                repeatImageIndexs
                    .filter { index ->
                        index < originLocalPaths.size && index >= 0
                    }.map { index ->
                        originLocalPaths[index]
                    }.forEach {
                        if (originLocalPaths.contains(it)) {
                            originLocalPaths.remove(it)
                        }
                    }
            }

            // The OK button passes only the non-repeated paths to okCallback.
            showMsgDialog(
                context,
                "第${sb}张照片已使用，请勿重复上传",
                Md5RepeatOkCallback(okCallback, requestUploadImages)
            )
        }

        /**
         * 展示信息框
         *
         * @param context 上下文
         * @param msg 提示信息
         */
        private fun showMsgDialog(context: Context, msg: String, okCallback: (() -> Unit)? = null) {
            (context as? FragmentActivity)?.let {
                // Single-button alert; okCallback may be null, in which case OK only closes it.
                CommonAlertDialog().build("提示", msg, MsgDialogOkCallback(okCallback)).hideCancelBtn().show(it.supportFragmentManager)
            }
        }

        /**
         * 上传失败，显示重试弹窗
         * @param context 上下文
         */
        internal fun showRetryDialog(context: Context) {
            (context as? FragmentActivity)?.let {
                // OK, labelled with the retry string, goes to RetryUploadCallback; cancel uses
                // RetryEmptyCallback.
                CommonAlertDialog()
                    .build(
                        "提示",
                        "上传图片失败，是否重新上传？",
                        RetryUploadCallback(context),
                        RetryEmptyCallback
                    ).setOkText(context.getString(R.string.retry))
                    .show(it.supportFragmentManager)
            }
        }

        /**
         * 上传文件
         *
         * @param context 上下文
         * @param localPaths 待上传的图片路径
         * @param delayTime 延时时间 默认250ms
         */
        internal fun startUpload(context: Context, localPaths: ArrayList<String>, delayTime: Long = 250) {
            // Resets the per-run results, index, UUID and timers before scheduling, so results
            // from an earlier run cannot mix in.
            uploadResultUrls.clear()
            uploadResults.clear()
            needUploadPaths = localPaths
            currentUploadIndex = 0
            uploadPicUUID = UUID.randomUUID().toString()
            allStartUploadPicTimeMills = System.currentTimeMillis()
            singleStartUploadPicTimeMills = System.currentTimeMillis()
            needUploadPaths?.let {
                // The scheduled task shows the dialog and sends only the file at
                // currentUploadIndex, which is 0 at this point.
                DelayTask.startDelayTask(delayTime) {
                    showWaitDialog(context, false)
                    uploadFileRequest(context, it[currentUploadIndex])
                }
            }
        }

        /**
         * 上传文件请求
         *
         * @param context 上下文
         * @param localPath 本地路径
         */
        internal fun uploadFileRequest(context: Context, localPath: String) {
            // 修改loading提示
            if ((needUploadPaths?.size
                    ?: 0) < 2) {//若上传张数大于1则显示第几张，否则显示正在上传图片
                // Fewer than two paths, meaning zero or one, shows the generic text instead of a
                // numbered one.
                waitDialog?.updateLoadingText("正在上传图片")
            } else {
                waitDialog?.updateLoadingText("正在上传第${currentUploadIndex + 1}张图片")
            }

            // The file name hashes the path string, not the file contents, so the same path always
            // gets the same name.
            val fileName = MD5Util.getMessageDigest(localPath.toByteArray()) + ".jpg"
            val orientation = ImageInfoUtil.getPicOrientation(context, localPath)

            val callback =
                UploadFileResponseHandler(context, ResultUploadFile.ResultUploadFileData::class.java)
            // Exactly one endpoint is chosen, in this order: face, face with vehicle, SKU, SKU V3,
            // personal, moire, plain. The moire flag is only passed along to the two face
            // endpoints.
            if (mFaceDetect) {
                SfaNewApi.uploadFileFaceIdentify(
                    localPath,
                    fileName,
                    orientation,
                    mStoreCode,
                    mMoireDetect,
                    callback
                )
            } else if (mFaceDetectWithCar) {
                SfaNewApi.uploadFileFaceIdentifyWithVehicle(
                    localPath,
                    fileName,
                    orientation,
                    mMoireDetect,
                    callback
                )
            } else if (mSkuDetect) {
                SfaNewApi.uploadFileWithSkuIdentify(localPath, fileName, callback)
            } else if (mSkuDetectV3) {
                SfaNewApi.uploadFileWithSkuV3Identify(localPath, fileName, callback)
            } else if (mPersonalDetect) {
                SfaNewApi.uploadFileWithUserIdentify(localPath, fileName, callback)
            } else if (mMoireDetect) {
                SfaNewApi.uploadFileMoireIdentify(localPath, fileName, callback)
            } else {
                SfaNewApi.uploadFileWidthMd5(localPath, fileName, callback)
            }
        }

        /**
         * 显示人脸检测失败提示信息框
         *
         * @param context 上下文
         */
        private fun showFaceDetectFailDialog(context: Context, failMd5Array: Array<String>) {
            (context as? FragmentActivity)?.let {
                // "重新拍摄" goes to FaceDetectFailUploadCallback; "继续上传" passes the failing MD5s to
                // FaceDetectFailFlagCallback.
                CommonAlertDialog()
                    .build(
                        "提示",
                        "本次拍照，未识别您的头像！",
                        FaceDetectFailUploadCallback,
                        FaceDetectFailFlagCallback(failMd5Array)
                    ).setOkText("重新拍摄").setCancelText("继续上传")
                    .show(it.supportFragmentManager)
            }
        }


        /**
         * Returns true only when no face or moire failure appears in uploadResults; otherwise it
         * shows one dialog and returns false. Images are numbered 1-based by their position in
         * uploadResults.
         */
        internal fun isAllImgRight(context: Context): Boolean {

            val stringBuilder = StringBuilder()
            val idList = ArrayList<String>()
            val failMd5Array = ArrayList<String>()
            var faceFailFlag = false
            var moireFailFlag = false
            // 人脸检测
            var faceImageIndex = 0
            // A face failure is is_face_det == 0; entries with a null aiResponse are skipped.
            if (mFaceDetect || mFaceDetectWithCar) {
                for (entry in uploadResults) {
                    faceImageIndex++
                    entry.aiResponse?.let {
                        if (it.is_face_det == 0) {
                            faceFailFlag = true
                            if (!idList.contains("$faceImageIndex")) {
                                idList.add("$faceImageIndex")
                                // The MD5 is taken only when the position lies inside picMd5Array,
                                // so a shorter MD5 list cannot throw here.
                                if (picMd5Array.isNotEmpty() && faceImageIndex - 1 < picMd5Array.size) {
                                    failMd5Array.add(picMd5Array[faceImageIndex - 1])
                                }
                            }
                        }
                    }
                }
            }

            // 莫尔纹
            var moireImageIndex = 0
            // Moire is also checked in SKU mode; a failure is is_moire == 1.
            if (mMoireDetect || mSkuDetect) {
                for (entry in uploadResults) {
                    moireImageIndex++
                    entry.aiResponse?.let {
                        if (it.is_moire == 1) {
                            moireFailFlag = true
                            // An image that fails both checks is listed once, and its MD5 is added
                            // once.
                            if (!idList.contains("$moireImageIndex")) {
                                idList.add("$moireImageIndex")
                                if (picMd5Array.isNotEmpty() && moireImageIndex - 1 < picMd5Array.size) {
                                    failMd5Array.add(picMd5Array[moireImageIndex - 1])
                                }
                            }
                        }
                    }
                }
            }

            if (idList.isNotEmpty()) {
                // Ids are strings, so the comparator sorts them numerically: ["10","2"] becomes
                // ["2","10"], not the lexical order.
                Collections.sort(idList, Comparator<String> { lhs, rhs ->
                    val startDate1 = lhs.toInt()
                    val startDate2 = rhs.toInt()
                    return@Comparator Integer.compare(startDate1, startDate2)
                })

                idList.forEach {
                    stringBuilder.append(it)
                    stringBuilder.append("、")
                }
            }

            if (stringBuilder.isNotEmpty()) {
                stringBuilder.deleteCharAt(stringBuilder.length - 1)
                // A moire failure takes precedence; the face dialog appears only when there is no
                // moire failure.
                if (moireFailFlag) {
                    (context as? FragmentActivity)?.let {
                        var warnText = "系统检测到您拍摄的第${stringBuilder}张图片为翻拍，请您重新拍照"
                        if (mJustOpenCamera) {
                            warnText = "系统检测到您拍摄的图片为翻拍，请您重新拍照"
                        }
                        // Forced mode offers only OK. Otherwise "继续上传" passes the failing MD5s to
                        // FlagAbnormalCallback.
                        if (mForceCheckMoire){
                            CommonAlertDialog()
                                .build(
                                    "提示",
                                    warnText,
                                    EmptyAction1,
                                    EmptyAction2
                                ).setOkText("确定")
                                .hideCancelBtn().show(it.supportFragmentManager)
                        }else {
                            CommonAlertDialog()
                                .build(
                                    "提示",
                                    warnText,
                                    EmptyAction3,
                                    FlagAbnormalCallback(failMd5Array)
                                ).setOkText("取消上传").setCancelText("继续上传")
                                .show(it.supportFragmentManager)
                        }
                    }
                } else if (faceFailFlag) {
                    showFaceDetectFailDialog(context, failMd5Array.toTypedArray())
                }
                return false
            }

            return true
        }

        /**
         * 获取离线结果uri
         *
         * @param urls 离线上传结果
         * @return uri集合
         */
        fun getLocalFileUrisByOfflineResult(urls: ArrayList<String>): ArrayList<String> {
            val fileUris = arrayListOf<String>()
            urls.forEach {
                val realPath = it.split(",")[0]
                fileUris.add(Uri.fromFile(File(realPath)).toString())
            }
            return fileUris
        }


        /**
         * True for every code except 2301, 11002 and 12002.
         */
        internal fun isNotTokenInValid(errorCode: Int) =
            errorCode != 2301 && errorCode != 11002 && errorCode != 12002

    }
}
