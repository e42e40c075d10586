/*
 * Connects page script calls to native features for a web view fragment. shouldOverrideUrlLoading
 * sends each URL to jsConnect, which checks it against the getAppType prefix, parses its
 * parameters and hands them to handleJSConnect for dispatch to the bridge methods below. Many
 * bridge methods store the page's callback name in a field, request runtime permissions, and then
 * start an activity with a fixed request code. onActivityResult matches that code and sends the
 * result through requestResult to the stored callback name. File chooser requests keep their
 * pending ValueCallback in mFilePathCallback or mUploadMessage until they are answered or
 * cancelled, and isFiveAbove records which of the two is in use.
 */
package bluemoon.com.lib_x5.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import bluemoon.com.lib_x5.bean.AppInfoParam
import bluemoon.com.lib_x5.bean.BaseParam
import bluemoon.com.lib_x5.bean.CameraAuthorityParam
import bluemoon.com.lib_x5.bean.JumpItem
import bluemoon.com.lib_x5.bean.LifeCycleRegistParam
import bluemoon.com.lib_x5.bean.LoginParam
import bluemoon.com.lib_x5.bean.MiniItem
import bluemoon.com.lib_x5.bean.PayParam
import bluemoon.com.lib_x5.bean.PhoneParam
import bluemoon.com.lib_x5.bean.RecordShareParam
import bluemoon.com.lib_x5.bean.ScanParam
import bluemoon.com.lib_x5.bean.SelectMediaParam
import bluemoon.com.lib_x5.bean.ShareItem
import bluemoon.com.lib_x5.bean.SpeechParam
import bluemoon.com.lib_x5.bean.TitleStyle
import bluemoon.com.lib_x5.bean.WebConfigBean
import bluemoon.com.lib_x5.bean.WorkOrderItem
import bluemoon.com.lib_x5.bean.bridgecall.OpenAlbumOption
import bluemoon.com.lib_x5.bean.bridgecall.OpenCameraOption
import bluemoon.com.lib_x5.interfaces.ICommonBridge
import bluemoon.com.lib_x5.interfaces.IFoundation
import bluemoon.com.lib_x5.interfaces.OnX5PermissionCallback
import bluemoon.com.lib_x5.utils.JsUtil
import bluemoon.com.lib_x5.utils.MIMEUtil
import bluemoon.com.lib_x5.utils.ToastUtil
import bluemoon.com.lib_x5.utils.WebViewUtil
import bluemoon.com.lib_x5.utils.X5LogUtil
import bluemoon.com.lib_x5.utils.X5StatusBarUtil
import bluemoon.com.lib_x5.widget.X5AlertDialog
import com.bonree.sdk.agent.engine.external.GsonInstrumentation
import com.google.gson.Gson
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import java.util.HashMap
import kotlinx.coroutines.launch

/**
 * Abstract fragment built on BaseSimpleWebViewFragment that implements both ICommonBridge and
 * IFoundation. Where those supertypes share a default such as handleJSConnect or setWebviewConfig,
 * the override here calls the ICommonBridge version explicitly.
 */
abstract class BaseX5WebViewFragment : BaseSimpleWebViewFragment(), ICommonBridge, IFoundation {

    /**
     * 返回 Uri 数组的文件选择回调
     */
    protected var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * 返回单个 Uri 的文件选择回调
     */
    protected var mUploadMessage: ValueCallback<Uri>? = null

    /**
     * Set by openFileChooser to true when no single-Uri callback was passed. setSelectImage and
     * setSelectFile use it to decide which of the two callbacks must still be pending before they
     * deliver a result.
     */
    protected var isFiveAbove = false

    // 扫一扫的回调
    protected var scanCallbackName: String? = null

    // 分享的回调
    protected var shareCallbackName: String? = null

    // 获取手机号码的回调
    protected var getPhoneCallbackName: String? = null

    // 语音的回调
    protected var speechCallbackName: String? = null

    // 获取身份证识别结果的回调
    protected var idCardCallbackName: String? = null

    // 获取银行识别的回调
    protected var bankCardCallbackName: String? = null

    // 获取资产识别的回调
    protected var assetCallbackName: String? = null

    // 获取公共链接的回调
    protected var linkCallbackName: String? = null

    // 获取支付回调的回调
    protected var payCallbackName: String? = null

    // 原生登录的回调
    protected var loginCallbackName: String? = null

    /**
     * LifeCycle 事件监听回调
     */
    protected var lifeCycleRegistCallback: String? = null

    /**
     * webview的配置
     */
    open var webConfig: WebConfigBean? = null


    /**
     * 分享的参数
     */
    override fun getShareParams(): RecordShareParam? = null

    /**
     * Hook that handleJSConnect calls when a URL carries the bridge prefix but the inherited
     * handler did not handle it. The default does nothing.
     */
    protected open fun otherUrlLoading(view: WebView?, url: String?) {}

    /**
     * 基本都是空实现
     */
    @Deprecated(message = "基本都是空实现")
    protected open fun cleanCache(version: String?) {}

    /**
     * The view, callback and config arguments are ignored, so the page gets no callback and the
     * fragment only navigates back.
     */
    override fun closeWebView(view: WebView?, callback: String?, config: Map<String, String>?) {
        goBack()
    }

