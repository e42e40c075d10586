/*
 * Turns messages from web pages inside a Tencent X5 WebView into calls on native features.
 * handleJSConnect is the single entry point. It first catches tel: links. For bridge messages, it
 * matches the method string against the VALUE_ names in the companion object, pulls each argument
 * out of the string map by the KEY_ names and calls the matching feature method. Implementers
 * supply the abstract feature methods and may override the defaults. Replies go back to the page
 * by running the JavaScript function named in callback, as getClipboardData does through
 * JsUtil.runJsMethod. The Boolean result tells the caller whether the URL or message was consumed.
 */
package bluemoon.com.lib_x5.interfaces

import android.content.ClipboardManager
import android.content.Context
import bluemoon.com.lib_x5.bean.ClipboardParam
import bluemoon.com.lib_x5.bean.ContentBean
import bluemoon.com.lib_x5.utils.JsBridgeUtil
import bluemoon.com.lib_x5.utils.JsUtil
import com.tencent.smtt.sdk.WebView

/**
 * API调用层-功能抽象类
 */
interface ICommonBridge : IBaseBridge {

    /**
     * @return 方法是否生效
     */
    override fun handleJSConnect(view: WebView?, start: String?, url: String?, isJSConnect: Boolean?, map: Map<String, String>, method: String?, callback: String?): Boolean {

        //处理call的电话
        if (url != null && url.startsWith("tel:")) {
            // This check runs before the isJSConnect test, so a tel: URL is consumed even when it
            // is not a bridge message. The number is everything after the prefix, unchanged:
            // "tel:123" gives "123", and a bare "tel:" gives an empty string.
            val number = url.substring("tel:".length)
            // A null callback is passed here, so every call implementation has to cope with having
            // no JS function to answer.
            call(view, number, null)
            return true
        }

        // A URL that is not a bridge message, or a bridge message with no method name, is reported
        // as unhandled (false) and nothing is called.
        if (isJSConnect != true || method == null) return false

        // Matching is exact and case-sensitive against the VALUE_ strings. The string a page sends
        // is not always the Kotlin method name: IDCardIdentify goes to scanIDCardIdentify, and
        // getClipboardData is VALUE_READ_CLIPBOARD. A key missing from map reaches the handler as
        // null.
        when (method) {
            // configShare reads the same keys as share, plus the visible key as a raw string.
            // setBarStatus reads that same visible key through JsBridgeUtil.parseInt instead.
            VALUE_CONFIGSHARE -> configShare(view, map[KEY_SHARETYPE], map[KEY_TOPIC], map[KEY_CONTENT], map[KEY_PICURL],
                    map[KEY_URL], map[KEY_USERNAME], map[KEY_PATH], map[KEY_SHAREPLATFORMS], map[KEY_VISIBLE], callback)
            VALUE_SHARE -> share(view, map[KEY_SHARETYPE], map[KEY_TOPIC], map[KEY_CONTENT], map[KEY_PICURL],
                    map[KEY_URL], map[KEY_USERNAME], map[KEY_PATH], map[KEY_SHAREPLATFORMS], callback)
            VALUE_DOWNLOAD_ATTACHMENT -> {
                // Reads the same url, fileName and fileExt keys as the openDocument branch, so one
                // message shape serves both features.
                downloadAttachment(view, map[KEY_URL], map[KEY_FILENAME], map[KEY_FILEEXT], callback)
            }
            VALUE_GET_CURRENT_LOCATION -> getCurrentLocation(view, callback)
            // options is forwarded as the raw string from the message and is not parsed here.
            VALUE_GET_LOCATION -> getLocation(view, callback, map[KEY_OPTIONS])
            VALUE_SHOW_CUSTOMER_SERVICE -> {
                showCustomerService(view, callback)
                return true
            }
            VALUE_NATIVEJUMP -> {
                // nativeJump is not given the WebView. The same is true of setBarStatus,
                // setBarColor, copyToClipboard, speechRecognition, openBrowser, getScreenshot,
                // nativeLogin and toast.
                nativeJump(map[KEY_DATA], callback)
                return true
            }
            VALUE_SET_APP_INFO -> {
                setAppInfo(view, callback, map[KEY_VERSION])
                return true
            }
            VALUE_MINIPROGRAM -> {
                // miniprogramType is the only argument in this call converted to Int, via
                // JsBridgeUtil.parseInt. Going by the declaration's doc, 0 is the release build, 1
                // development and 2 trial.
                miniProgram(view, map[KEY_TYPE], JsBridgeUtil.parseInt(map, KEY_MINIPROGRAMTYPE), map[KEY_USERNAME],
                        map[KEY_PATH], map[KEY_WEBPAGEURL], map[KEY_TITLE], map[KEY_DESCRIPTION], map[KEY_THUMBURL], callback)
                return true
            }
            VALUE_IDCARDIDENTIFY -> {
                // The default scanIDCardIdentify is empty and never answers callback. The same is
                // true of scanBankCardIdentify, trackInfo, setWebviewConfig, setBarStatus,
                // assetIdentify, nativeStorage, logout, saveImage and setToken unless they are
                // overridden. The message is still reported as handled.
                scanIDCardIdentify(view, map[KEY_IDENTIFYSIDE], callback)
                return true
            }
            VALUE_BANKCARDIDENTIFY -> {
                scanBankCardIdentify(view, callback)
                return true
            }
            VALUE_TRACK_INFO -> {
                trackInfo(view, map[KEY_DATA], callback)
                return true
            }
            VALUE_BUSINESS_LOGIC -> {
                // businessCode and businessParams are passed on as plain strings. Their meaning is
                // decided entirely by the implementation.
                businesslogic(view, map[KEY_BUSINESS_CODE], map[KEY_BUSINESS_PARAMS], callback)
                return true
            }
            VALUE_CHECK_CAMERA_AUTHORITY -> {
                checkCameraAuthority(view, callback)
                return true
            }
            VALUE_SET_WEBVIEW_CONFIG -> {
                setWebviewConfig(view, map[KEY_CONFIG], callback)
                return true
            }
            VALUE_ASSETIDENTIFY -> {
                assetIdentify(view, callback)
                return true
            }
            VALUE_NATIVE_STORAGE -> {
                // type and data come from the generic type and data keys. miniProgram also reads
                // type, and nativeJump, trackInfo and publicLink also read data.
                nativeStorage(view, map[KEY_TYPE], map[KEY_DATA], callback)
                return true
            }
            VALUE_OPEN_CAMERA -> {
                openCamera(view, map[KEY_OPTIONS], callback)
                return true
            }
            VALUE_OPEN_ALBUM -> {
                openAlbum(view, map[KEY_OPTIONS], callback)
                return true
            }
            VALUE_SET_BAR_STATUS -> {
                // Both values go through JsBridgeUtil.parseInt, so the handler receives Int flags
                // rather than the strings the page sent.
                setBarStatus(JsBridgeUtil.parseInt(map, KEY_VISIBLE), JsBridgeUtil.parseInt(map, KEY_BAR_COLOR_STYLE), callback)
                return true
            }
            VALUE_SET_BAR_COLOR -> {
                setBarColor(map[KEY_COLOR], callback)
                return true
            }
            VALUE_COPYTOCLIPBOARD -> {
                copyToClipboard(map[KEY_TEXT], callback)
                return true
            }
            VALUE_READ_CLIPBOARD -> {
                // Unless overridden, this is served by the default getClipboardData further down
                // this interface.
                getClipboardData(view, callback)
                return true
            }
            VALUE_SPEECHRECOGNITION -> {
                speechRecognition(callback)
                return true
            }
            VALUE_CALL -> {
                // Unlike the tel: path, this branch passes the page's callback, and the number
                // comes from the number key.
                call(view, map[KEY_NUMBER], callback)
                return true
            }
            VALUE_PUBLICLINK -> {
                publicLink(view, map[KEY_DATA], map[KEY_EVENT], callback)
                return true
            }
            VALUE_OPEN_WE_CHAT -> {
                openWeChat(view, callback)
                return true
            }
            VALUE_PAY -> {
                pay(view, map[KEY_ORDERCODE], map[KEY_PAYMENTTRANSACTION], map[KEY_TOTAL], callback)
                return true
            }
            VALUE_GETSCREENSHOT -> {
                getScreenshot(callback)
                return true
            }
            VALUE_NATIVELOGIN -> {
                nativeLogin(callback)
            }
            VALUE_TOAST -> {
                toast(map[KEY_CONTENT], map[KEY_MILLISEC], callback)
                return true
            }
            VALUE_SET_TOKEN -> {
                setToken(view, map[KEY_TOKEN], callback)
                return true
            }
            VALUE_LOGOUT -> {
                logout(view, callback)
                return true
            }
            VALUE_CLOSE_WEB_VIEW -> {
                // The whole parameter map is handed over, so closeWebView can read keys that are
                // not declared in the companion object.
                closeWebView(view, callback, map)
                return true
            }
            VALUE_SAVE_IMAGE -> {
                // Both flags come from JsBridgeUtil.parseBoolean. The explicit isNotShowToast
                // argument replaces the declaration's default of false. Going by the declaration's
                // doc, the image may arrive either as base64Url or as url.
                saveImage(view, map[KEY_BASE64_URL], map[KEY_URL], JsBridgeUtil.parseBoolean(map, KEY_IS_UPDATE_TO_ALBUM), callback, JsBridgeUtil.parseBoolean(map, KEY_IS_NOT_SHOW_TOAST))
                return true
            }
            VALUE_SET_TITLE -> {
                setTitle(view, map[KEY_TITLE], callback)
                return true
            }
            VALUE_OPEN_BROWSER -> {
                openBrowser(map[KEY_URL], callback)
                return true
            }
            VALUE_OPEN_DOCUMENT -> {
                openDocument(view, map[KEY_URL], map[KEY_FILENAME], map[KEY_FILEEXT], callback)
                return true
            }
            VALUE_GET_LOCATION_AMAP -> {
                getLocationAmap(view, callback)
                return true
            }
            VALUE_GET_SHARE_PARAMS -> {
                getShareParams(view, callback)
                return true
            }
            VALUE_WEB_VIEW -> {
                // isFull and isNav are true only for the exact string "true". A missing key,
                // "TRUE" or "1" all give false. The colour keys and closePageCallback are passed
                // on as raw strings.
                webview(view, map[KEY_URL], map[KEY_TITLE], "true" == map[KEY_ISFULL], "true" == map[KEY_ISNAV], callback,
                        map[KEY_STARTCOLOR], map[KEY_ENDCOLOR], map[KEY_FONTCOLOR], map[KEY_BTNCOLOR], map[KEY_CLOSE_PAGE_CALLBACK])
                return true
            }
            VALUE_SCAN -> {
                // isContinue and isScanner use the same exact "true" comparison as the webview
                // branch.
                scan(view, map[KEY_TITLE], "true" == map[KEY_ISCONTINUE], "true" == map[KEY_ISSCANNER], map[KEY_BTNTEXT], callback)
                return true
            }
            VALUE_LIFE_CYCLE_REGIST -> {
                lifeCycleRegist(view, callback)
                return true
            }
            VALUE_GET_PHONE_BOOK -> {
                getPhoneBook(view, callback)
                return true
            }
            else -> {
                //默认不处理
                return false
            }
        }
        // Reached only by branches that have no return of their own: configShare, share,
        // downloadAttachment, getCurrentLocation, getLocation and nativeLogin. These are therefore
        // reported as handled, like every other recognised method.
        return true
    }

