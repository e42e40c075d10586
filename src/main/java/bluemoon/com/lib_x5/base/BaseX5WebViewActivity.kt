/*
 * Implements the H5 bridge of an X5 web view activity. URLs that start with the app's JS protocol
 * prefix are parsed into a method and a callback name and handed to the common bridge, and any
 * protocol call it leaves unhandled goes to otherUrlLoading. Bridge calls that open a native
 * screen first request runtime permissions, store the page's callback name in a field and start an
 * activity with a fixed request code. onActivityResult then maps each code back to a result
 * builder and sends the result to the stored callback through JsUtil.runJsMethod. File chooser
 * requests are held as pending ValueCallbacks until a result or a cancel answers and clears them.
 */
package bluemoon.com.lib_x5.base

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.text.TextUtils
import android.util.Log
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import bluemoon.com.lib_x5.R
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
import bluemoon.com.lib_x5.bean.ShareItem
import bluemoon.com.lib_x5.bean.SpeechParam
import bluemoon.com.lib_x5.bean.TitleStyle
import bluemoon.com.lib_x5.bean.WebConfigBean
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
import com.google.gson.Gson
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import kotlinx.coroutines.launch
import java.util.Arrays

/**
 * WebView Activity 基类.
 * 通用 web view ，可以在其他的业务项目中可以优先继承该 Activity.
 * 该类只是提供拓展，不包含对业务的消费能力.
 *
 * 部分 H5 bridge 由于需要依赖具体场景，使用不同的业务项目可能不同，子类进行分别实现.
 */