    /**
     * Entry point for a page file input. It answers any earlier pending chooser, then stores the
     * new callbacks only after the CAMERA permission is granted.
     */
    override fun openFileChooser(
        uploadMsg: ValueCallback<Uri>?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {
        // True whenever uploadMsg is null, even if filePathCallback is also null.
        isFiveAbove = uploadMsg == null
        // Answers a chooser request that is still pending with null before the fields are
        // replaced, so no earlier callback is left unanswered.
        cancelReceiveValue()
        requirePermission(object : OnX5PermissionCallback {
            override fun onGranted() {
                mFilePathCallback = filePathCallback
                mUploadMessage = uploadMsg
                chooseFile(fileChooserParams)
            }

            // On denial the new callbacks are answered with null directly, because they were never
            // stored in the fields that cancelReceiveValue clears.
            override fun onDenied(permissions: List<String?>?, never: Boolean): Boolean {
                filePathCallback?.onReceiveValue(null)
                uploadMsg?.onReceiveValue(null)
                return false
            }
        }, Manifest.permission.CAMERA)
    }

    /**
     * Chooses the picker from the accepted MIME type and the selection mode. The request code
     * encodes both, and onActivityResult maps it back: multiple images gives 1094, a single image
     * gives 1092, multiple other files gives 1095, and a single other file gives 1093.
     */
    override fun chooseFile(fileChooserParams: WebChromeClient.FileChooserParams?) {
        // Null chooser params count as single selection.
        val isMultiple = fileChooserParams != null &&
                fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
        val mimeType = MIMEUtil.getMIMEType(bluemoon.com.lib_x5.utils.WebViewUtil.getAcceptTypes(fileChooserParams))
        if (MIMEUtil.isImageType(mimeType)) {
            openChooseImage(if (isMultiple) 1094 else 1092, isMultiple)
        } else {
            openChooseFile(if (isMultiple) 1095 else 1093, mimeType, isMultiple)
        }
    }

    /**
     * Returns without answering when the callback for the current isFiveAbove mode has already
     * been answered or cancelled.
     */
    open fun setSelectImage(requestCode: Int, data: Intent?, multiple: Boolean) {
        if (!isFiveAbove && mUploadMessage == null) {
            return
        }
        if (isFiveAbove && mFilePathCallback == null) {
            return
        }
        // Null entries are dropped first. An empty array then makes setReceiveValue cancel the
        // pending chooser instead of sending an empty selection.
        setReceiveValue(getResultImage(requestCode, data, multiple).filterNotNull().toTypedArray())
    }

    override fun openChooseFile(requestCode: Int, mimeTypes: Array<String>?, multiple: Boolean) {
        WebViewUtil.openChooseFile(this, requestCode, mimeTypes, multiple)
    }

    /**
     * Uses the same guards as setSelectImage. A null array from getResultFile ends in
     * cancelReceiveValue.
     */
    open fun setSelectFile(requestCode: Int, data: Intent?, multiple: Boolean) {
        if (!isFiveAbove && mUploadMessage == null) {
            return
        }
        if (isFiveAbove && mFilePathCallback == null) {
            return
        }
        val uris = getResultFile(requestCode, data, multiple)
        setReceiveValue(uris)
    }

    /**
     * Ignores requestCode and multiple. WebViewUtil extracts the URIs from the returned intent.
     */
    override fun getResultFile(requestCode: Int, data: Intent?, multiple: Boolean): Array<Uri>? {
        return WebViewUtil.getUriByIntentData(aty, data)
    }

    /**
     * Delivers each pending callback once and clears it afterwards. When both are set, the array
     * callback takes priority.
     */
    open fun setReceiveValue(result: Array<Uri>?) {
        // A null or empty result is treated as a cancellation, so the page is answered with null.
        if (result == null || result.isEmpty()) {
            cancelReceiveValue()
            return
        }
        X5LogUtil.d("onActivityResult uri:" + result.contentToString())
        if (mFilePathCallback != null) {
            mFilePathCallback?.onReceiveValue(result)
            mFilePathCallback = null
        } else if (mUploadMessage != null) {
            // The single-Uri callback receives only the first entry. For example, with three URIs
            // only result[0] is delivered.
            mUploadMessage?.onReceiveValue(result[0])
            mUploadMessage = null
        }
    }

    /**
     * Answers each pending chooser callback with null and clears it. It does nothing when both
     * fields are null.
     */
    fun cancelReceiveValue() {
        if (mFilePathCallback != null) {
            mFilePathCallback?.onReceiveValue(null)
            mFilePathCallback = null
        }
        if (mUploadMessage != null) {
            mUploadMessage?.onReceiveValue(null)
            mUploadMessage = null
        }
    }

    /**
     * 返回相机权限
     */
    override fun checkCameraAuthority(view: WebView?, callback: String?) {
        // Reports through the page callback whether CAMERA is granted.
        requirePermission(object : OnX5PermissionCallback {
            override fun onGranted() {
                val param = CameraAuthorityParam()
                param.data = true
                // Both branches mark the call as successful and put the grant state in data, so
                // the page must read data, not the result flag.
                param.setResult(true)
                JsUtil.runJsMethod(view, callback, param)
            }

            override fun onDenied(permissions: List<String?>?, never: Boolean): Boolean {
                val param = CameraAuthorityParam()
                param.data = false
                param.setResult(true)
                JsUtil.runJsMethod(view, callback, param)
                return true
            }
        }, Manifest.permission.CAMERA)
    }

    override fun openWeChat(view: WebView?, callback: String?) {
        val openWeChat = JsUtil.openWeChat(view?.context, null)
        JsUtil.runJsMethod(view, callback, openWeChat)
    }

    /**
     * Calls cleanCache with surappType first. It then fills AppInfoParam from the fragment's
     * inherited properties and returns it, with the status bar height converted by ToastUtil.
     */
    override fun setAppInfo(view: WebView?, callback: String?, surappType: String?) {
        cleanCache(surappType)
        val summyy = AppInfoParam()
        summyy.source = source
        summyy.token = token
        summyy.deviceToken = clientId
        summyy.cuid = appId
        summyy.barHeight = ToastUtil.getStatusHeight2dp(view?.context)
        summyy.version = versionName
        summyy.setResult(true)
        JsUtil.runJsMethod(view, callback, summyy)
    }

    /**
     * 下载并打开文档
     */
    override fun openDocument(
        view: WebView?, url: String?,
        fileName: String?, fileExt: String?, callback: String?
    ) {
        // An empty or null URL is rejected through the callback with an error string. Otherwise
        // the download is started with isOpen set to true, so the file is opened after it is
        // fetched.
        if (TextUtils.isEmpty(url)) {
            JsUtil.runJsMethod(view, callback, false, getString(bluemoon.com.lib_x5.R.string.err_download_url_empty))
        } else {
            onDownFile(url, fileName, null, true, callback)
        }
    }

    /**
     * 下载服务附件并保存
     */
    override fun downloadAttachment(view: WebView?, url: String?, fileName: String?, fileExt: String?, callback: String?) {
        // Uses the same empty URL check as openDocument, but downloads with isOpen set to false.
        if (TextUtils.isEmpty(url)) {
            JsUtil.runJsMethod(view, callback, false, getString(bluemoon.com.lib_x5.R.string.err_download_url_empty))
        } else {
            onDownFile(url, fileName, null, false, callback)
        }
    }

    /**
     * 下载文件
     */
    override fun onDownFile(
        url: String?,
        fileName: String?,
        mimetype: String?,
        isOpen: Boolean,
        callbackName: String?
    ) {
        // The download and the stored downloadCallbackName are set only inside onGranted, so no
        // callback name is recorded if permission is refused.
        val permissionCallback: OnX5PermissionCallback = object : OnX5PermissionCallback {
            override fun onGranted() {
                downloadCallbackName = callbackName
                downloadManager?.downClick(url, fileName, mimetype, downPath, isOpen)
            }
        }
        // Without a download path, with the download manager disabled, or with no manager, the URL
        // is opened through JsUtil.openUrl. No permission is asked and callbackName is not used.
        if (TextUtils.isEmpty(downPath)
            || !isUseDownloadManager
            || downloadManager == null
        ) {
            JsUtil.openUrl(aty, url)
            return
        }
        // Falls back to 0 when there is no context, which leads to the oldest branch that asks for
        // both read and write storage.
        val version: Int = context?.getApplicationInfo()?.targetSdkVersion ?: 0
        // Media permissions are requested only when both the target SDK and the running device are
        // at TIRAMISU or above.
        if (version >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requirePermission(
                permissionCallback,
                *arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
                )
            )
            return
        }
        // Example: target 33 on a device running SDK 30 fails the check above, but 33 is greater
        // than Q, so only READ_EXTERNAL_STORAGE is requested.
        if (version > Build.VERSION_CODES.Q) {
            requirePermission(permissionCallback, Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            requirePermission(
                permissionCallback,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Opens a new web view page. The colour strings are converted to ints here, and a TitleStyle
     * is built only when a background gradient can be formed.
     */
    override fun webview(
        view: WebView?,
        url: String?,
        title: String?,
        isPortrait: Boolean,
        isNav: Boolean,
        callback: String?,
        backgroundTopColor: String?,
        backgroundBottomColor: String?,
        titleColor: String?,
        buttonColor: String?,
        frontCallBack: String?
    ) {
        // The title is passed only when a navigation bar is wanted. With isNav set and a null
        // title, an empty string is passed.
        val finalTitle = if (isNav) title ?: "" else null
        // A null or unparsable colour becomes 0. This conversion is the same for all four colours.
        val start = if (backgroundTopColor == null) 0 else runCatching { Color.parseColor(backgroundTopColor) }.getOrDefault(0)
        val end = if (backgroundBottomColor == null) 0 else runCatching { Color.parseColor(backgroundBottomColor) }.getOrDefault(0)
        val textColor = if (titleColor == null) 0 else runCatching { Color.parseColor(titleColor) }.getOrDefault(0)
        val buttonColorNew = if (buttonColor == null) 0 else runCatching { Color.parseColor(buttonColor) }.getOrDefault(0)
        // Both background colours must be non-zero. A colour that parses to 0, such as
        // "#00000000", counts as missing, and then no style is passed. Text and button colours may
        // stay 0.
        val titleStyle = if (start == 0 || end == 0) null else TitleStyle(start, end, textColor,
            buttonColorNew)
        newWebView(url, finalTitle, isPortrait, titleStyle)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // The bridge is tried first. onLoadUrl runs only when jsConnect returns false.
        return jsConnect(view, getAppType(), url) || onLoadUrl(url)
    }

    /**
     * A URL counts as a bridge call when it starts with start. A null start becomes an empty
     * prefix, which every non-null URL matches, and a null URL never matches.
     */
    open fun jsConnect(view: WebView?, start: String?, url: String?): Boolean {
        val isJSConnect = url?.startsWith(start ?: "") ?: false
        // Query parameters are parsed only for matching URLs. Otherwise method and callback stay
        // null and the map is empty.
        val map: Map<String, String> = if (isJSConnect) JsUtil.getBMJSParams(url) else HashMap()

        val method = if (isJSConnect) map["method"] else null
        val callback = if (isJSConnect) map["callback"] else null
        val q = """
                jsConnect:view=$view
                            start=$start
                            url=$url
                            isJSConnect=$isJSConnect
                            map=$map
                            method=$method
                            callback=$callback"
                """.trimIndent()
        Log.d("test", q)
        // The return value comes from handleJSConnect, which this class overrides to return the
        // match state.
        return handleJSConnect(view, start, url, isJSConnect, map, method, callback)
    }


    /**
     * The callback name is stored only after permission is granted. The scanner is then opened
     * with request code 546, which onActivityResult handles for both OK and cancel.
     */
    override fun scan(view: WebView?, title: String?, requireContrast: Boolean, requireGallery: Boolean,
                      makeSureText: String?, callback: String?) {
        val permissionCallback: OnX5PermissionCallback = object : OnX5PermissionCallback {
            override fun onGranted() {
                scanCallbackName = callback
                openScanView(
                        title, requireContrast,
                        requireGallery, makeSureText, 546
                )
            }
        }
        // With no context the value is 0, so CAMERA plus READ_EXTERNAL_STORAGE is requested.
        val version: Int = context?.getApplicationInfo()?.targetSdkVersion ?: 0
        if (version >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requirePermission(
                permissionCallback,
                *arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            )
            return
        }
        requirePermission(
            permissionCallback,
            *arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        )
    }

    override fun openAlbum(view: WebView?, option: String?, callback: String?) {
        // Missing or malformed option JSON gives null, and the page is then answered at once with
        // BaseParam(false).
        val opt: OpenAlbumOption? = runCatching {
            GsonInstrumentation.fromJson(Gson(), option, OpenAlbumOption::class.java)
        }.getOrNull()
        if (opt == null) {
            requestResult(callback, BaseParam(false))
            return
        }
        val callback1: OnX5PermissionCallback = object : OnX5PermissionCallback {
            override fun onGranted() {
                // Runs in lifecycleScope, so the selection and upload stop if the fragment's
                // lifecycle is destroyed.
                lifecycleScope.launch {
                    val param: SelectMediaParam? = selectMedia(opt)
                    // The page can be called twice: once with callbackType 1 for the selection,
                    // and again with callbackType 2 after a native upload.
                    param?.callbackType = 1
                    requestResult(callback, param)
                    if (opt.isNativeUpload) {
                        // Without a selection, upload is skipped after null is reported to the
                        // page.
                        if (param == null) {
                            requestResult(callback, null as SelectMediaParam?)
                            return@launch
                        }
                        val uploadResult: SelectMediaParam? = uploadMedia(param)
                        uploadResult?.callbackType = 2
                        requestResult(callback, uploadResult)
                    }
                }
            }
        }
        // Reads the target SDK from the hosting activity, or uses 0 when none is attached.
        val version: Int = if (getActivity() != null) (getActivity()?.getApplicationInfo()?.targetSdkVersion ?: 0) else 0
        val arrays: MutableList<String> =
            if (version >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // mimeType 1 asks only for image access and 2 only for video access. Any other
                // value asks for both.
                when (opt.mimeType) {
                    1 -> arrayListOf(Manifest.permission.READ_MEDIA_IMAGES)
                    2 -> arrayListOf(Manifest.permission.READ_MEDIA_VIDEO)
                    else -> arrayListOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                }
            } else {
                if (version > Build.VERSION_CODES.Q) {
                    arrayListOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                } else {
                    arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
        // The list is mutable so that CAMERA can be added when the album also offers the camera.
        if (opt.isShowCamera) {
            arrays.add(Manifest.permission.CAMERA)
        }
        requirePermission(callback1, *arrays.toTypedArray())
    }

    override fun openCamera(view: WebView?, option: String?, callback: String?) {
        // Parsing and the two-stage callback follow the same pattern as openAlbum. The only
        // permission requested is CAMERA, whatever the SDK version.
        val opt: OpenCameraOption? = runCatching {
            GsonInstrumentation.fromJson(Gson(), option, OpenCameraOption::class.java)
        }.getOrNull()
        if (opt == null) {
            requestResult(callback, BaseParam(false))
            return
        }
        requirePermission(object : OnX5PermissionCallback {
            override fun onGranted() {
                lifecycleScope.launch {
                    val param: SelectMediaParam? = openLocalCamera(opt)
                    param?.callbackType = 1
                    requestResult(callback, param)
                    if (opt.isNativeUpload) {
                        if (param == null) {
                            requestResult(callback, null as SelectMediaParam?)
                            return@launch
                        }
                        val uploadResult: SelectMediaParam? = uploadMedia(param)
                        uploadResult?.callbackType = 2
                        requestResult(callback, uploadResult)
                    }
                }
            }
        }, Manifest.permission.CAMERA)
    }

    /**
     * 返回android扫描二维码的结果
     *
     * @param data 数据
     * @return ScanParam对象
     */
    override fun getQRCode(data: Intent?): ScanParam {
        // Reads the "result" and "config" extras. A config that is not a ScanParam.ConfigBean
        // becomes null because of the safe cast.
        return if (data != null) {
            val code = data.getStringExtra("result")
            val config = data.getSerializableExtra("config") as? ScanParam.ConfigBean
            getQRCode(code, config)
        } else {
            // A null intent yields a failed ScanParam with empty data and no config.
            val param = ScanParam()
            param.data = ""
            param.setResult(false)
            param
        }
    }

    /**
     * 返回扫描二维码的结果
     *
     * @param code 二维码的结果
     * @param config 配置
     * @return ScanParam对象
     */
    fun getQRCode(code: String?, config: ScanParam.ConfigBean?): ScanParam {
        // Result is true only for a non-empty code, and config is copied in both cases.
        // onActivityResult uses getQRCode("", null) to report a cancelled scan.
        val param = ScanParam()
        if (TextUtils.isEmpty(code)) {
            param.data = ""
            param.config = config
            param.setResult(false)
        } else {
            param.data = code
            param.config = config
            param.setResult(true)
        }
        return param
    }

    /**
     * Only updates the title bar text. The callback is not invoked.
     */
    override fun setTitle(view: WebView?, title: String?, callback: String?) {
        titleBar?.titleView?.setText(title)
    }

    override fun getPhoneBook(view: WebView?, callback: String?) {
        // The callback name is stored before the permission request, so a later grant and pick
        // report to it. Request code 819 routes the picked contact to setSelectContract.
        getPhoneCallbackName = callback
        requirePermission(object : OnX5PermissionCallback {
            override fun onGranted() {
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                startActivityForResult(intent, 819)
            }
        }, Manifest.permission.READ_CONTACTS)
    }

    /**
     * 设置通过选中联系人 获取联系人的联系方式
     *
     * @param data 数据
     */
    private fun setSelectContract(data: Intent?) {
        // Reads the display name and id from the picked contact, then looks up that contact's
        // phone rows and returns the first non-empty number.
        val param = PhoneParam()
        try {
            val activity = aty
            if (activity != null) {
                //得到ContentResolver对象
                val cResolver = activity.contentResolver
                //取得电话本中开始一项的光标
                val cursor = activity.managedQuery(data?.data,
                        null, null, null, null)
                //向下移动光标
                cursor.moveToFirst()
                // The code relies on the picked row existing. Any exception here is caught below
                // and reported as a failure with a message.
                val name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                //取得contact_id
                val contact_id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))

                //根据联系人的ID获取此人的电话号码
                val phonesCur = cResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contact_id, null, null)
                var phoneNum: String? = null //联系人电话
                // phonesCur may be null, and the loop stops at the first non-empty number.
                while (phonesCur != null && phonesCur.moveToNext()) {
                    phoneNum = phonesCur.getString(phonesCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    if (!TextUtils.isEmpty(phoneNum)) {
                        break
                    }
                }
                phonesCur?.close()
                // When no number is found, name and phone are not set and result is not set to
                // true here, so the param keeps its defaults.
                if (!TextUtils.isEmpty(phoneNum)) {
                    param.setName(name)
                    param.setPhone(phoneNum)
                    param.setResult(true)
                }
            }
        } catch (e: Exception) {
            Log.e(getDefaultTag(), e.message ?: "")
            param.setResult(false, getString(bluemoon.com.lib_x5.R.string.err_no_contract_read_private))
        }
        // Always sent to the stored getPhoneCallbackName through the fragment's webView.
        JsUtil.runJsMethod(webView, getPhoneCallbackName, param)
    }

    override fun call(view: WebView?, phone: String?, callback: String?) {
        // After CALL_PHONE is granted, a tel: URI is handed to the system with a VIEW intent. The
        // callback is not used, and failures are only printed.
        requirePermission(object : OnX5PermissionCallback {
            override fun onGranted() {
                try {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse("tel:$phone")
                    requireActivity().startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, Manifest.permission.CALL_PHONE)
    }

    override fun showCustomerService(view: WebView?, callback: String?) {
        // Does nothing without an activity. The dialog's positive button opens WeChat, and the
        // negative button goes through call(), which still asks for CALL_PHONE.
        aty?.let {
            val builder = X5AlertDialog.Builder(aty)
            builder.setTitle(it.getString(bluemoon.com.lib_x5.R.string.service_dialog_title))
            builder.setMessageSize(14)
            val message =
                    String.format(it.getString(bluemoon.com.lib_x5.R.string.service_call), it.getString(bluemoon.com.lib_x5.R.string.service_phone)) +
                            "\n" + it.getString(bluemoon.com.lib_x5.R.string.service_weixin)
            builder.setMessage(message)
            builder.setPositiveButton(it.getString(bluemoon.com.lib_x5.R.string.service_weixin_btn)) { _, _ -> JsUtil.openWeChat(requireContext(), null) }
            builder.setNegativeButton(it.getString(bluemoon.com.lib_x5.R.string.service_call_btn)) { _, _ -> call(webView, it.getString(bluemoon.com.lib_x5.R.string.service_phone), null) }
            builder.show()
        }
    }

    override fun share(view: WebView?, appType: String?, shareTitle: String?, shareContent: String?, shareImg: String?,
                       shareUrl: String?, userName: String?, path: String?, platformItems: String?, callback: String?) {
        // Rearranges the bridge arguments into ShareItem's constructor order and forwards them to
        // the share(item, callback) overload.
        share(
                ShareItem(
                        appType,
                        shareUrl,
                        shareTitle,
                        shareImg,
                        shareContent,
                        userName,
                        path,
                        platformItems
                ), callback
        )
    }

    /**
     * 弹出Toast
     *
     * @param text 文本内容
     * @param time 显示时长（ms）
     */
    override fun toast(text: String?, time: String?, callback: String?) {
        // The duration is in milliseconds. An empty, null or non-numeric time gives 0.
        var duration: Long = 0
        if (!TextUtils.isEmpty(time)) {
            try {
                duration = time?.toLong() ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
                duration = 0
            }
        }
        ToastUtil.toast(aty, text, duration)
    }

    /**
     * 打开语音识别
     *
     * @param callback 回调
     */
    override fun speechRecognition(callback: String?) {
        // The callback name is stored before asking for RECORD_AUDIO. Request code 2456 routes the
        // result to getSpeechResult.
        speechCallbackName = callback
        requirePermission(object : OnX5PermissionCallback {
            override fun onGranted() {
                openSpeech(2456)
            }
        }, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * 返回语音识别结果
     *
     * @param data 数据
     * @return SpeechParam对象
     */
    override fun getSpeechResult(data: Intent?): SpeechParam {
        // A missing intent or extra gives an empty string instead of null.
        val result = data?.getStringExtra("result")
        return SpeechParam(result ?: "")
    }

    /**
     * 打开获取身份证识别结果的回调
     *
     * @param type 为"1"时 isBack 为 false，否则为 true
     * @param callback 回调
     */
    override fun scanIDCardIdentify(view: WebView?, type: String?, callback: String?) {
        idCardCallbackName = callback
        // Only "1" gives isBack false and request code 2454. Any other value, including null,
        // gives true and 2455, and onActivityResult passes the matching flag to getIDCardResult.
        val isBack = type != "1"
        openIDCard(isBack, if (isBack) 2455 else 2454)
    }

    /**
     * 打开 银行卡识别
     */
    override fun scanBankCardIdentify(view: WebView?, callback: String?) {
        // The callback name is stored, then recognition starts with request code 2453.
        bankCardCallbackName = callback
        openBankCard(2453)
    }

    /**
     * 打开 资产附件照片识别
     *
     * @param callback 回调
     */
    override fun assetIdentify(view: WebView?, callback: String?) {
        // Request code 2451 is handled in both branches of onActivityResult: a cancel sends false,
        // and OK sends getAssetResult.
        assetCallbackName = callback
        openAsset(2451)
    }

    /**
     * 打开公共链接
     *
     * @param callback 回调
     */
    override fun publicLink(view: WebView?, title: String?, url: String?, callback: String?) {
        // Delegates to the publicLink overload that takes request code 2452.
        linkCallbackName = callback
        publicLink(view, title, url, 2452)
    }

    /**
     * 返回公共链接
     *
     * @param data 结果
     *
     * @return 参数
     */
    override fun getLinkResult(data: Intent?): BaseParam {
        // Ignores data and always reports success with no message.
        return BaseParam(true, null)
    }

    /**
     * 调用支付
     *
     * @param orderTotalFee 价格
     * @param callback 回调
     */
    override fun pay(view: WebView?, hno: String?, orderNo: String?, orderTotalFee: String?, callback: String?) {
        payCallbackName = callback
        // The fee string is converted by JsUtil.parseInt before the pay overload is started with
        // request code 2450.
        pay(view, hno, orderNo, JsUtil.parseInt(orderTotalFee), 2450)
    }

    /**
     * 返回支付结果
     *
     * @param data 数据
     * @return 返回支付回调参数
     */
    override fun getPayResult(data: Intent?): PayParam {
        // Always reports success. The data is the "result" extra, or an empty string when it is
        // absent.
        val param = PayParam()
        param.setResult(true)
        param.setData(data?.getStringExtra("result") ?: "")
        return param
    }

    /**
     * 微信小程序处理
     *
     * @param miniType 类型，open或者share，打开或者分享
     * @param miniprogramType 小程序环境
     * @param userName 拉起的小程序的的原始ID
     * @param path 拉起小程序页面路径
     * @param description 小程序分享描述
     * @param webpageUrl 兼容低版本的网页链接
     */
    override fun miniProgram(
        view: WebView?, miniType: String?,
        miniprogramType: Int, userName: String?, path: String?, webpageUrl: String?, title: String?,
        description: String?, thumbUrl: String?, callback: String?
    ) {
        // Without WeChat installed, only a toast is shown and the page callback is never invoked.
        if (!JsUtil.isExistWeiXin(aty)) {
            ToastUtil.toast(aty, bluemoon.com.lib_x5.R.string.not_found_weixin)
            return
        }
        // Only "open" and "share" are handled, and any other miniType does nothing. Opening uses
        // just the type, user name and path.
        if ("open" == miniType) {
            openWxMini(view, MiniItem(miniprogramType, userName, path), callback)
        } else if ("share" == miniType) {
            shareWxMini(
                view,
                MiniItem(miniprogramType, userName, path, webpageUrl, title, description, thumbUrl),
                callback
            )
        }
    }

    override fun nativeJump(param: String?, callback: String?) {
        // A malformed param is only logged. The callback is never invoked in either case.
        try {
            val item = GsonInstrumentation.fromJson(Gson(), param, JumpItem::class.java)
            nativeJump(item)
        } catch (e: Exception) {
            e.printStackTrace()
            X5LogUtil.d("nativejump param is error")
        }
    }

    override fun nativeLogin(callback: String?) {
        loginCallbackName = callback
        // Request code 2449 routes the result to getLoginResult.
        nativeLogin(2449)
    }

    /**
     * 返回登录结果
     *
     * @param data 数据
     * @return 返回登录回调参数
     */
    override fun getLoginResult(data: Intent?): LoginParam {
        // Ignores data and returns the token property as it reads after the login activity
        // returns.
        return LoginParam(token)
    }

    override fun getScreenshot(callback: String?) {
        // The property is copied to a local so its null check and later use see the same object.
        if (workOrderItem != null) {
            val workOrderItem: WorkOrderItem? = workOrderItem
            if (workOrderItem != null) {
                // An existing photoData is reused. Otherwise the file at path is Base64-encoded,
                // and success means the encoding is non-empty.
                if (!TextUtils.isEmpty(workOrderItem.photoData)) {
                    workOrderItem.isSuccess = true
                } else {
                    workOrderItem.photoData = JsUtil.encodeBase64File(workOrderItem.path)
                    workOrderItem.isSuccess = !TextUtils.isEmpty(workOrderItem.photoData)
                }
                requestResult(callback, workOrderItem)
            }
        } else {
            // With no work order item, the page simply gets false.
            JsUtil.runJsMethod(webView, callback, false)
        }
    }

    override fun configShare(
        view: WebView?, appType: String?, shareTitle: String?, shareContent: String?, shareImg: String?,
        shareUrl: String?, userName: String?, path: String?, platformItems: String?,
        visible: String?, callback: String?
    ) {

        // Only the exact string "true" shows the share button, and any other value, including
        // null, hides it.
        val isVisible = "true".equals(visible)
        if (isVisible) {
            shareCallbackName = callback
            titleBar?.imgRightView?.setVisibility(View.VISIBLE)
            // Stored here so that onActionBarBtnRightClick can share it later with
            // shareCallbackName.
            shareItem = ShareItem(
                appType,
                shareUrl,
                shareTitle,
                shareImg,
                shareContent,
                userName,
                path,
                platformItems
            )
        } else {
            // Hiding also clears the item and callback, so a later tap on the right button does
            // nothing.
            titleBar?.imgRightView?.setVisibility(View.GONE)
            shareItem = null
            shareCallbackName = null
        }
    }

    /**
     * H5->JS 设置复制到剪贴板回调
     */
    override fun copyToClipboard(text: String?, callback: String?) {
        // The page receives the boolean success value returned by JsUtil.copyToClipboard.
        val isSuccess = JsUtil.copyToClipboard(aty, text)
        JsUtil.runJsMethod(webView, callback, isSuccess)
    }

    /**
     * H5->JS 获取分享参数的回调
     */
    override fun getShareParams(view: WebView?, callback: String?) {
        // Sends the no-argument getShareParams result, which is null unless a subclass overrides
        // it.
        JsUtil.runJsMethod(view, callback, getShareParams())
    }

    /**
     * H5-> JS 打开浏览器
     */
    override fun openBrowser(url: String?, callback: String?) {
        // Any exception, such as no app able to handle the intent, shows a toast instead of
        // reaching the page.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            ToastUtil.toast(aty, "打开链接失败，请确认是否安装浏览器")
            e.printStackTrace()
        }
    }


    /**
     * Routes each request code started above back to its stored callback. Any resultCode other
     * than CANCELED or OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On cancel, only pay, asset and scan send anything. Pay reports success with data "back",
        // so the page must check data to detect the return.
        if (resultCode == Activity.RESULT_CANCELED) {
            when (requestCode) {
                2450 -> {
                    val payParam = PayParam()
                    payParam.setResult(true)
                    payParam.setData("back")
                    requestResult(payCallbackName, payParam)
                }

                2451 -> JsUtil.runJsMethod(webView, assetCallbackName, false)
                546 -> requestResult(scanCallbackName, getQRCode("", null))
                else -> {}
            }
            // Runs for every cancel, so a pending file chooser is answered with null whatever the
            // request code was.
            cancelReceiveValue()
        } else if (resultCode == Activity.RESULT_OK) {
            // Codes 1092 to 1095 come from chooseFile. The others match the codes passed by the
            // bridge methods above.
            when (requestCode) {
                819 -> setSelectContract(data)
                546 -> requestResult(scanCallbackName, getQRCode(data))
                1092 -> setSelectImage(requestCode, data, false)
                1093 -> setSelectFile(requestCode, data, false)
                1094 -> setSelectImage(requestCode, data, true)
                1095 -> setSelectFile(requestCode, data, true)
                2456 -> requestResult(speechCallbackName, getSpeechResult(data))
                2454 -> requestResult(
                    idCardCallbackName,
                    getIDCardResult(data, false)
                )

                2455 -> requestResult(
                    idCardCallbackName,
                    getIDCardResult(data, true)
                )

                2453 -> requestResult(bankCardCallbackName, getBankCardResult(data))
                2451 -> requestResult(assetCallbackName, getAssetResult(data))
                2452 -> requestResult(linkCallbackName, getLinkResult(data))
                2450 -> requestResult(payCallbackName, getPayResult(data))
                2449 -> requestResult(loginCallbackName, getLoginResult(data))
                else -> {}
            }
        }
    }

    /**
     * Always targets the fragment's webView, not the view passed into the bridge call.
     */
    protected fun requestResult(callBackName: String?, param: BaseParam?) {
        JsUtil.runJsMethod(webView, callBackName, param)
    }

    /**
     * String overload of requestResult with the same target.
     */
    protected fun requestResult(callBackName: String?, param: String?) {
        JsUtil.runJsMethod(webView, callBackName, param)
    }

    override val homeUrl: String?
        get() = url

    override val homeTitle: String?
        get() = webTitleTxt

    /**
     * 右侧的点击事件
     */
    override fun onActionBarBtnRightClick() {
        // Shares only when configShare has stored an item. Otherwise the tap does nothing.
        val item = shareItem
        if (item != null) {
            share(item, shareCallbackName)
        }
    }

    open fun getAppType(): String  {
        return "$source://moonMall"
    }

    /**
     * Near-white colours switch to dark status bar mode with that colour. Other colours turn dark
     * mode off and apply the colour through immersive.
     */
    override fun setBarColor(color: String?, callback: String?) {
        try {
            val colorInt = Color.parseColor(color)
            if (X5StatusBarUtil.isLikeWhite(colorInt)) {
                X5StatusBarUtil.darkMode(aty, colorInt, 1.0f)
            } else {
                X5StatusBarUtil.darkMode(aty, false)
                X5StatusBarUtil.immersive(aty, colorInt)
            }
        } catch (e: IllegalArgumentException) {
            // An unparsable colour string leaves the status bar unchanged.
            e.printStackTrace()
        }
    }


    /**
     * requireContext throws when the fragment is not attached.
     */
    override val versionName: String?
        get() = JsUtil.getVersionName(requireContext())

    /**
     * Runs the ICommonBridge dispatch, and passes a matching URL that it did not handle to
     * otherLoading.
     */
    override fun handleJSConnect(
        view: WebView?, start: String?, url: String?, isJSConnect: Boolean?, map: Map<String, String>,
        method: String?, callback: String?
    ): Boolean {
        val result = super<ICommonBridge>.handleJSConnect(
            view, start, url, isJSConnect, map, method, callback)
        if (isJSConnect == true && !result) {
            otherUrlLoading(webView, url)
        }
        // Returns the match state rather than the dispatch result, so every URL with the prefix is
        // consumed even when no method handled it.
        return isJSConnect == true
    }

    override fun getLocation(view: WebView?, callback: String?, option: String?) {
        // Asks for both coarse and fine location, then delegates to the two-argument getLocation.
        requirePermission(object : OnX5PermissionCallback {
            override fun onGranted() {
                getLocation(callback, option)
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun businesslogic(view: WebView?, type: String?, param: String?, callback: String?) {

    }


    override fun setWebviewConfig(view: WebView?, config: String?, callback: String?) {
        // The inherited handling runs first. Malformed JSON only prints the error and keeps the
        // previous webConfig.
        super<ICommonBridge>.setWebviewConfig(view, config, callback)
        try {

            //解析json 获得webview的配置
            webConfig = GsonInstrumentation.fromJson(Gson(), config ?: "", WebConfigBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun lifeCycleRegist(view: WebView?, callback: String?) {
        // Only one listener is kept, and a later registration replaces the earlier callback name.
        lifeCycleRegistCallback = callback
    }

    override fun onResume() {
        super.onResume()
        // Sends "show" on resume. The webView check skips the call when no web view is present.
        if (webView != null) {
            requestResult(lifeCycleRegistCallback, LifeCycleRegistParam("show"))
        }
    }

    override fun onStop() {
        super.onStop()
        // Sends "hide" once the fragment is stopped.
        if (webView != null) {
            requestResult(lifeCycleRegistCallback, LifeCycleRegistParam("hide"))
        }
    }
    

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (webView != null) {
            // Reports hide or show when the fragment is hidden or shown without going through
            // resume or stop.
            requestResult(
                lifeCycleRegistCallback, if (hidden)
                    LifeCycleRegistParam("hide")
                else
                    LifeCycleRegistParam("show")
            )
        }
    }

}