    /**
     * 设置app信息
     */
    fun setAppInfo(view: WebView?, callback: String?, version: String?)

    /**
     * 小程序分享
     * @param miniprogramType 0、正式版 1、开发版 2、体验版
     */
    fun miniProgram(view: WebView?, type: String?, miniprogramType: Int,
                    userName: String?, path: String?, webpageUrl: String?,
                    title: String?, description: String?, thumbUrl: String?, callback: String?)

    /**
     * x5上传识别身份证 -- 功能已经作废
     */
    @Deprecated("功能已废弃")
    fun scanIDCardIdentify(webView: WebView?, identifySide: String?, callback: String?) {
    }

    /**
     * x5上传识别银行卡 -- 功能已经作废
     */
    @Deprecated("功能已废弃")
    fun scanBankCardIdentify(view: WebView?, callback: String?) {
    }

    /**
     * x5上传埋点数据
     */
    fun trackInfo(view: WebView?, data: String?, callback: String?) {

    }

    /**
     * x5业务逻辑处理
     */
    fun businesslogic(view: WebView?, businessCode: String?, businessParams: String?, callback: String?)


    /**
     * 检查、获取相机权限
     */
    fun checkCameraAuthority(view: WebView?, callback: String?)

    /**
     * 设置webview配置
     */
    fun setWebviewConfig(view: WebView?, config: String?, callback: String?) {
    }