abstract class BaseX5WebViewActivity : BaseSimpleWebViewActivity(), IFoundation,
    ICommonBridge {
    /**
     * Left empty here, so business codes sent by the page cause no action and no callback unless a
     * subclass overrides this.
     */
    override fun businesslogic(view: WebView?, businessCode: String?, businessParams: String?, callback: String?) {
        // 空
    }

    //<editor-fold desc="File Select">
    // 5.0 版本以下直接返回文件 或者 取消选择文件
    // 5.0 版本以后返回文件
    var webConfig: WebConfigBean? = null
    /**
     * Single-URI callback from the web view's file chooser. It is set in openFileChooser and
     * cleared once setReceiveValue or cancelReceiveValue has answered it.
     */
    protected var mUploadMessage: ValueCallback<Uri>? = null
    /**
     * Multi-URI chooser callback. It takes priority over mUploadMessage in setReceiveValue and is
     * cleared the same way.
     */
    protected var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Chooses which pending callback setSelectImage and setSelectFile require. openFileChooser
     * sets it to true exactly when no single-URI callback was supplied.
     */
    protected var isFiveAbove = true// app者版本 大于5.0

    @JvmField
    protected var locationCallbackName: String? = null
    @JvmField
    protected var locationAmapCallbackName: String? = null
    @JvmField
    protected var locationAmapBaiduCallbackName: String? = null

    /**
     * Delegates to goBack and ignores callback and map, so the page gets no reply to this call.
     */
    override fun closeWebView(view: WebView?, callback: String?, map: Map<String, String>?) {
        goBack()
    }

    // For Android 5.0+
    override fun openFileChooser(
        uploadMsg: ValueCallback<Uri>?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {
        // A chooser still pending from an earlier request is answered with null first, so its
        // callback is not silently overwritten below.
        cancelReceiveValue()
        // 判断权限
        requirePermission(object : OnX5PermissionCallback {
            override fun onGranted() {
                // The callbacks are stored only once permission is granted. For example, uploadMsg
                // = null with a filePathCallback gives isFiveAbove = true, and results then go to
                // mFilePathCallback.
                val isNull = uploadMsg == null
                isFiveAbove = isNull
                mFilePathCallback = filePathCallback
                mUploadMessage = uploadMsg
                chooseFile(fileChooserParams)
            }

            // On denial both supplied callbacks get null directly, because they were never stored
            // in the fields that cancelReceiveValue reaches. The returned Boolean goes back to
            // requirePermission.
            override fun onDenied(permissions: List<String?>?, never: Boolean): Boolean {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null)
                }
                if (uploadMsg != null) {
                    uploadMsg.onReceiveValue(null)
                }
                return false
            }
        }, Manifest.permission.CAMERA)
    }

    /**
     * 选择 文件
     *
     * @param fileChooserParams fileChooserParams
     */
    override fun chooseFile(fileChooserParams: WebChromeClient.FileChooserParams?) {
        // Multiple selection is on only for MODE_OPEN_MULTIPLE. The accept types become MIME
        // types, and these decide between the image picker and the generic file picker.
        val isMultiple = fileChooserParams != null && fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
        val accepts = WebViewUtil.getAcceptTypes(fileChooserParams)
        val mimeTypes = MIMEUtil.getMIMEType(accepts)
        // Each request code encodes both the picker and multiplicity: 1092 is a single image, 1094
        // multiple images, 1093 a single file and 1095 multiple files. onActivityResult maps them
        // back with the same isMultiple flag.
        if (MIMEUtil.isImageType(mimeTypes)) {
            openChooseImage(
                if (isMultiple) 1094 else 1092,
                isMultiple
            )
        } else {
            openChooseFile(
                if (isMultiple) 1095 else 1093,
                mimeTypes,
                isMultiple
            )
        }
    }

    /**
     * 处理图片选择结果
     *
     * @param requestCode
     * @param data
     */
    open fun setSelectImage(requestCode: Int, data: Intent?, isMultiple: Boolean) {
        // Drops the result when the callback that isFiveAbove points to is already gone, for
        // example after a cancel answered it. Null entries from getResultImage are removed before
        // delivery.
        if (!isFiveAbove && mUploadMessage == null) {
            return
        }
        if (isFiveAbove && mFilePathCallback == null) {
            return
        }
        setReceiveValue(getResultImage(requestCode, data, isMultiple).filterNotNull().toTypedArray())
    }

    /**
     * 选择应用文件
     *
     * @param requestCode
     * @param mimeTypes
     */
    override fun openChooseFile(requestCode: Int, mimeTypes: Array<String>?, isMultiple: Boolean) {
        // Starts the system file picker through WebViewUtil with the request code chosen in
        // chooseFile.
        WebViewUtil.openChooseFile(this, requestCode, mimeTypes, isMultiple)
    }

    /**
     * Unlike setSelectImage, this passes the array as returned, so a null result reaches
     * setReceiveValue and becomes a cancel.
     */
    open fun setSelectFile(requestCode: Int, data: Intent?, isMultiple: Boolean) {
        if (!isFiveAbove && mUploadMessage == null) {
            return
        }
        if (isFiveAbove && mFilePathCallback == null) {
            return
        }
        setReceiveValue(getResultFile(requestCode, data, isMultiple))
    }

    // From a file selection
    override fun getResultFile(
        requestCode: Int,
        data: Intent?,
        isMultiple: Boolean
    ): Array<Uri>? {
        // requestCode and isMultiple are not used here. The URIs come from the intent data alone.
        return WebViewUtil.getUriByIntentData(aty, data)
    }

    /**
     * 处理得到 URI 上传文件
     * 小于 5.0 使用 mUploadMessage 大于 5.0 使用 mFilePathCallback
     *
     * @param uri
     */
    open fun setReceiveValue(uri: Array<Uri>?) {
        // A null or empty selection counts as a cancel, which answers every pending callback with
        // null.
        if (uri == null || uri.isEmpty()) {
            cancelReceiveValue()
            return
        }
        X5LogUtil.d("onActivityResult uri:" + Arrays.toString(uri))
        // The multi-URI callback wins when both are set. The single-URI callback gets only the
        // first element, so picking three files delivers uri[0] alone. Each callback is cleared
        // after use, so a later result or cancel cannot reach it a second time.
        if (mFilePathCallback != null) {
            if (mFilePathCallback != null) {
                mFilePathCallback!!.onReceiveValue(uri)
            }
            mFilePathCallback = null
        } else if (mUploadMessage != null) {
            if (mUploadMessage != null) {
                mUploadMessage!!.onReceiveValue(uri[0])
            }
            mUploadMessage = null
        }
    }

    /**
     * web 对象取消本地文件处理
     */
    fun cancelReceiveValue() {
        // Answers each pending chooser callback with null and clears it. It runs before a new
        // chooser opens, on every RESULT_CANCELED result and when a selection comes back empty.
        if (mFilePathCallback != null) {
            if (mFilePathCallback != null) {
                mFilePathCallback!!.onReceiveValue(null)
            }
            mFilePathCallback = null
        }
        if (mUploadMessage != null) {
            if (mUploadMessage != null) {
                mUploadMessage!!.onReceiveValue(null)
            }
            mUploadMessage = null
        }
    }

    //</editor-fold>
    //<editor-fold desc="H5 Bridge">
    /**
     * 主动 web 获取相机权限
     *
     * @param webview
     * @param callback
     */
    override fun checkCameraAuthority(webview: WebView?, callback: String?) {
        // Both outcomes send a CameraAuthorityParam with result true. The data field carries
        // whether CAMERA was granted, so the page must read data, not result, for the answer.
        requirePermission(object : OnX5PermissionCallback {
            override fun onGranted() {
                val param = CameraAuthorityParam()
                param.data =true
                param.setResult(true)
                JsUtil.runJsMethod(webview, callback, param)
            }

           override fun onDenied(permissions: List<String?>?, never: Boolean): Boolean {
               val param = CameraAuthorityParam()
               param.data =false
               param.setResult(true)
               JsUtil.runJsMethod(webview, callback, param)
               return true
           }
        }, Manifest.permission.CAMERA)
    }

    /**
     * 打开微信
     *
     * @param webview
     * @param callback
     */
    override fun openWeChat(webview: WebView?, callback: String?) {

        // Sends the value returned by JsUtil.openWeChat straight back to the callback.
        JsUtil.runJsMethod(webview, callback, JsUtil.openWeChat(webview?.context,null))
    }

    /**
     * 刷新 APP 信息
     *
     * @param webview
     * @param callback
     * @param version
     */
    override fun setAppInfo(webview: WebView?, callback: String?, version: String?) {
        // cleanCache runs first with the version the page passed. The reply then carries source,
        // token, client id as device token, app id as cuid, status bar height in dp and the app's
        // version name.
        cleanCache(version)
        val param = AppInfoParam()
        param.setSource(source)
        param.setToken(token)
        param.setDeviceToken(clientId)
        param.setCuid(appId)
        param.setBarHeight(ToastUtil.getStatusHeight2dp(webview?.context))
        param.setVersion(versionName)
        param.setResult(true)
        JsUtil.runJsMethod(webview, callback, param)
    }

    /**
     * 下载并打开文档
     *
     * @param webview
     * @param url
     * @param fileName
     * @param fileExt
     * @param callback
     */
    override fun openDocument(
        webview: WebView?,
        url: String?,
        fileName: String?,
        fileExt: String?,
        callback: String?
    ) {
        // An empty URL is answered at once with false and an error string, and no permission is
        // requested.
        if (TextUtils.isEmpty(url)) {
            JsUtil.runJsMethod(
                webview,
                callback,
                false,
                getString(R.string.err_download_url_empty)
            )
            return
        }
        // Takes the same path as downloadAttachment except that isOpen is true. Neither path
        // passes a mimetype.
        onDownFile(url, fileName, null, true, callback)
    }

    /**
     * 下载附件
     */
    override fun downloadAttachment(
        webview: WebView?,
        url: String?,
        fileName: String?,
        fileExt: String?,
        callback: String?
    ) {
        if (TextUtils.isEmpty(url)) {
            JsUtil.runJsMethod(
                webview,
                callback,
                false,
                getString(R.string.err_download_url_empty)
            )
            return
        }
        onDownFile(url, fileName, null, false, callback)
    }

    /**
     * 下载文件
     *
     * @param url
     * @param mimetype
     * @param fileName 文件名(含后缀名)
     * @param isOpen   下载成功是否直接打开文件
     */
    override fun onDownFile(
        url: String?,
        fileName: String?,
        mimetype: String?,
        isOpen: Boolean,
        callbackName: String?
    ) {
        // The callback name is stored and the download starts only once permission is granted.
        // downloadManager is checked again because the grant arrives later.
        val listener: OnX5PermissionCallback = object : OnX5PermissionCallback {
            override fun onGranted() {
                downloadCallbackName = callbackName
                if (downloadManager != null) {
                    downloadManager!!.downClick(
                        url,
                        fileName,
                        mimetype,
                        downPath,
                        isOpen
                    )
                }
            }
        }
        // Without a download path, or with the download manager disabled or missing, the URL goes
        // to JsUtil.openUrl. In that case no permission is requested and the callback name is left
        // unchanged.
        if (TextUtils.isEmpty(downPath) || !isUseDownloadManager
            || downloadManager == null
        ) {
            JsUtil.openUrl(aty, url)
        } else if ((applicationInfo?.targetSdkVersion ?: 0) >= Build.VERSION_CODES.TIRAMISU
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            // Media read permissions are requested only when both the target SDK and the device
            // are at Android 13 or later. For example, target 33 on an Android 12 device falls to
            // the READ_EXTERNAL_STORAGE branch, because 33 is above Q.
            requirePermission(
                listener,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO
            )
        } else if ((applicationInfo?.targetSdkVersion ?: 0) > Build.VERSION_CODES.Q) {
            requirePermission(listener, Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            // At target Q or lower, write permission is requested together with read permission.
            requirePermission(listener, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    protected var bankCardCallbackName: String? = null
    protected var assetCallbackName: String? = null
    override fun webview(
        webview: WebView?,
        url: String?,
        title: String?,
        isFull: Boolean,
        isShowTitle: Boolean,
        callbackName: String?,
        startColor: String?,
        endColor: String?,
        fontColor: String?,
        btnColor: String?,
        closePage: String?
    ) {
        // A hidden title is passed as null. A shown title is passed as its text, or as an empty
        // string when absent.
        val newTitle = if (isShowTitle) (title ?: "") else null
        // Each color becomes 0 when it is absent or fails to parse. A title style is built only
        // when both gradient colors are non-zero, so startColor "#FF0000" with no endColor gives
        // no style. A color that parses to exactly 0, "#00000000", is also treated as absent.
        val fromBg = if (startColor == null) 0 else runCatching { Color.parseColor(startColor) }.getOrDefault(0)
        val endBg = if (endColor == null) 0 else runCatching { Color.parseColor(endColor) }.getOrDefault(0)
        val txtTv = if (fontColor == null) 0 else runCatching { Color.parseColor(fontColor) }.getOrDefault(0)
        val txtBtn = if (btnColor == null) 0 else runCatching { Color.parseColor(btnColor) }.getOrDefault(0)
        val titleStyle = if (fromBg == 0 || endBg == 0) null else TitleStyle(fromBg, endBg, txtTv, txtBtn)
        // closePage is stored before newWebView opens the page.
        closePageCallbackName = closePage
        newWebView(url, newTitle, isFull, titleStyle)
    }

    /**
     * 拦截 JS 协议调用及其他页面跳转
     *
     * @param webview
     * @param url
     * @return 是否拦截导航
     */
    override fun shouldOverrideUrlLoading(webview: WebView?, url: String?): Boolean {
        // Protocol URLs are consumed by jsConnect. Any other URL is left to onLoadUrl to decide.
        return jsConnect(webview, getAppType(), url) || onLoadUrl(url)
    }

    /**
     * 处理 JS 连接
     *
     * @param webview 当前 webview
     * @param jsType  JS 协议前缀
     * @param url     当前网页地址
     * @return 是否能处理
     */
    open fun jsConnect(webview: WebView?, jsType: String?, url: String?): Boolean {
        // A URL counts as a bridge call when it starts with the prefix from getAppType. A null
        // prefix becomes empty, which matches every non-null URL. Non-matching URLs still reach
        // handleJSConnect, with an empty map and a null method and callback.
        val isJSConnect = url != null && url.startsWith(jsType ?: "")
        val map = if (isJSConnect) JsUtil.getBMJSParams(url) else HashMap<String, String>()
        val method = if (isJSConnect) map["method"] else null
        val callbackName = if (isJSConnect) map["callback"] else null
        Log.d("test", """jsConnect:view=$webview
            start=$jsType
            url=${url}
            isJSConnect=$isJSConnect
            map=$map
            method=$method
            callback=${callbackName}"""".trimIndent()
        )
        return handleJSConnect(webview, jsType, url, isJSConnect, map, method, callbackName)
    }

    protected var scanCallbackName: String? = null

    override fun scan(
        webview: WebView?,
        title: String?,
        isContinue: Boolean,
        isShowConfig: Boolean,
        cueString: String?,
        callback: String?
    ) {
        // The scan callback name is stored only on grant. Request code 546 sends the scan result
        // back through getQRCode in onActivityResult.
        val listener: OnX5PermissionCallback = object : OnX5PermissionCallback {
            override fun onGranted() {
                scanCallbackName = callback
                openScanView(
                    title,
                    isContinue,
                    isShowConfig,
                    cueString,
                    546
                )
            }
        }
        // CAMERA is requested with READ_MEDIA_IMAGES when both the target SDK and the device are
        // at Android 13 or later, and with READ_EXTERNAL_STORAGE otherwise.
        if ((applicationInfo?.targetSdkVersion ?: 0) >= Build.VERSION_CODES.TIRAMISU &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            requirePermission(listener, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            requirePermission(listener, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    override fun openAlbum(webview: WebView?, options: String?, callback: String?) {
        // Null or malformed options JSON ends the call with BaseParam(false) before any permission
        // request.
        val opt = runCatching {
            Gson().fromJson(options, OpenAlbumOption::class.java)
        }.getOrNull()
        if (opt == null) {
            requestResult(callback, BaseParam(false))
            return
        }
        val listener = object : OnX5PermissionCallback {
            override fun onGranted() {
                // The work runs in lifecycleScope, so it is cancelled with the activity. The page
                // can get two replies on the same callback: first the selection tagged
                // callbackType 1, then, when isNativeUpload is set, the upload result tagged 2, or
                // null when nothing was selected.
                lifecycleScope.launch {
                    val selectMedia = selectMedia(opt)?.apply { callbackType = 1 }
                    requestResult(callback, selectMedia)
                    if (opt.isNativeUpload) {
                        if (selectMedia == null) requestResult(callback, null as BaseParam?)
                        else requestResult(callback, uploadMedia(selectMedia)?.apply { callbackType = 2 })
                    }
                }
            }
        }
        if ((applicationInfo?.targetSdkVersion ?: 0) >= Build.VERSION_CODES.TIRAMISU &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            requirePermission(listener, *mutableListOf<String>().apply {
                // mimeType 2 asks for video only, 1 for images only and any other value for both.
                // CAMERA is added when isShowCamera is set.
                when (opt.mimeType) {
                    2 -> add(Manifest.permission.READ_MEDIA_VIDEO)
                    1 -> add(Manifest.permission.READ_MEDIA_IMAGES)
                    else -> {
                        add(Manifest.permission.READ_MEDIA_IMAGES)
                        add(Manifest.permission.READ_MEDIA_VIDEO)
                    }
                }
                if (opt.isShowCamera) add(Manifest.permission.CAMERA)
            }.toTypedArray())
        } else {
            // Below Android 13 the storage permissions follow the same target SDK split as
            // onDownFile. Only CAMERA depends on the options.
            if ((applicationInfo?.targetSdkVersion ?: 0) > Build.VERSION_CODES.Q) requirePermission(
                listener,
                *mutableListOf<String>().apply {
                    add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    if (opt.isShowCamera) add(Manifest.permission.CAMERA)
                }.toTypedArray()
            )
            else requirePermission(
                listener,
                *mutableListOf<String>().apply {
                    add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    if (opt.isShowCamera) add(Manifest.permission.CAMERA)
                }.toTypedArray()
            )
        }
    }

    /**
     * Works like openAlbum but requests CAMERA only. The early return inside the coroutine skips
     * the upload reply when isNativeUpload is off.
     */
    override fun openCamera(webview: WebView?, options: String?, callback: String?) {
        val opt = runCatching {
            Gson().fromJson(options, OpenCameraOption::class.java)
        }.getOrNull()
        if (opt == null) {
            requestResult(callback, BaseParam(false))
            return
        }
        requirePermission(object : OnX5PermissionCallback {
            override fun onGranted() {
                lifecycleScope.launch {
                    val selectMedia = openLocalCamera(opt)?.apply { callbackType = 1 }
                    requestResult(callback, selectMedia)
                    if (!opt.isNativeUpload) return@launch
                    if (selectMedia == null) requestResult(callback, null as BaseParam?)
                    else requestResult(callback, uploadMedia(selectMedia)?.apply { callbackType = 2 })
                }
            }
        }, Manifest.permission.CAMERA)
    }

    /**
     * Reads the "result" string and a serializable "config" extra, and drops a config of any other
     * type. Null data gives an empty, failed ScanParam with no config.
     */
    override fun getQRCode(data: Intent?): ScanParam {
        if (data != null) {
            val qrCodeStr = data.getStringExtra("result")
            val config = data.getSerializableExtra("config")
            return getQRCode(qrCodeStr, if (config is ScanParam.ConfigBean) config else null)
        }
        val qrCode = ScanParam()
        qrCode.data = ""
        qrCode.setResult(false)
        return qrCode
    }

    fun getQRCode(qrCodeStr: String?, config: ScanParam.ConfigBean?): ScanParam {
        val qrCode = ScanParam()
        // An empty code still carries the config but reports failure. On a cancelled scan,
        // onActivityResult builds its reply through this with ConfigBean(true).
        if (TextUtils.isEmpty(qrCodeStr)) {
            qrCode.data = ""
            qrCode.setConfig(config)
            qrCode.setResult(false)
        } else {
            qrCode.data = qrCodeStr
            qrCode.setConfig(config)
            qrCode.setResult(true)
        }
        return qrCode
    }

    override fun setTitle(webview: WebView?, title: String?, callback: String?) {
        // Only changes the title bar text. The callback gets no reply.
        titleBar?.titleView?.text = title
    }

    override fun getPhoneBook(webview: WebView?, callback: String?) {
        // The callback name is saved before the permission request. Request code 819 routes the
        // picked contact to setSelectContract.
        getPhoneCallbackName = callback
        requirePermission(object : OnX5PermissionCallback {
            override fun onGranted() {
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                startActivityForResult(intent, 819)
            }
        }, Manifest.permission.READ_CONTACTS)
    }

    protected var getPhoneCallbackName: String? = null

    /**
     * 设置选择的联系人
     *
     * @param data
     */
    private fun setSelectContract(
        data: Intent?
    ) {
        // Reads the picked contact's name and ID, then scans its phone rows and keeps the first
        // non-empty number. When no number is found, the PhoneParam is sent without any result
        // set. Any exception sends result false with the contacts permission message.
        val phoneParam = PhoneParam()
        var phoneNo: String? = null
        try {
            // 得到ContentResolver对象
            val cr = contentResolver
            // 取得电话本中开始一项的光标
            val cursor = managedQuery(data?.data, null, null,
                null, null)
            // managedQuery leaves this cursor for the activity to manage, which is why only the
            // phone cursor below is closed here.
            cursor.moveToFirst()
            // 取得联系人姓名
            val nameFieldColumnIndex = cursor
                .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
            val name = cursor.getString(nameFieldColumnIndex)
            // 取得联系人ID
            val sId = cursor.getString(cursor
                .getColumnIndex(ContactsContract.Contacts._ID))
            // Phone rows are matched by contact ID, and a null ID is bound as an empty string.
            val phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                    + " = ?", arrayOf(sId ?: ""), null)
            // 取得电话号码(可能存在多个号码)
            try {
                while (phone!=null&&phone.moveToNext()) {
                    val indexPhoneNum = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    phoneNo = phone.getString(indexPhoneNum)
                    if (!TextUtils.isEmpty(phoneNo)) {
                        break
                    }
                }
            } finally {
                // The phone cursor is closed even when reading a row throws.
                phone?.close()
            }
            if (!TextUtils.isEmpty(phoneNo)) {
                phoneParam.setName(name)
                phoneParam.setPhone(phoneNo)
                phoneParam.setResult(true)
            }
        } catch (e: Exception) {
            Log.e(defaultTag, e.message ?: "")
            phoneParam.setResult(false, getString(R.string.err_no_contract_read_private)
            )
        }
        // Replies to the callback name stored by getPhoneBook, on the activity's own webView.
        JsUtil.runJsMethod(webView, getPhoneCallbackName, phoneParam)
    }

    /**
     * 拨打电话
     *
     * @param webview
     * @param phoneNumber
     * @param callback
     */

    override fun call(webview: WebView?, phoneNumber: String?, callback: String?) {
        // Opens the dialer with ACTION_VIEW and a tel: URI. A failure to start is only printed,
        // and the callback never gets a reply.
        requirePermission(object : OnX5PermissionCallback {
            override fun onGranted() {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("tel:$phoneNumber")
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, Manifest.permission.CALL_PHONE)
    }

    /**
     * 输出客服电话和客服微信号
     *
     * @param webview
     */

    override fun showCustomerService(webview: WebView?, callback: String?) {
        // Nothing is shown when aty is null. The message formats the service phone into its text
        // and adds the WeChat line below it. The buttons open WeChat or go through call, which
        // asks for CALL_PHONE before dialing.
        val aty = aty
        if (aty != null) {
            val builder = X5AlertDialog.Builder(aty)
            builder.setTitle(aty.getString(R.string.service_dialog_title))
            builder.setMessageSize(14)
            val message = aty.getString(R.string.service_call)
            builder.setMessage(
                String.format(
                    message,
                    aty.getString(R.string.service_phone)
                ) + "\n" + aty.getString(R.string.service_weixin)
            )
            val act = this
            builder.setPositiveButton(
                aty.getString(R.string.service_weixin_btn),
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int -> JsUtil.openWeChat(act, null) })
            builder.setNegativeButton(
                aty.getString(R.string.service_call_btn),
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    act.call(
                        webView,
                        aty.getString(R.string.service_phone),
                        null
                    )
                })
            builder.show()
        }
    }

    override fun share(
        webview: WebView?,
        type: String?,
        title: String?,
        content: String?,
        icon: String?,
        url: String?,
        userName: String?,
        path: String?,
        sharePlatforms: String?,
        callback: String?
    ) {
        // ShareItem takes its arguments in a different order from this method: type, url, title,
        // icon, content, then the rest.
        share(
            ShareItem(
                type,
                url,
                title,
                icon,
                content,
                userName,
                path,
                sharePlatforms
            ), callback
        )
    }

    override fun toast(content: String?, milliSec: String?, callback: String?) {
        // The duration stays 0 when milliSec is empty or not a whole number. For example, "1500"
        // gives 1500, while "1.5" throws inside toLong and leaves 0.
        var milliSecInt: Long = 0
        if (!TextUtils.isEmpty(milliSec)) {
            try {
                milliSecInt = milliSec!!.toLong()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        ToastUtil.toast(aty, content, milliSecInt)
    }

    override fun speechRecognition(callback: String?) {
        // The callback name is stored before the RECORD_AUDIO request. Request code 2456 brings
        // the text back through getSpeechResult, which turns a missing result into an empty
        // string.
        speechCallbackName = callback
        requirePermission(object : OnX5PermissionCallback {
            override fun onGranted() {
                openSpeech(2456)
            }
        }, Manifest.permission.RECORD_AUDIO)
    }

    protected var speechCallbackName: String? = null
    override fun getSpeechResult(data: Intent?): SpeechParam {
        val result = data?.getStringExtra("result")
        return SpeechParam(result ?: "")
    }

    //</editor-fold>
    protected var idCardCallbackName: String? = null

    protected var linkCallbackName: String? = null

    override fun scanIDCardIdentify(webview: WebView?, type: String?, callback: String?) {
        idCardCallbackName = callback
        // Type "1" calls openIDCard with false and request code 2454, and any other type passes
        // true with 2455. onActivityResult hands the same boolean back to getIDCardResult.
        val isIDFace = "1" == type
        openIDCard(
            !isIDFace,
            if (!isIDFace) 2455 else 2454
        )
    }
    protected var payCallbackName: String? = null

    override fun scanBankCardIdentify(webview: WebView?, callback: String?) {
        bankCardCallbackName = callback
        // Request code 2453 routes the result to getBankCardResult for the stored callback. No
        // permission is requested first.
        openBankCard(2453)
    }

    override fun assetIdentify(webview: WebView?, callback: String?) {
        assetCallbackName = callback
        // Request code 2451 routes the result to getAssetResult. A cancel on this code replies
        // false instead.
        openAsset(2451)
    }

    protected var lifeCycleRegistCallback: String? = null

    /**
     * 公共链接
     *
     * @param linkType
     * @param link
     */
    override fun publicLink(webview: WebView?, linkType: String?, link: String?, callback: String?) {
        linkCallbackName = callback
        // Stores the callback name and calls the overload with request code 2452, whose result,
        // from getLinkResult, is always a success.
        publicLink(webview, linkType, link, 2452)
    }

    override fun getLinkResult(data: Intent?): BaseParam {
        // Always reports success, whatever the intent contains.
        return BaseParam(true, null)
    }

    /**
     * 拉起支付
     */
    override fun pay(
        webview: WebView?,
        orderCode: String?,
        paymentTransaction: String?,
        total: String?,
        callback: String?
    ) {
        payCallbackName = callback
        // total goes through JsUtil.parseInt before the payment screen starts with code 2450. A
        // cancel on that code still replies with result true and data "back".
        pay(webview, orderCode, paymentTransaction, JsUtil.parseInt(total), 2450)
    }

    override fun miniProgram(
        webview: WebView?,
        action: String?,
        type: Int,
        userName: String?,
        path: String?,
        url: String?,
        title: String?,
        description: String?,
        imgUrl: String?,
        callback: String?
    ) {
        // Without WeChat installed, only a toast appears and the callback gets nothing. "open"
        // uses type, userName and path, "share" also passes the link and display fields, and any
        // other action does nothing.
        if (!JsUtil.isExistWeiXin(aty)) {
            ToastUtil.toast(aty, R.string.not_found_weixin)
            return
        }
        if ("open" == action) {
            openWxMini(webview, MiniItem(type, userName, path), callback)
        } else if ("share" == action) {
            shareWxMini(
                webview,
                MiniItem(type, userName, path, url, title, description, imgUrl),
                callback
            )
        }
    }

    /**
     * Always reports success. The data is the "result" extra, or an empty string when it is
     * missing.
     */
    override fun getPayResult(data: Intent?): PayParam {
        val payParam = PayParam()
        payParam.setResult(true)
        payParam.setData(data?.getStringExtra("result") ?: "")
        return payParam
    }

    override fun nativeJump(data: String?, callback: String?) {
        try {
            val gson = Gson()
            // Malformed JSON is only logged. The callback is never used, whether parsing succeeds
            // or fails.
            nativeJump(gson.fromJson(data, JumpItem::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
            X5LogUtil.d("nativejump param is error")
        }
    }

    override fun nativeLogin(callback: String?) {
        // Request code 2449 replies with getLoginResult, which sends the current token and ignores
        // the returned intent.
        loginCallbackName = callback
        nativeLogin(2449)
    }

    override fun getLoginResult(data: Intent?): LoginParam {
        return LoginParam(token)
    }

    protected var loginCallbackName: String? = null
    protected var shareCallbackName: String? = null
    override fun getScreenshot(callback: String?) {
        // Reuses an encoded photo when one is present. Otherwise it base64-encodes the file at
        // path and marks success only if the encoding is non-empty. The encoding is cached on the
        // item for later calls, and without an item the page gets false.
        if (workOrderItem != null) {
            val item = workOrderItem
            if (item != null) {
                if (!TextUtils.isEmpty(item.photoData)) {
                    item.isSuccess = true
                } else {
                    item.photoData = JsUtil.encodeBase64File(item.path)
                    item.isSuccess = !TextUtils.isEmpty(item.photoData)
                }
                requestResult(callback, workOrderItem)
            }
        } else {
            JsUtil.runJsMethod(webView, callback, false)
        }
    }

    override fun configShare(
        webview: WebView?,
        type: String?,
        title: String?,
        content: String?,
        icon: String?,
        url: String?,
        userName: String?,
        path: String?,
        sharePlatforms: String?,
        isShow: String?,
        callback: String?
    ) {
        // Only the exact string "true" shows the share button and keeps a ShareItem for
        // onActionBarBtnRightClick. Any other value hides the button and clears both the item and
        // the callback name.
        if ("true" == isShow) {
            shareCallbackName = callback
            titleBar?.imgRightView?.visibility = android.view.View.VISIBLE
            shareItem = ShareItem(
                type,
                url,
                title,
                icon,
                content,
                userName,
                path,
                sharePlatforms
            )
        } else {
            titleBar?.imgRightView?.visibility = android.view.View.GONE
            shareItem = null
            shareCallbackName = null
        }
    }

    //<editor-fold desc="Protected">
    /**
     * 设置剪切板内容
     *
     * @param str
     * @param callback
     */
    override fun copyToClipboard(str: String?, callback: String?) {
        // Sends back whatever JsUtil.copyToClipboard returns.
        val result = JsUtil.copyToClipboard(aty, str)
        JsUtil.runJsMethod(webView, callback, result)
    }

    /**
     * 打开系统浏览器
     *
     * @param url
     * @param callback
     */
    override fun openBrowser(url: String?, callback: String?) {
        // Any failure to build or start the view intent shows a toast and is printed. The callback
        // gets no reply.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            ToastUtil.toast(aty, "打开链接失败，请确认是否安装浏览器")
            e.printStackTrace()
        }
    }

    /**
     * 获取 share web 对象
     *
     * @return
     */
    override fun getShareParams(): RecordShareParam? {
        // Returns null here, so the getShareParams bridge call replies with a null parameter
        // unless a subclass overrides this.
        return null
    }

    //</editor-fold>
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // super handles the result first. After that, only RESULT_OK results are dispatched by
        // request code, and unlisted codes are ignored.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1092 -> setSelectImage(
                    requestCode,
                    data,
                    false
                )
                1094 -> setSelectImage(
                    requestCode,
                    data,
                    true
                )
                1093 -> setSelectFile(
                    requestCode,
                    data,
                    false
                )
                1095 -> setSelectFile(
                    requestCode,
                    data,
                    true
                )
                546 -> requestResult(
                    scanCallbackName,
                    getQRCode(data)
                )
                819 -> setSelectContract(data)
                2449 -> requestResult(loginCallbackName, getLoginResult(data))
                2450 -> requestResult(payCallbackName, getPayResult(data))
                2451 -> requestResult(assetCallbackName, getAssetResult(data))
                2452 -> requestResult(
                    linkCallbackName, getLinkResult(data))
                2453 -> requestResult(
                        bankCardCallbackName, getBankCardResult(data))
                2454 -> requestResult(
                    idCardCallbackName, getIDCardResult(data, false))
                2455 -> requestResult(
                        idCardCallbackName, getIDCardResult(data, true))
                2456 -> requestResult(
                        speechCallbackName, getSpeechResult(data))
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // On RESULT_CANCELED only payment, asset and scan get an explicit reply. Every cancel,
            // even for an unrelated code, also answers a pending file chooser with null.
            when (requestCode) {
                2450 -> {
                    val payParam = PayParam()
                    payParam.setResult(true)
                    payParam.setData("back")
                    requestResult(payCallbackName, payParam)
                }
                2451 -> JsUtil.runJsMethod(
                    webView,
                    assetCallbackName,
                    false
                )

                546 -> {
                    val qrCode = getQRCode("", null)
                    qrCode.setConfig(ScanParam.ConfigBean(true))
                    requestResult(scanCallbackName, qrCode)
                }
                else -> {
                }
            }
            cancelReceiveValue()
        }
    }

    //<editor-fold desc="Other Android Callback">
    protected fun requestResult(
        callBackName: String?,
        param: BaseParam?
    ) {
        // Overload for structured results. The String overload below sends a raw value to the same
        // webView.
        JsUtil.runJsMethod(webView, callBackName, param)
    }

    protected fun requestResult(
        callBackName: String?,
        param: String?
    ) {
        JsUtil.runJsMethod(webView, callBackName, param)
    }
    //</editor-fold>
    //<editor-fold desc="ActionBar">
    /**
     * 获取标题
     *
     * @return
     */
    override val homeTitle: String?
        get() = webTitleTxt

    /**
     * 右边 部分点击
     */
    override fun onActionBarBtnRightClick() {
        // Shares only after configShare has stored an item, replying to the callback name saved
        // alongside it.
        if (shareItem != null) {
            share(shareItem, shareCallbackName)
        }
    }

    //</editor-fold>
    //<editor-fold desc="Constants">
    open fun getAppType(): String? {
        // The protocol prefix is the source used as a scheme plus "://moonMall", and jsConnect
        // matches URLs against it.
        return "$source://moonMall"
    }

    override fun setBarColor(strBarColor: String?, callback: String?) {
        try {
            // Colors judged close to white go through darkMode with the color. Any other color
            // turns darkMode off and makes the bar immersive in that color. A color string that
            // fails to parse is printed and ignored.
            val barColor = Color.parseColor(strBarColor)
            if (X5StatusBarUtil.isLikeWhite(barColor)) {
                X5StatusBarUtil.darkMode(this, barColor, 1f)
            } else {
                X5StatusBarUtil.darkMode(this, false)
                X5StatusBarUtil.immersive(this, barColor)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Read on every access, so each setAppInfo reply calls JsUtil.getVersionName again.
     */
    override val versionName: String?
        get() = JsUtil.getVersionName(this)

    //</editor-fold>
    //<editor-fold desc="Life Cycle">
    override val homeUrl: String?
        get() = url

    override fun handleJSConnect(
        webview: WebView?,
        jsType: String?,
        url: String?,
        isJSConnect: Boolean?,
        map: Map<String, String>,
        method: String?,
        callbackName: String?
    ):Boolean {
        // The common bridge handles the call first. The return value reports only whether the URL
        // was a protocol call, so shouldOverrideUrlLoading consumes every protocol URL even when
        // nothing handled it.
        val handled = super<ICommonBridge>.handleJSConnect(webview, jsType, url, isJSConnect, map, method, callbackName)
        // JS 协议未被通用 bridge 处理时交给子类
        if (isJSConnect == true && !handled) {
            otherUrlLoading(webView, url)
        }
        return isJSConnect == true
    }

    @Deprecated("基本都是空实现")
    protected open fun cleanCache(version: String?) {}
    /**
     * Empty default hook for protocol calls the common bridge did not handle.
     */
    protected open fun otherUrlLoading(webView: WebView?, url: String?) {
    }

    override fun getLocation(webview: WebView?, callback: String?, type: String?){
        // Both coarse and fine location are requested, and the type reaches the getLocation
        // overload only after a grant.
        requirePermission(object : OnX5PermissionCallback{
            override fun onGranted() {
                getLocation(callback, type)
            }

        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun setWebviewConfig(view: WebView?, config: String?, callback: String?) {
        // The common bridge sees the raw config first. A null config parses as an empty string,
        // which Gson turns into null. A parse exception leaves the previous webConfig in place.
        super<ICommonBridge>.setWebviewConfig(view, config, callback)
        try {
            val gson = Gson()
            webConfig =gson.fromJson(config ?: "", WebConfigBean::class.java)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
    override fun lifeCycleRegist(webview: WebView?, callback: String?) {
        // Only stores the name. Replies come later from onResume and onStop.
        lifeCycleRegistCallback = callback
    }

    override fun getShareParams(webview: WebView?, callback: String?) {
        JsUtil.runJsMethod(webview, callback, getShareParams())
    }

    override fun onResume() {
        super.onResume()
        // Sends "show" on every resume and, below, "hide" on every stop, to the callback stored by
        // lifeCycleRegist.
        if (webView != null) {
            requestResult(lifeCycleRegistCallback, LifeCycleRegistParam("show"))
        }
    }

    override fun onStop() {
        super.onStop()
        if (webView != null) {
            requestResult(lifeCycleRegistCallback, LifeCycleRegistParam("hide"))
        }
    }
    //</editor-fold>
}