    /**
     * 打开相机
     */
    fun openCamera(view: WebView?, options: String?, callback: String?)

    /**
     * 打开相册
     */
    fun openAlbum(view: WebView?, options: String?, callback: String?)

    /**
     * 设置顶部状态栏是否显示
     */
    fun setBarStatus(visible: Int, barColorStyle:Int, callback: String?){}

    /**
     * 资产识别
     */
    @Deprecated("功能已废弃")
    fun assetIdentify(view: WebView?, callback: String?){}

    /**
     * 打开浏览器
     */
    fun openBrowser(url: String?, callback: String?)

    /**
     * 保存到数据仓库
     */
    fun nativeStorage(view: WebView?, type:String?, data: String?, callback: String?){}

    /**
     * 获取设备通讯录
     */
    fun getPhoneBook(view: WebView?, callback: String?)

    /**
     * 登出
     */
    fun logout(view: WebView?, callback: String?) {
    }

    /**
     * 保存图片，支持base64图片或图片地址
     */
    fun saveImage(view: WebView?, base64Url: String?, url: String?, isUpdateToAlbum: Boolean, callback: String?, isNotShowToast: Boolean? = false){}

    /**
     * 关闭指定页面
     */
    fun closeWebView(view: WebView?, callback: String?, params: Map<String, String>?)

    /**
     * 打开微信
     * */
    fun openWeChat(webView: WebView?, callback: String?)

    /**
     * 设置token
     * */
    fun setToken(view: WebView?, token: String?, callback: String?) {
    }

    /**
     * 下载附件
     * */
    fun downloadAttachment(view: WebView?, url: String?, fileName: String?, fileExt: String?, callback: String?)

    /**
     * 跳转至native
     */
    fun nativeJump(data: String?, callback: String?)

    /**
     * 获取分享参数
     */
    fun getShareParams(view: WebView?, callback: String?)

    /**
     * 获取定位数据（高德）
     */
    fun getLocationAmap(view: WebView?, callback: String?) {
        // Delegates to getLocation with null options, so any getLocation implementation must
        // accept null options. Unless one of them is overridden, this and getCurrentLocation
        // produce identical requests.
        getLocation(view, callback, null)
    }

    /**
     * 获取当前定位数据
     */
    fun getCurrentLocation(view: WebView?, callback: String?) {
        // getLocation's own default for options is also null, so this call is the same as
        // getLocation(view, callback).
        getLocation(view, callback, null)
    }

    /**
     * 打开文档
     */
    fun openDocument(view: WebView?, url: String?, fileName: String?, fileExt: String?, callback: String?)

    /**
     * 业务webview功能
     */
    fun webview(view: WebView?, url: String?, title: String?, isFull: Boolean, isNav: Boolean, callback: String?, startColor: String?,
                endColor: String?, fontColor: String?, btnColor: String?, closePageCallback: String?)

    /**
     * 扫一扫
     */
    fun scan(view: WebView?, title: String?, isContinue: Boolean, isScanner: Boolean, btnText: String?, callback: String?)

    /**
     * 设置导航条标题
     */
    fun setTitle(view: WebView?, title: String?, callback: String?)

    /**
     * web监听生命周期？
     */
    fun lifeCycleRegist(webView: WebView?, callback: String?)

    /**
     * 原生方设置state栏颜色
     */
    fun setBarColor(color: String?, callback: String?)

    /**
     * 复制到剪切板
     */
    fun copyToClipboard(text: String?, callback: String?)

    /**
     * 从剪切板读取数据
     */
    fun getClipboardData(view: WebView?, callback: String?) {
        // A null view ends the call silently. The callback is never run, so the page gets no reply
        // at all.
        if (view == null) return
        // The safe cast yields null when the context is null or the service is not a
        // ClipboardManager. That leads to an empty result rather than an exception.
        val clipboardManager = view.context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // hasPrimaryClip is checked first so primaryClip is read only when a clip exists.
        // Otherwise clipData is null.
        val clipData = if (clipboardManager != null && clipboardManager.hasPrimaryClip()) clipboardManager.primaryClip else null
        // Only the first item is read. An empty clipboard, a clip with zero items, or an item
        // whose getText is null (such as a URI-only item) all produce "". Styled text becomes a
        // plain string through toString.
        val currentData = if (clipData != null && clipData.itemCount > 0) {
            clipData.getItemAt(0).text?.toString() ?: ""
        } else ""
        // The text is wrapped as a ContentBean inside a ClipboardParam before being handed to
        // runJsMethod.
        val clipboardResult = ContentBean(currentData)
        val returnParam = ClipboardParam(clipboardResult)
        // Success is set unconditionally. An empty string with isSuccess true is therefore what
        // the page receives for an empty clipboard and for one that could not be read.
        returnParam.isSuccess = true
        // Runs the JavaScript function named by callback in view with returnParam. How the object
        // is serialised is decided by JsUtil.
        JsUtil.runJsMethod(view, callback, returnParam)
    }

    /**
     * 获取原生的系统定位数据
     */
    fun getLocation(view: WebView?, callback: String?, options: String? = null)

    /**
     * 语音识别/ 搜索   点击语音识别的声音
     */
    fun speechRecognition(callback: String?)

    /**
     * 打电话
     */
    fun call(view: WebView?, number: String?, callback: String?)

    /**
     * 分享
     */
    fun share(view: WebView?, shareType:String?, topic: String?, content: String?, picUrl: String?,
              url: String?, userName: String?, path: String?, platformJson: String?, callback: String?)

    /**
     * 配置分享
     */
    fun configShare(view: WebView?, shareType:String?, topic: String?, content: String?, picUrl: String?,
              url: String?, userName: String?, path: String?, platformJson: String?, visible: String?, callback: String?)

    /**
     * 公共链接事件
     */
    fun publicLink(view: WebView?, data: String?, event: String?, callback: String?)

    /**
     * 支付
     */
    fun pay(view: WebView?, orderCode: String?, paymentTransaction: String?, total: String?, callback: String?)

    /**
     * 获取全屏截图
     */
    fun getScreenshot(callback: String?)

    /**
     * 原生登录
     */
    fun nativeLogin(callback:String?)

    /**
     * 显示toast
     */
    fun toast(content: String?, milliSec: String?, callback: String?)

    /**
     * 显示自定义客服
     */
    fun showCustomerService(view: WebView?, callback: String?)

    /**
     * Holds the bridge's wire names. The KEY_ constants are argument names looked up in the
     * message map. The VALUE_ constants are method names matched in handleJSConnect. All are
     * private, so only this interface's own code uses them. Renaming any of them changes what
     * pages have to send.
     */
    companion object {
        /**状态栏的参数*/
        private const val KEY_VISIBLE = "visible"
        // Read with parseInt together with visible for the setBarStatus branch.
        private const val KEY_BAR_COLOR_STYLE = "barColorStyle"
        private const val KEY_COLOR = "color"

        /**分享参数*/
        private const val KEY_TITLE = "title"
        private const val KEY_CONTENT = "content"
        private const val KEY_PICURL = "picUrl"
        // Shared by share, configShare, downloadAttachment, saveImage, openBrowser, openDocument
        // and webview, so changing it affects all seven.
        private const val KEY_URL = "url"

        /**微信的分享参数*/
        private const val KEY_USERNAME = "userName"
        // Read by share, configShare and miniProgram alike.
        private const val KEY_PATH = "path"

        /**app版本*/
        private const val KEY_VERSION = "version"

        /**分享参数*/
        private const val KEY_SHARETYPE = "shareType"
        private const val KEY_TOPIC = "topic"

        /**scan扫描接口的参数*/
        private const val KEY_ISCONTINUE = "isContinue"
        private const val KEY_ISSCANNER = "isScanner"
        private const val KEY_BTNTEXT = "btnText"

        private const val KEY_ISFULL = "isFull"
        private const val KEY_ISNAV = "isNav"
        private const val KEY_BTNCOLOR = "btnColor"
        private const val KEY_STARTCOLOR = "startColor"
        private const val KEY_ENDCOLOR = "endColor"
        private const val KEY_FONTCOLOR = "fontColor"
        // Passed to webview as its own argument, separate from the message's callback.
        private const val KEY_CLOSE_PAGE_CALLBACK = "closePageCallback"

        /**数据参数key*/
        private const val KEY_DATA = "data"

        /**系统事件的key*/
        private const val KEY_EVENT = "event"

        /**支付参数*/
        private const val KEY_ORDERCODE = "orderCode"
        private const val KEY_TOTAL = "total"
        private const val KEY_PAYMENTTRANSACTION = "paymentTransaction"
        // toast receives this as a string. Any conversion to a duration is left to the
        // implementation.
        private const val KEY_MILLISEC = "milliSec"

        /**token参数*/
        private const val KEY_TOKEN = "token"
        // Used only by the call branch. The tel: path takes its number from the URL instead.
        private const val KEY_NUMBER = "number"
        // Its value reaches share and configShare as the platformJson parameter.
        private const val KEY_SHAREPLATFORMS = "sharePlatforms"
        // The text that the copyToClipboard branch passes on.
        private const val KEY_TEXT = "text"

        /**保存图片参数*/
        private const val KEY_BASE64_URL = "base64Url"
        // Converted with JsBridgeUtil.parseBoolean before reaching saveImage.
        private const val KEY_IS_UPDATE_TO_ALBUM = "isUpdateToAlbum"

        private const val KEY_IDENTIFYSIDE = "identifySide"

        //其他
        private const val KEY_MINIPROGRAMTYPE = "miniprogramType"
        private const val KEY_WEBPAGEURL = "webpageUrl"
        private const val KEY_DESCRIPTION = "description"
        private const val KEY_THUMBURL = "thumbUrl"
        // Shared by miniProgram and nativeStorage, so one key carries two unrelated meanings.
        private const val KEY_TYPE = "type"
        private const val KEY_CONFIG = "config"
        private const val KEY_FILENAME = "fileName"
        private const val KEY_FILEEXT = "fileExt"
        //业务逻辑处理
        private const val KEY_BUSINESS_CODE = "businessCode"
        private const val KEY_BUSINESS_PARAMS = "businessParams"
        // Read as a raw string by the getLocation, openCamera and openAlbum branches.
        private const val KEY_OPTIONS = "options"
        // Converted with parseBoolean and passed as the last argument of saveImage.
        private const val KEY_IS_NOT_SHOW_TOAST = "isNotShowToast"

        /**
         * 方法的命名不要轻易修改
         *
         */
        private const val VALUE_CONFIGSHARE = "configShare"
        private const val VALUE_GET_CURRENT_LOCATION = "getCurrentLocation"
        private const val VALUE_SHOW_CUSTOMER_SERVICE = "showCustomerService"
        private const val VALUE_NATIVEJUMP = "nativeJump"
        private const val VALUE_SET_APP_INFO = "setAppInfo"
        private const val VALUE_MINIPROGRAM = "miniProgram"
        // The page sends "IDCardIdentify" with capitals, and the handler that runs is
        // scanIDCardIdentify.
        private const val VALUE_IDCARDIDENTIFY = "IDCardIdentify"
        private const val VALUE_TRACK_INFO = "trackInfo"
        private const val VALUE_BUSINESS_LOGIC = "businesslogic"
        private const val VALUE_CHECK_CAMERA_AUTHORITY = "checkCameraAuthority"
        private const val VALUE_SET_WEBVIEW_CONFIG = "setWebviewConfig"
        private const val VALUE_ASSETIDENTIFY = "assetIdentify"
        private const val VALUE_NATIVE_STORAGE = "nativeStorage"
        private const val VALUE_OPEN_CAMERA = "openCamera"
        private const val VALUE_OPEN_ALBUM = "openAlbum"
        private const val VALUE_SET_BAR_STATUS = "setBarStatus"
        private const val VALUE_OPEN_BROWSER = "openBrowser"
        private const val VALUE_SAVE_IMAGE = "saveImage"
        private const val VALUE_CLOSE_WEB_VIEW = "closeWebView"
        private const val VALUE_OPEN_WE_CHAT = "openWeChat"
        private const val VALUE_SET_TOKEN = "setToken"
        private const val VALUE_LOGOUT = "logout"
        private const val VALUE_DOWNLOAD_ATTACHMENT = "downloadAttachment"
        private const val VALUE_GET_SHARE_PARAMS = "getShareParams"
        // A page may ask for location under this name, getCurrentLocation or getLocation. Only
        // getLocation passes options through; the other two reach getLocation with null options by
        // default.
        private const val VALUE_GET_LOCATION_AMAP = "getLocationAmap"
        private const val VALUE_OPEN_DOCUMENT = "openDocument"
        private const val VALUE_WEB_VIEW = "webview"
        private const val VALUE_GETSCREENSHOT = "getScreenshot"
        private const val VALUE_SCAN = "scan"
        private const val VALUE_TOAST = "toast"
        private const val VALUE_LIFE_CYCLE_REGIST = "lifeCycleRegist"
        private const val VALUE_SET_BAR_COLOR = "setBarColor"
        private const val VALUE_SET_TITLE = "setTitle"
        private const val VALUE_COPYTOCLIPBOARD = "copyToClipboard"
        // The page sends "getClipboardData", even though the constant is named READ_CLIPBOARD.
        private const val VALUE_READ_CLIPBOARD = "getClipboardData"
        private const val VALUE_CALL = "call"
        private const val VALUE_SHARE = "share"
        private const val VALUE_PUBLICLINK = "publicLink"
        private const val VALUE_PAY = "pay"
        private const val VALUE_GET_LOCATION = "getLocation"
        private const val VALUE_SPEECHRECOGNITION = "speechRecognition"
        private const val VALUE_NATIVELOGIN = "nativeLogin"
        // The page sends "bankCardIdentify", and the handler that runs is scanBankCardIdentify.
        private const val VALUE_BANKCARDIDENTIFY = "bankCardIdentify"
        private const val VALUE_GET_PHONE_BOOK = "getPhoneBook"


    }
}
