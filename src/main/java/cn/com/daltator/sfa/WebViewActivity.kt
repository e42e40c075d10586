/*
 * Hosts H5 pages in an X5 web view and answers the page's bridge calls with native features:
 * camera and album upload, file download, map picking and navigation, WeChat mini-program and
 * invoice requests, scanning, location, analytics events, key-value storage and screen
 * orientation. Most bridge methods keep the JavaScript callback name the page passed, start a
 * native screen or an asynchronous job, and later push the result back through JsUtil.runJsMethod
 * or requestResult. Screens launched for a result come back through onActivityResult, keyed by the
 * RC_ constants. Scan and invoice results arrive as EventBus events instead, so the activity
 * registers in initView and unregisters in onDestroy. Upload options and the running download task
 * are kept in WebViewViewModel, because later steps read them after the camera, album or download
 * finishes.
 */
package cn.com.daltator.sfa

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList

import bluemoon.com.lib_x5.base.BaseSimpleWebViewActivity
import bluemoon.com.lib_x5.base.BaseX5WebViewActivity
import bluemoon.com.lib_x5.bean.BaseParam
import bluemoon.com.lib_x5.bean.BusinessLogicParam
import bluemoon.com.lib_x5.bean.DataParam
import bluemoon.com.lib_x5.bean.GetPhotoByMd5Param
import bluemoon.com.lib_x5.bean.MiniItem
import bluemoon.com.lib_x5.bean.NativeUploadParam
import bluemoon.com.lib_x5.bean.ShareItem
import bluemoon.com.lib_x5.bean.TitleStyle
import bluemoon.com.lib_x5.bean.UmengParam
import bluemoon.com.lib_x5.bean.WorkOrderItem
import bluemoon.com.lib_x5.event.GetWXInoviceEvent
import bluemoon.com.lib_x5.interfaces.ISFABusinessBridge
import bluemoon.com.lib_x5.interfaces.OnX5PermissionCallback
import bluemoon.com.lib_x5.utils.JsUtil
import bluemoon.com.lib_x5.utils.ToastUtil
import bluemoon.com.lib_x5.utils.X5LogUtil
import bluemoon.com.lib_x5.utils.X5StatusBarUtil
import bluemoon.com.lib_x5.utils.download.X5DownUtil

import cn.com.daltator.cardocr.lib.CaptureActivity
import cn.com.daltator.cardocr.lib.bean.BankInfo
import cn.com.daltator.cardocr.lib.bean.IdCardInfo
import cn.com.daltator.cardocr.lib.common.CardType
import cn.com.daltator.lib_common.util.EventBusManager
import cn.com.daltator.lib_common.util.PermissionUtil
import cn.com.daltator.lib_iflytek.SpeakManager
import cn.com.daltator.lib_mini.WXMiniItem
import cn.com.daltator.lib_mini.WXMiniManager
import cn.com.daltator.lib_mini.WXMiniUtil
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.lib_module.bean.ResultBase
import cn.com.daltator.lib_module.util.LocalCuidUtil
import cn.com.daltator.liblog.LogUtils
import cn.com.daltator.mapnavigation.lib.model.MapMarker
import cn.com.daltator.mapnavigation.lib.model.MapNameBean
import cn.com.daltator.mapnavigation.lib.widget.InfoWinAdapter
import cn.com.daltator.sfa.api.http.WithContextTextHttpResponseHandler
import cn.com.daltator.sfa.api.model.amap.GdStoreParam
import cn.com.daltator.sfa.api.model.scan.ResultBankInfo
import cn.com.daltator.sfa.api.model.scan.ResultIDCard
import cn.com.daltator.sfa.common.PublicLinkManager
import cn.com.daltator.sfa.common.menu.MenuManager
import cn.com.daltator.sfa.databinding.MapBottomDialog3Binding
import cn.com.daltator.sfa.event.LocationEvent
import cn.com.daltator.sfa.event.MapCheckEvent
import cn.com.daltator.sfa.event.NoMenuRightEvent
import cn.com.daltator.sfa.event.ScanEvent
import cn.com.daltator.sfa.event.ScanResultEvent
import cn.com.daltator.sfa.map.LocationActivity
import cn.com.daltator.sfa.map.MapActivity
import cn.com.daltator.sfa.module.base.interf.IHttpResponse
import cn.com.daltator.sfa.module.contract.SignatureActivity
import cn.com.daltator.sfa.module.publiclink.PublicLinkParam
import cn.com.daltator.sfa.module.qcmap.QcMapActivity
import cn.com.daltator.sfa.module.qcmap.checkplan.MapCheckPlanningActivity
import cn.com.daltator.sfa.module.qcmap.dao.Address
import cn.com.daltator.sfa.module.scan.XScanActivity
import cn.com.daltator.sfa.module.voice.VoiceActivity
import cn.com.daltator.sfa.utils.BMShareUtil
import cn.com.daltator.sfa.utils.CustomCameraUtil
import cn.com.daltator.sfa.utils.DateUtil
import cn.com.daltator.sfa.utils.DialogUtil
import cn.com.daltator.sfa.utils.FileDownloadTask
import cn.com.daltator.sfa.utils.FileDownloadUtil
import cn.com.daltator.sfa.utils.FileUtil
import cn.com.daltator.sfa.utils.GeoFenceUtil
import cn.com.daltator.sfa.utils.ImageCompressV2Util
import cn.com.daltator.sfa.utils.ImageInfoUtil
import cn.com.daltator.sfa.utils.ImageSelectorUtil
import cn.com.daltator.sfa.utils.JumpItem
import cn.com.daltator.sfa.utils.MapNavUtils
import cn.com.daltator.sfa.utils.PublicFileUtil
import cn.com.daltator.sfa.utils.PublicUtil
import cn.com.daltator.sfa.utils.UmentEventTools
import cn.com.daltator.sfa.utils.ViewUtil
import cn.com.daltator.sfa.utils.location.AppLocationUtil
import cn.com.daltator.sfa.utils.location.GDLocationUtil
import cn.com.daltator.sfa.utils.LocationUtil.Companion.LocationAmpBaiduParam
import cn.com.daltator.sfa.utils.picupload.PicPathMd5Util
import cn.com.daltator.sfa.utils.picupload.PicUploadUtil
import cn.com.daltator.sfa.utils.picupload.PictureUploadService

import com.alibaba.fastjson.JSON
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.PoiItem
import com.bluemoon.lib_sdk.utils.KeyBoardUtil
import com.bluemoon.umengshare.ShareListener
import com.bluemoon.umengshare.ShareModel
import com.bonree.sdk.agent.engine.external.ActivityInfo
import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import cz.msebera.android.httpclient.Header

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Besides the base web-view activity, the class fills three callback roles. As IHttpResponse it
 * receives results from the handlers built by getHandler. As MapChooseClick it receives row clicks
 * from the navigation dialog. As ISFABusinessBridge it receives page-to-native calls, which
 * handleJSConnect routes to it before the base class.
 */
open class WebViewActivity : BaseX5WebViewActivity(), IHttpResponse, InfoWinAdapter.MapChooseClick, ISFABusinessBridge {
    /**
     * Holds state that must outlive one bridge call until its result arrives: upload options,
     * uploaded URLs and MD5s, the pending orientation callback and the active download task. It is
     * obtained through viewModels, so it is scoped to this activity.
     */
    val vm: WebViewViewModel by viewModels()

    /**
     * Both values are read again on every access, from two different ClientStateManager classes,
     * and setAppInfo sends them to the page as token and device token.
     */
    override val token: String get() = ClientStateManager.getLoginToken()
    override val clientId: String get() = cn.com.daltator.sfa.utils.manager.ClientStateManager.getClientId()
    /**
     * onDownFile saves files under this folder; when it is null or empty, the URL is opened in a
     * browser instead.
     */
    override val downPath: String
        get() = FileUtil.getPathDown()
    override val isUseDownloadManager: Boolean
        get() = false

    /**
     * Prefixes the urlCode values that nativeJump recognises: with "wbsfa", the inspect-map code
     * must be "wbsfa__inspectMap". setAppInfo also reports it to the page.
     */
    override val source: String?
        get() = "wbsfa"

    /**
     * Passed to WXMiniManager by both openWxMini and shareWxMini.
     */
    override val wxAppId: String
        get() = "YOUR_WX_APP_ID"

    /**
     * initTop calls ViewUtil.initTop only while this is true.
     */
    override val isFixTop: Boolean
        get() = true

    /**
     * Tracing starts before super.onCreate and the end marker follows it, so the measured span
     * includes the base class's creation work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * HTTP outcomes from handlers made by getNewHandler arrive in these four callbacks and are
     * ignored here; only onErrorResponse, further down, reacts by showing the server's message.
     */
    override fun onFailureResponse(requestCode: Int, t: Throwable) {

    }

    override fun onFinishResponse(requestCode: Int) {

    }

    override fun onSuccessException(requestCode: Int, t: Throwable) {

    }

    override fun onSuccessResponse(requestCode: Int, jsonString: String, result: ResultBase) {

    }

    /**
     * Returns a handler that reports to this activity and shows the wait dialog for the life of
     * the request. The request code is echoed back in every callback, and clazz is the class the
     * response body is parsed into.
     */
    fun getNewHandler(requestcode: Int, clazz: Class<*>): WithContextTextHttpResponseHandler{
        return getHandler(requestcode, clazz, this, true)
    }

    /**
     * Wraps a text response handler so each HTTP request ends in exactly one result callback on
     * iHttpResponse (success, server error, parse exception or failure), followed by
     * onFinishResponse.
     */
    private fun getHandler(requestcode: Int, clazz: Class<*>, iHttpResponse: IHttpResponse, isShowDialog: Boolean): WithContextTextHttpResponseHandler{
        return object : WithContextTextHttpResponseHandler(this, requestcode, clazz) {
            override fun onStart() {
                super.onStart()
                // Only opened when isShowDialog is set; onFinish closes it under the same
                // condition, so the two stay paired.
                if (isShowDialog) showWaitDialog(false)
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseString: String) {
                try {
                    // The body is parsed into clazz and then cast to ResultBase, so clazz must be
                    // ResultBase or a subclass. A parse error or a failing cast ends up in
                    // onSuccessException, not in onErrorResponse.
                    val result = JSON.parseObject(responseString, clazz) as ResultBase
                    // A well-formed body can still report a business failure; isSuccess decides
                    // between the success and error callbacks.
                    if (result.isSuccess) {
                        iHttpResponse.onSuccessResponse(requestcode, responseString, result)
                    } else {
                        iHttpResponse.onErrorResponse(requestcode, result)
                    }
                } catch (e: Exception) {
                    iHttpResponse.onSuccessException(requestcode, e)
                }
            }

            /**
             * Network and HTTP status failures pass only the throwable on; the response body is
             * dropped.
             */
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseString: String?, throwable: Throwable) {
                iHttpResponse.onFailureResponse(requestcode, throwable)
            }

            /**
             * onFinish runs after both success and failure. Hiding the dialog here keeps it
             * balanced with onStart whichever way the request ends.
             */
            override fun onFinish() {
                super.onFinish()
                if (isShowDialog) hideWaitDialog()
                iHttpResponse.onFinishResponse(requestcode)
            }
        }
    }

    /**
     * Delivered on the main thread. It answers the callback name that sfaScan stored in
     * scanCallbackName, after wrapping the scanned code with getQRCode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ScanEvent) {
        val param = getQRCode(event.code, null)
        requestResult(scanCallbackName, param)
    }

    /**
     * Monitoring markers wrap super.onPause, and the analytics page timer is paused after it;
     * onResume below mirrors this order.
     */
    override fun onPause() {
        ActivityInfo.pauseActivity(javaClass.name);
        super.onPause()
        MobclickAgent.onPause(this)
        ActivityInfo.endPauseActivity(javaClass.name);
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name);
        ActivityInfo.resumeActivity(javaClass.name);
        super.onResume()
        MobclickAgent.onResume(this)
        ActivityInfo.endResumeTrace(javaClass.name);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * These lifecycle overrides only place monitoring start and end markers around the super call.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns();
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name);
        super.onStop()
    }

    /**
     * Created by showNavigateDialog and dismissed by onClick; onClick uses !!, so it relies on the
     * dialog having been shown first.
     */
    private var mMapChooseDialog: Dialog? = null

    /**
     * Created lazily by the first call to openWxMini or shareWxMini, then reused for the life of
     * the activity.
     */
    private var miniManager: WXMiniManager? = null

    /**
     * wxMINI must be non-null (!!). Whatever WXMiniManager.openWxMini returns is handed unchanged
     * to the page's callback.
     */
    override fun openWxMini(webView: WebView?, wxMINI: MiniItem?, callbackName: String?) {
        if (miniManager == null) {
            miniManager = WXMiniManager(this)
        }
        val bean = miniManager!!.openWxMini(
            WXMiniItem(
                wxMINI!!.miniprogramType,
                wxMINI.userName,
                wxMINI.path
            ),
            wxAppId
        )
        JsUtil.runJsMethod(webView, callbackName, bean)
    }

    /**
     * Shared by nativeJump and onActivityResult. The map-picking, inspect-plan and performance
     * results all reply to this one name, so a second nativeJump issued before a result returns
     * redirects that result to the newer callback.
     */
    private var nativeJumpCallbackName: String? = null
    /**
     * jumpItem is JSON parsed into JumpItem. Only non-"outUrl" types are handled here, and urlCode
     * is matched against the source-prefixed codes. A parse error, or a missing field hit inside a
     * branch, is caught and logged, and the page gets no callback.
     */
    override fun nativeJump(jumpItem: String?, callbackName: String?) {
        try {
            nativeJumpCallbackName = callbackName
            val param = FastJsonInstrumentation.parseObject(jumpItem, JumpItem::class.java)
            if ("outUrl" != param.urlType) {
                if (param.urlCode == "${source}__inspectMap") {
                    val addresses = JSON.parseArray(param.urlParam.storeList, Address::class.java)
                    // An empty store list opens nothing and sends nothing back.
                    if (addresses.size > 0) QcMapActivity.actStart(this@WebViewActivity, addresses)
                } else if (param.urlCode == "${source}__selectStoreAMap") {
                    val intent = Intent(this@WebViewActivity, LocationActivity::class.java)
                    // Each configList entry contributes its id to type_config: entries with ids A
                    // and B send ["A","B"]. With no entries, the extra is left out.
                    if (param.urlParam != null && param.urlParam.configList != null && param.urlParam.configList.size > 0) {
                        val types = ArrayList<String>()
                        for (map in param.urlParam.configList) {
                            types.add(map.id)
                        }
                        intent.putStringArrayListExtra("type_config", types)
                    }
                    intent.putExtra("LOG_ON", false)// 是否需要将定位信息打印到控制台
                    // The picked POI returns through onActivityResult under RC_GET_MAP_POI and is
                    // sent to nativeJumpCallbackName.
                    startActivityForResult(intent, RC_GET_MAP_POI)
                } else if (param.urlCode == "${source}__performanceAppraisal") {
                    val jumpParam: MutableMap<String, Any> = HashMap()
                    jumpParam["pageName"] = param.urlCode
                    jumpParam["pageParams"] = param.urlParam
                } else if (param.urlCode == "${source}__inspectPlanMap") {
                    // Passes the raw jumpItem string on, not the parsed object. The planning
                    // screen's paramsJson string comes back under RC_INSPECT_PLAN.
                    MapCheckPlanningActivity.actStart(this, jumpItem!!, RC_INSPECT_PLAN)
                } else if (param.urlCode.equals("${source}__selectAddressAMap")) {
                    val intent = Intent(this@WebViewActivity, LocationActivity::class.java)
                    intent.putExtra("LOG_ON", false)// 是否需要将定位信息打印到控制台
                    // Unlike the store picker, no type_config is sent and type is 0. Its result
                    // code RC_GET_MAP_POI_2 is handled exactly like RC_GET_MAP_POI.
                    intent.putExtra("type", 0)
                    startActivityForResult(intent, RC_GET_MAP_POI_2)
                } else if (param.urlCode == "${source}__goBackHome") {
                    // Only broadcasts the event; the page's callback is not answered.
                    EventBusManager.post(NoMenuRightEvent(fromWeb = true))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            X5LogUtil.d("nativejump param is error")
        }
    }

    /**
     * WeChat sharing needs the thumbnail as bytes, so Glide first downloads thumbUrl to a file. If
     * that load fails, only a toast is shown and the page's callback is never called. wxMINI must
     * be non-null.
     */
    override fun shareWxMini(webView: WebView?, wxMINI: MiniItem?, callbackName: String?) {
        if (miniManager == null) {
            miniManager = WXMiniManager(this)
        }
        Glide.with(applicationContext).load(wxMINI!!.thumbUrl)
            .downloadOnly(object : SimpleTarget<File>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    ToastUtil.toast(this@WebViewActivity, R.string.mini_share_fail)
                }

                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    // The downloaded thumbnail becomes the byte array passed as the last
                    // WXMiniItem argument.
                    val bytes: ByteArray = WXMiniUtil.fileToBytes(resource)
                    val isShared = miniManager!!.shareWXMini(
                        WXMiniItem(
                            wxMINI.miniprogramType,
                            wxMINI.userName,
                            wxMINI.path,
                            wxMINI.webpageUrl,
                            wxMINI.title,
                            wxMINI.description,
                            bytes
                        ),
                        wxAppId
                    )
                    // Sends the boolean returned by shareWXMini to the page.
                    JsUtil.runJsMethod(webView, callbackName, isShared)
                }
            })
    }

    /**
     * 获取图片
     * @param requestCode 请求code
     * @param isMultiple  是否多选
     */
    override fun openChooseImage(requestCode: Int, isMultiple: Boolean) {
        // Allows at most 9 images. requestCode is not used; the selection is delivered straight to
        // setReceiveValue through the listener, not through onActivityResult.
        ImageSelectorUtil.selectImage(this, isMultiple, 9, true, true, null, object :
            ImageSelectorUtil.OnImageSelectListener {
            override fun onImageSelected(imagePaths: ArrayList<String>?, infoList: List<Any>?) {
                if (imagePaths == null) {
                    setReceiveValue(null)
                } else {
                    showWaitDialog(false)
                    // Selected images are compressed with the arguments 1080, 1920 and 60. The
                    // wait dialog opened just before is closed in the completion lambda, before
                    // the file URIs are returned.
                    ImageCompressV2Util.compressPic(
                        this@WebViewActivity,
                        ArrayList(imagePaths),
                        { compressPaths ->
                            hideWaitDialog()
                            setReceiveValue(compressPaths.map { Uri.fromFile(File(it)) }.toTypedArray())
                        },
                        1080,
                        1920,
                        60
                    )
                }
            }
        }, false, null, 0, 0)
    }

    /**
     * 从X5中获取数据
     * @param requestCode 获取数据的请求
     * @param intent      页面返回的intent
     * @param isMulti     是否是多选
     */
    override fun getResultImage(requestCode: Int, intent: Intent?, isMulti: Boolean): Array<Uri?> {
        val infos = ImageSelectorUtil.getResultDataInActivityResult(intent)
        val result = arrayOfNulls<Uri>(infos.size)
        for (i in infos.indices) {
            val pathInfo = infos[i]
            if (pathInfo.startsWith("/")) {
                result[i] = Uri.fromFile(File(infos[i]))
            } else {
                result[i] = Uri.parse(infos[i])
            }
        }
        return result
    }

    /**
     * Opens another instance of this same activity class, so a nested page gets the same bridge
     * handling.
     */
    override fun newWebView(url: String?, title: String?, showBottom: Boolean, titleStyle: TitleStyle?) {
        BaseSimpleWebViewActivity.startAction(
            this,
            url,
            title,
            showBottom,
            titleStyle,
            null,
            null,
            WebViewActivity::class.java
        )
    }

    override fun openScanView(
        title: String?,
        isShowLight: Boolean,
        isShowHistory: Boolean,
        selectCode: String?,
        requestCode: Int
    ) {
        // Only the title, light flag and request code are forwarded; the history flag and
        // selectCode are not used.
        PublicUtil.openScanCard(this, title, isShowLight, requestCode)
    }

    /**
     * The page's callback receives true on success, and false on cancel or error; the start event
     * is only logged. Replies go to the activity's webView property.
     */
    override fun share(shareItem: ShareItem?, callbackName: String?) {
        BMShareUtil.shareWebView(this, shareItem, object : ShareListener {
            override fun shareStart(platform: SHARE_MEDIA, platformName: String, shareModel: ShareModel) {
                LogUtils.i("shareStart")
            }

            override fun shareSuccess(platform: SHARE_MEDIA, platformName: String, shareModel: ShareModel) {
                JsUtil.runJsMethod(webView, callbackName, true)
            }

            override fun shareCancel(platform: SHARE_MEDIA, platformName: String, shareModel: ShareModel) {
                JsUtil.runJsMethod(webView, callbackName, false)
            }

            override fun shareError(
                platform: SHARE_MEDIA,
                platformName: String,
                shareModel: ShareModel,
                errorMessage: String
            ) {
                JsUtil.runJsMethod(webView, callbackName, false)
            }
        })
    }

    /**
     * Request codes that onActivityResult uses to route results; they must stay distinct from one
     * another and from the 0x1111 used by sfaScan.
     */
    companion object {
        private const val RC_PERFORMANCE = 768
        private const val RC_SIGNATURE = 769
        private const val RC_INSPECT_PLAN = 770
        private const val RC_CUSTOM_CAMERA = 765
        private const val RC_GET_MAP_POI = 767
        private const val RC_GET_MAP_POI_2 = 7671// 选择地址的请求码
        /**
         * Both overloads require a non-null context (!!) and open this class through the base
         * helper. The second also forwards a WorkOrderItem in the slot the first leaves null.
         */
        @JvmStatic
        fun startAction(context: Activity?, url: String?, title: String?) {
            BaseSimpleWebViewActivity.startAction(
                context!!,
                url,
                title,
                null,
                null,
                WebViewActivity::class.java
            )
        }

        @JvmStatic
        fun startAction(context: Activity?, url: String?, title: String?, item: WorkOrderItem?) {
            BaseSimpleWebViewActivity.startAction(
                context!!,
                url,
                title,
                null,
                item,
                WebViewActivity::class.java
            )
        }
    }

    /**
     * The code "signature" is handled locally: the signature screen writes into the temp folder,
     * and its result returns under RC_SIGNATURE. Every other code goes to PublicLinkManager with
     * the page's own request code.
     */
    override fun publicLink(mWebView: WebView?, urlType: String?, code: String?, requestCode: Int) {
        // 如果是签字，直接调取签字系统
        if ("signature" == code) {
            SignatureActivity.startAct(this, FileUtil.getPathTemp(), RC_SIGNATURE)
        } else {
            PublicLinkManager.gotoPage(this, urlType, code, requestCode)
        }
    }

    // 获取公共链接页面的返回结果
    override fun getLinkResult(intent: Intent?): BaseParam {
        // intent must be non-null. A missing pdfCode extra reads as 0, and the returned bean
        // always reports success.
        val pdfCode = intent!!.getIntExtra("pdfCode", 0)
        return PublicLinkManager.ResultBean(true, pdfCode)
    }

    // 设置标题栏的样式
    override val titleStyle: TitleStyle
        get() = TitleStyle(
            ContextCompat.getColor(this, R.color.title_background),
            ContextCompat.getColor(this, R.color.title_background),
            0,
            0
        )

    /**
     * Only shows the token-expired dialog; callbackName is not answered.
     */
    override fun logout(mWebView: WebView?, callbackName: String?) {
        DialogUtil.showTokenExpireDialog(this)
    }

    /**
     * Rebroadcasts just the two flags as a ScanResultEvent; the code type and value are not
     * forwarded.
     */
    override fun scanFeedback(
        mWebView: WebView?,
        isSuccess: Boolean,
        isFailBack: Boolean,
        codeType: String?,
        codeValue: String?
    ) {
        EventBus.getDefault().post(ScanResultEvent(isSuccess, isFailBack))
    }

    override fun voiceReminder(mWebView: WebView?, playText: String?, callbackName: String?) {
        SpeakManager.getInstance().startSpeaking(this, playText)
    }

    /**
     * The code type is stored as the callback name that onMessageEvent(ScanEvent) later answers.
     * 0x1111 is the request code for the scan screen.
     */
    override fun sfaScan(codeType: String?) {
        scanCallbackName = codeType
        XScanActivity.actStart(this, null, 0x1111)
    }

    override fun sfaPersonal(callbackName: String?) {
    }

    /**
     * When isWgs84 is set, the point becomes the marker for an external navigation app picked from
     * a dialog. Otherwise the in-app MapActivity shows it. The Float parameters keep about seven
     * significant digits, so a longitude of 121.4737 keeps about four decimals before widening to
     * Double.
     */
    override fun mapNavigation(webView: WebView?, longitude: Float, latitude: Float, address: String?, houseNumber: String?,
                               isWgs84: Boolean, callbackName: String?) {
        if (isWgs84) {
            endMarker = MarkerOptions().apply {
                position(LatLng(latitude.toDouble(), longitude.toDouble()))
                title(address)
            }
            // endMarker must be assigned before the dialog opens, because onClick reads it when a
            // row is tapped.
            showNavigateDialog()
        } else {
            MapActivity.startAct(
                this,
                MapMarker(address, houseNumber, latitude.toDouble(), longitude.toDouble())
            )
        }
    }

    /**
     * Missing or unparsable numbers become zero: radius "abc" posts 0f and frequency null posts 0.
     * Only the exact locationType "in" sends true. callbackName is not answered.
     */
    override fun alertAroundStore(webView: WebView?, locationType: String?, latitude: String?, longitude: String?,
                                  radius: String?, frequency: String?, callbackName: String?) {
        // 进店开启离店打卡提醒（MainActivity 启动 LocationService），其余类型关闭
        EventBusManager.post(LocationEvent("in" == locationType, latitude?.toDoubleOrNull() ?: 0.0,
            longitude?.toDoubleOrNull() ?: 0.0, radius?.toFloatOrNull() ?: 0f, frequency?.toLongOrNull() ?: 0))
    }

    override fun chooseCity(mWebView: WebView?, province: String?, city: String?, callbackName: String?) {
    }

    /**
     * Builds a bottom dialog listing only the navigation apps installed on the device, with the
     * ids 1 to 3 that onClick's branches test, plus a cancel row with id 4 that matches no branch.
     * If none are installed, a toast is shown and no dialog is created.
     */
    private fun showNavigateDialog() {
        val list = ObservableArrayList<MapNameBean>()

        if (MapNavUtils.isAppInstalled(this, "com.autonavi.minimap")) {
            list.add(MapNameBean(1, getString(R.string.amap_map)))
        }
        if (MapNavUtils.isAppInstalled(this, "com.baidu.BaiduMap")) {
            list.add(MapNameBean(2, getString(R.string.baidu_map)))
        }
        if (MapNavUtils.isAppInstalled(this, "com.tencent.map")) {
            list.add(MapNameBean(3, getString(R.string.tencent_map)))
        }

        if (list.isEmpty()) {
            Toast.makeText(this, getString(R.string.not_find_map), Toast.LENGTH_SHORT).show()
            return
        }

        mMapChooseDialog = Dialog(this, R.style.Map_BottomDialog2)
        val dataBinding = DataBindingUtil.inflate<MapBottomDialog3Binding>(
            layoutInflater,
            R.layout.map_bottom_dialog3, null, false
        )
        // The cancel row is added after the empty check, so a dialog holding only cancel is never
        // shown.
        list.add(MapNameBean(4, getString(R.string.btn_cancle)))
        dataBinding.list = list
        dataBinding.act = this
        // Binding act to this lets the layout's rows call onClick.
        mMapChooseDialog!!.setContentView(dataBinding.root)
        val window = mMapChooseDialog!!.getWindow()!!
        window.setGravity(Gravity.BOTTOM)
        val lp = window.getAttributes()
        lp.x = 0
        lp.y = 0
        // Bottom gravity, zero offsets and full screen width make the dialog span the bottom edge
        // of the screen.
        lp.width = resources.displayMetrics.widthPixels
        dataBinding.root.measure(0, 0)
        window.setAttributes(lp)
        mMapChooseDialog!!.show()
    }

    /**
     * Set by mapNavigation and read by onClick as the navigation target; null until mapNavigation
     * has run with isWgs84 set.
     */
    private var endMarker: MarkerOptions? = null

    /**
     * Every row, cancel included, dismisses the dialog after any app launch.
     */
    override fun onClick(position: Int) {
        when (position) {
            1 -> MapNavUtils.openAmap(this, null, endMarker)
            2 -> MapNavUtils.openBaiduMap(this, null, endMarker)
            3 -> MapNavUtils.openTencentMap(this, null, endMarker)
        }
        mMapChooseDialog!!.dismiss()
    }

    /**
     * H5获取发票的回调
     */
    protected var getInvoiceCallbackName: String? = null
    /**
     * The page's param JSON is parsed into a WeChat choose-card request. The card type is forced
     * to invoice and multi-select is turned on, overriding the page's values. A failed checkArgs
     * and a parse exception both answer the same parameter-error DataParam string, and a missing
     * WeChat app answers a different message. On success, the answer comes later through
     * onMessageEvent(GetWXInoviceEvent), using the callback name saved here.
     */
    override fun getInvoice(mWebView: WebView?, param: String?, callbackName: String?) {
        getInvoiceCallbackName = callbackName
        try {
            val cardParam = FastJsonInstrumentation.parseObject(
                param,
                ChooseCardFromWXCardPackage.Req::class.java
            )
            cardParam.cardType = "INVOICE"// 卡券类型：发票
            cardParam.canMultiSelect = "1" // or "0"，canMultiSelect为 "1” 时，表示可多选，为 “0” 时，表示单选，默认为 “0”
            if (cardParam.checkArgs()) {
                val api = WXAPIFactory.createWXAPI(
                    this,
                    "YOUR_WX_APP_ID"
                )
                // The app is registered before isWXAppInstalled and sendReq are called.
                api.registerApp("YOUR_WX_APP_ID")
                if (api.isWXAppInstalled()) {
                    api.sendReq(cardParam)
                } else {
                    JsUtil.runJsMethod(
                        webView, callbackName, DataParam(false, "未安装微信", null).toString()
                    )
                }
            } else JsUtil.runJsMethod(
                webView, callbackName, DataParam(false, "获取发票参数错误", null).toString()
            )
        } catch (e: Exception) {
            JsUtil.runJsMethod(
                webView, callbackName, DataParam(false, "获取发票参数错误", null).toString()
            )
        }
    }

    /**
     * The target path comes from downPath, the URL and the file name. An existing file is reused
     * without downloading and reported through downSuccess. URLs containing ".txt" go through the
     * Retrofit helper. All other URLs go through a FileDownloadTask kept in the view model, with
     * the wait dialog shown until it completes, is cancelled or fails.
     */
    override fun onDownFile(url: String?, fileName: String?, mimeType: String?, isOpen: Boolean, callbackName: String?) {
        if (!downPath.isNullOrEmpty()) {
            val localFile = X5DownUtil.getFilePath(
                downPath,
                url,
                fileName
            )
            if (File(localFile).exists()) {
                downSuccess(localFile, isOpen, callbackName)
            } else {
                // Only one FileDownloadTask may run at a time; a second request just shows the
                // downloading toast and gets no callback. The Retrofit branch does not take part
                // in this check.
                if (vm.fileDownloadTask != null && vm.fileDownloadTask!!.isDownloading) {
                    ToastUtil.toast(this, R.string.down_ing)
                    return
                }
                // This is a substring match, so a URL such as ".../a.txt?v=1" also takes the
                // Retrofit branch.
                if (url != null && url.contains(".txt")) {
                    FileDownloadUtil.downloadFileByRetrofit(url) { success, localFilePath ->
                        hideWaitDialog()
                        if (success) {
                            downSuccess(localFilePath, isOpen, callbackName)
                        } else {
                            JsUtil.runJsMethod(webView, callbackName, false)
                            ToastUtil.toast(this, R.string.down_fail)
                        }
                    }
                } else {
                    // Kept in the view model so the isDownloading check above sees it and
                    // onDestroy can cancel it.
                    vm.fileDownloadTask = FileDownloadTask.newTask(
                        url,
                        File(downPath),
                        X5DownUtil.getFileName(url, fileName),
                        object : FileDownloadTask.OnDownloadListener {
                            override fun onProgress(progress: Int) {

                            }

                            override fun onComplete(localFilePath: String) {
                                hideWaitDialog()
                                downSuccess(localFilePath, isOpen, callbackName)
                            }

                            // A cancelled download only closes the dialog; the page's callback is
                            // not answered.
                            override fun onCancel() {
                                hideWaitDialog()
                            }

                            override fun onError(errorMsg: String?) {
                                JsUtil.runJsMethod(webView, callbackName, false)
                                hideWaitDialog()
                                ToastUtil.toast(this@WebViewActivity, R.string.down_fail)
                            }
                        }
                    )
                    showWaitDialog(false)
                    vm.fileDownloadTask!!.start()
                }
            }
        } else {//用浏览器打开
            JsUtil.openUrl(this, url)
        }
    }

    /**
     * Opens the file or shows a success toast, depending on isOpen; either way the page's callback
     * receives true.
     */
    private fun downSuccess(localFile: String, isOpen: Boolean, callbackName: String?) {
        if (isOpen) {
            X5DownUtil.openFile(this, localFile, null)
        } else {
            ToastUtil.toast(this, R.string.down_success)
        }
        JsUtil.runJsMethod(webView, callbackName, true)
    }

    /**
     * Forwards the event's payload to the callback saved by getInvoice; that name is null if
     * getInvoice has not run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GetWXInoviceEvent) {
        JsUtil.runJsMethod(webView, getInvoiceCallbackName, event.param)
    }

    /**
     * Builds the offline upload result. Each entry must be "path,md5", since both vs[0] and vs[1]
     * are read: "/c/p1.jpg,ab12" gives URL localImagePathKey + "/c/p1.jpg" and MD5 "ab12". Those
     * prefixed URLs are what shouldInterceptRequest later serves from disk.
     */
    private fun offlineModeResultHandle(infoList: ArrayList<String>) {
        val iUploadParam = NativeUploadParam()
        iUploadParam.isSuccess = true
        if (vm.mNativeUploadNeedBase64) {
            // Base64 is built from vm.needUploadFilePaths, the captured files, not from the paths
            // in infoList.
            iUploadParam.base64Array = FileUtil.getBase64Array(this, vm.needUploadFilePaths)
        }
        val urls = ArrayList<String>()
        val paths = ArrayList<String>()
        val md5s = ArrayList<String>()
        for (s in infoList) {
            val vs = s.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val path = vs[0]
            val md5 = vs[1]
            urls.add(vm.localImagePathKey + path)
            paths.add(path)
            md5s.add(md5)
        }
        iUploadParam.filePath = urls
        iUploadParam.md5List = md5s
        // 需要返回图片信息
        if (vm.mNeedPicInfo) {
            // Image info is gathered asynchronously, and the page is answered only inside the
            // lambda, once picInfo is filled.
            ImageInfoUtil.getPicInfos(this, paths) { picInfo ->
                iUploadParam.picInfo = picInfo
                JsUtil.runJsMethod(webView, vm.mNativeUploadCallbackName, iUploadParam)
            }
        } else {
            JsUtil.runJsMethod(webView, vm.mNativeUploadCallbackName, iUploadParam)
        }
    }

    /**
     * Reads vm.picUrls and vm.picMd5s, which uploadFiles assigns just before calling this; the
     * callback name is the one nativeUpload stored.
     */
    private fun nativeUploadCallbackToH5() {
        val iUploadParam = NativeUploadParam()
        iUploadParam.picUrlArray = vm.picUrls
        iUploadParam.md5List = vm.picMd5s
        iUploadParam.isSuccess = true
        if (vm.mNativeUploadNeedBase64) {
            iUploadParam.base64Array = FileUtil.getBase64Array(this, vm.needUploadFilePaths)
        }
        // 需要返回图片信息
        if (vm.mNeedPicInfo) {
            ImageInfoUtil.getPicInfos(this, vm.needUploadFilePaths) { picInfo ->
                iUploadParam.picInfo = picInfo
                JsUtil.runJsMethod(webView, vm.mNativeUploadCallbackName, iUploadParam)
            }
        } else {
            JsUtil.runJsMethod(webView, vm.mNativeUploadCallbackName, iUploadParam)
        }
    }

    /**
     * Server-side business errors from getHandler land here and are shown to the user; the page is
     * not told.
     */
    override fun onErrorResponse(requestCode: Int, result: ResultBase) {
        ViewUtil.showErrorMsg(this@WebViewActivity, result)
    }

    /**
     * For "in", a geofence is registered and a description is saved, joined with underscores: lat
     * 31.2, lng 121.5, gpsType "gcj02", radius 100f and storeCode "S1" store
     * "31.2_121.5_gcj02_100.0_S1_" plus the current date. Any other code clears the saved value
     * and removes the fence. A null gpsType or storeCode throws at !!, and the catch answers
     * BaseParam(false). The success paths send no callback.
     */
    override fun inOrOutStore(mWebView: WebView?, code: String?, lat: Double, lng: Double, gpsType: String?, radius: Float,
                              storeCode: String?, callbackName: String?) {
        try {
            if ("in" == code) { //进店
                GeoFenceUtil.addGeoFence(this, lat, lng, gpsType!!, radius, storeCode!!)
                ClientStateManager.setGeoFence(lat.toString() + "_" + lng + "_" + gpsType + "_" + radius + "_" + storeCode + "_" + DateUtil.getCurrentDate())
            } else {
                ClientStateManager.setGeoFence(null)
                GeoFenceUtil.removeGeoFence(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            requestResult(callbackName, BaseParam(false))
        }
    }

    /**
     * The ISFABusinessBridge default handling is tried first; only when it returns false does the
     * base web-view activity get the call.
     */
    override fun handleJSConnect(mWebView: WebView?, method: String?, url: String?, isHasFUrl: Boolean?, params: Map<String, String>,
                                 data: String?, callbackName: String?): Boolean {
        return if (super<ISFABusinessBridge>.handleJSConnect(
                mWebView,
                method,
                url,
                isHasFUrl,
                params,
                data,
                callbackName
            )
        ) true else super<BaseX5WebViewActivity>.handleJSConnect(mWebView, method, url, isHasFUrl, params, data, callbackName)
    }

    /**
     * super runs first, then the share SDK's result handling. RC_PERFORMANCE is answered true
     * whatever the result code. Every other code needs RESULT_OK, so a cancelled screen leaves its
     * page callback unanswered.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this@WebViewActivity).onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_PERFORMANCE) {
            JsUtil.runJsMethod(webView, nativeJumpCallbackName, true)
            return
        }
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            RC_CUSTOM_CAMERA -> if (data != null) {
                // The camera returns its file list under "data"; upload starts only when that list
                // is non-empty.
                vm.needUploadFilePaths = data.getStringArrayListExtra("data")
                if (vm.needUploadFilePaths != null && !vm.needUploadFilePaths!!.isEmpty()) {
                    uploadFiles()
                }
            }
            // The signature image is converted to Base64, and only the first entry is sent to
            // linkCallbackName; an empty conversion sends false instead.
            RC_SIGNATURE -> if (data != null) {
                val filePath = data.getStringExtra("filePath")
                val path = ArrayList<String?>()
                path.add(filePath)

                val base64Array = FileUtil.getBase64Array(this@WebViewActivity, path)
                if (base64Array != null && base64Array.size > 0) {
                    JsUtil.runJsMethod(webView, linkCallbackName, PublicLinkParam(base64Array[0] as String))
                } else {
                    JsUtil.runJsMethod(webView, linkCallbackName, false)
                }
            }
            RC_GET_MAP_POI-> {
                // data and the "AddressBean" extra are expected to be present. The POI is reshaped
                // into GdStoreParam before being sent to nativeJumpCallbackName.
                val poiItem = data!!.getParcelableExtra<PoiItem>("AddressBean")
                val addressBean = GdStoreParam(poiItem)
                JsUtil.runJsMethod(webView, nativeJumpCallbackName, addressBean)
            }
            RC_INSPECT_PLAN-> {
                // The planning screen's JSON string is passed to the page as it is; a missing
                // extra passes null.
                val paramsJson = data?.getStringExtra("paramsJson")
                requestResult(nativeJumpCallbackName, paramsJson)
            }
            RC_GET_MAP_POI_2-> {
                val poiItem = data!!.getParcelableExtra<PoiItem>("AddressBean")
                val addressBean = GdStoreParam(poiItem)
                JsUtil.runJsMethod(webView, nativeJumpCallbackName, addressBean)
            }
        }
    }

    /**
     * Every option is stored in the view model so that uploadFiles, and the retry after a
     * watermark failure, can read them later. Store info is then taken from params and the camera
     * or album is opened. The result arrives later, through onActivityResult (camera) or the
     * selector listener (album), and both lead to uploadFiles.
     */
    override fun nativeUpload(
        mWebView: WebView?, mode: Int, amount: Int, maxFileSize: Int, needBase64: Boolean,
        isOfflineMode: Boolean, isSystemAlbum: Boolean, isNeedPicInfo: Boolean, needMoire: Boolean,
        needFaceRecognition: Boolean, needFaceIdWithCar: Boolean, params: String?,
        defaultBackCamera: Boolean, checkedMd5List: String?, canSetGrid: Boolean, canSetHorizontal: Boolean,
        needSlogan: Boolean, photoMode: Int, checkSku: Boolean, canSetCompress: Boolean, checkRepeat: Boolean,
        isAddWaterMark: Boolean, options: String?, callbackName: String?
    ) {
        vm.mNativeUploadMode = mode
        vm.mNativeUploadAmount = amount
        vm.mNativeUploadMaxSize = maxFileSize
        vm.mNativeUploadCallbackName = callbackName
        vm.mNativeUploadNeedBase64 = needBase64
        vm.mIsOfflineMode = isOfflineMode
        vm.mNativeUploadIsSystemAlbum = isSystemAlbum
        vm.mNeedPicInfo = isNeedPicInfo
        vm.mNeedMoire = needMoire
        vm.mNeedFaceId = needFaceRecognition
        vm.mNeedFaceIdWithCar = needFaceIdWithCar
        vm.mNativeUploadParams = params
        vm.mDefaultFrontCamera = defaultBackCamera
        vm.mCheckedMd5List = checkedMd5List
        vm.mNeedGrid = canSetGrid
        vm.mNeedHorizontal = canSetHorizontal
        vm.mNeedSlogan = needSlogan
        vm.mPhotoMode = photoMode
        vm.mNeedSku = checkSku
        vm.mNeedCompress = canSetCompress
        vm.isAddWaterMask = isAddWaterMark
        vm.options = options
        try {
            var storeName: String? = null
            // Store code and camera store info are reset first, so values from an earlier call do
            // not carry over when params has none.
            vm.mStoreCode = ""
            CustomCameraUtil.updateStoreInfo(null, null)
            // Only brace-wrapped params are parsed: {"storeCode":"S1","storeName":"Shop"} sets
            // mStoreCode to "S1" and passes both values to CustomCameraUtil. A JSON error is
            // caught and the reset values stay in place.
            if (params != null && params.startsWith("{") && params.endsWith("}")) {
                val jsonObject = JSONObject(params)
                if (jsonObject.has("storeCode")) {
                    val storeCode = jsonObject.getString("storeCode")
                    vm.mStoreCode = storeCode
                }
                if (jsonObject.has("storeName")) {
                    storeName = jsonObject.getString("storeName")
                }
                CustomCameraUtil.updateStoreInfo(vm.mStoreCode, storeName)
                if (needSlogan) {
                    if (jsonObject.has("sloganText")) {
                        jsonObject.getString("sloganText")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Mode 0, or any call without the system-album flag, opens the custom camera. Otherwise
        // the album selector opens: isSystemAlbum true, mode 1 and amount 3 gives multi-select
        // with at most 3 images.
        if (!isSystemAlbum || mode == 0) {
            CustomCameraUtil.open(
                this, RC_CUSTOM_CAMERA, mode == 0,
                vm.mDefaultFrontCamera, amount, mode != 1, checkedMd5List
            )
        } else ImageSelectorUtil.selectImage(this, amount > 1, amount, mode == 2, true, null,
            object : ImageSelectorUtil.OnImageSelectListener {
                // Album picks bypass onActivityResult and upload directly; a null or empty
                // selection gets no callback.
                override fun onImageSelected(p0: ArrayList<String>?, p1: List<Any>?) {
                    vm.needUploadFilePaths = p0
                    if (vm.needUploadFilePaths?.isNotEmpty() == true) uploadFiles()
                }
            }, true, null, 0, 0)
    }

    /**
     * Uploads vm.needUploadFilePaths with the stored options, then handles four outcomes. A
     * watermark failure reruns nativeUpload with the same options and offline mode forced off,
     * which opens the capture screen again. Success stores the URLs and MD5s, answers the page and
     * records each path with its MD5. An offline result goes to offlineModeResultHandle. Anything
     * else answers the page with isSuccess false.
     */
    private fun uploadFiles() {
        PicUploadUtil.uploadPics(this, vm.needUploadFilePaths, vm.mNeedCompress, true, vm.mIsOfflineMode,
            vm.mNeedMoire, vm.mNeedFaceId, vm.mNeedFaceIdWithCar, false, vm.mNeedSku, false,
            vm.mStoreCode, false, vm.mNativeUploadMode == 0,
            vm.options
        ) { isSuccess, urls, md5s, localPaths, isOfflineMode, errorWatermarkBinderFailed ->
            if (errorWatermarkBinderFailed) {// 水印添加失败，重新调起拍照
                nativeUpload(
                    webView,
                    vm.mNativeUploadMode,
                    vm.mNativeUploadAmount,
                    vm.mNativeUploadMaxSize,
                    vm.mNativeUploadNeedBase64,
                    false,
                    vm.mNativeUploadIsSystemAlbum,
                    vm.mNeedPicInfo,
                    vm.mNeedMoire,
                    vm.mNeedFaceId,
                    vm.mNeedFaceIdWithCar,
                    vm.mNativeUploadParams,
                    vm.mDefaultFrontCamera,
                    vm.mCheckedMd5List,
                    vm.mNeedGrid,
                    vm.mNeedHorizontal,
                    vm.mNeedSlogan,
                    vm.mPhotoMode,
                    vm.mNeedSku,
                    vm.mNeedCompress,
                    vm.mCheckRepeat,
                    vm.isAddWaterMask,
                    vm.options,
                    vm.mNativeUploadCallbackName
                )
            } else if (isSuccess) {
                // These are assigned before nativeUploadCallbackToH5 reads them.
                vm.picUrls = urls
                vm.picMd5s = md5s
                nativeUploadCallbackToH5()

                PicPathMd5Util.savePathMd5(
                    localPaths,
                    md5s
                )
            } else if (isOfflineMode) {
                // In offline mode the urls list carries the "path,md5" entries that
                // offlineModeResultHandle splits.
                offlineModeResultHandle(urls)
            } else {
                val iUploadParam = NativeUploadParam()
                iUploadParam.isSuccess = false
                JsUtil.runJsMethod(webView, vm.mNativeUploadCallbackName, iUploadParam)
            }
        }
    }

    /**
     * A non-empty scene wins: the event is sent with "scene-" plus UmentEventTools.getInfo(), so
     * "home" becomes "home-" followed by that info. Otherwise data must be a JSON array of
     * key/value items. With styleCode 0 they go to onEventObject; any other styleCode is passed as
     * the numeric value to onEventValue. With neither scene nor data, a plain event is sent. Parse
     * errors are reported through h5Event.
     */
    override fun onEvent(mWebView: WebView?, eventId: String?, scene: String?, data: String?, styleCode: Int, callbackName: String?) {
        if (!TextUtils.isEmpty(scene)) {
            val nScene = scene + "-" + UmentEventTools.getInfo()
            MobclickAgent.onEvent(this, eventId, nScene)
        } else if (!TextUtils.isEmpty(data)) {
            try {
                val jsonArray = JSON.parseArray(data, UmengParam::class.java)
                if (styleCode == 0) {
                    val veMap: HashMap<String, Any> = HashMap()
                    for (analysisParams in jsonArray) {
                        val key: String = analysisParams.key
                        val value: String = analysisParams.value
                        veMap[key] = value
                    }
                    MobclickAgent.onEventObject(this, eventId, veMap)
                } else {
                    val ivMap: MutableMap<String, String> = HashMap()
                    for (analysisParams in jsonArray) {
                        val key: String = analysisParams.key
                        val value: String = analysisParams.value
                        ivMap[key] = value
                    }
                    MobclickAgent.onEventValue(this, eventId, ivMap, styleCode)
                }
            } catch (e: java.lang.Exception) {
                UmentEventTools.getInstance(this).h5Event(e)
            }
        } else {
            MobclickAgent.onEvent(this, eventId)
        }
    }

    /**
     * Only URLs starting with localImagePathKey are answered, with the file at the rest of the URL
     * returned as image/png. The canonical path must lie inside the picture cache folder; the
     * trailing separator stops a sibling folder whose name merely starts with the same text. Any
     * other URL, or any error, returns null, which leaves the request to the web view's normal
     * loading.
     */
    override fun shouldInterceptRequest(mWebView: WebView?, url: String?): WebResourceResponse? {
        var `is`: InputStream? = null
        try {
            if (url != null && url.startsWith(vm.localImagePathKey)) {
                val path = url.replace(vm.localImagePathKey, "")
                // Only the offline pictures' folder is served, the only place these urls point to.
                if (!File(path).canonicalPath.startsWith(File(PictureUploadService.getPicCacheDir(this)).canonicalPath + File.separator)) return null
                `is` = FileInputStream(path)
                return WebResourceResponse("image/png", "UTF-8", `is`)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun getPhotosByMd5(md5List: String?, callback: String?) {
        // 按md5查找本地图片路径返回给h5
        if (md5List.isNullOrEmpty()) return
        // A list like ["a1","b2"] loses its brackets and quotes and splits to a1 and b2; trailing
        // empty pieces are dropped. A null or empty list returns before this, with no callback.
        val md5s = md5List.replace("[", "").replace("]", "").replace("\"", "")
            .split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
        val resultParam =
            GetPhotoByMd5Param()
        // The returned entries are built with localImagePathKey, so the page can load them through
        // shouldInterceptRequest.
        resultParam.data = PictureUploadService.getFilePathByMd5List(this, vm.localImagePathKey, md5s)
        JsUtil.runJsMethod(webView, callback, resultParam)
    }

    override fun initTop() {
        if (isFixTop) ViewUtil.initTop(this)
    }

    override fun pageLoadFinish() {
        super.pageLoadFinish()
        // Runs after every page load, once the base class has finished its own handling.
        CustomCameraUtil.updateTimes(false)
    }

    override fun saveImage(
        mWebView: WebView?,
        base64Url: String?,
        url: String?,
        isFile: Boolean,
        callbackName: String?,
        isHandMode: Boolean?
    ) {
        // The image is saved from url into the system album, with the wait dialog shown until the
        // save finishes. isHandMode must be non-null; when it is true, the toasts are skipped and
        // only the boolean result reaches the page.
        showWaitDialog(true)
        PublicFileUtil.saveImageUrlToSystemAlbum(this, url) { isSuccess, path ->
            hideWaitDialog()
            if (!isHandMode!!) {
                if (isSuccess) {
                    ToastUtil.toast(this, "图片已保存至系统相册")
                } else {
                    ToastUtil.toast(this, "图片保存失败")
                }
            }
            JsUtil.runJsMethod(webView, callbackName, isSuccess)
        }
    }

    override fun getAssetResult(data: Intent?): String? {
        return null
    }

    /**
     * Null permission names are dropped before the request. onGranted fires only when all the
     * permissions are granted, so a partial grant reaches the caller only through onDenied, which
     * passes the denied list and the library's never-ask-again flag.
     */
    override fun requirePermission(
        call: OnX5PermissionCallback?,
        vararg permission: String?
    ) {
        XXPermissions.with(this)
            .permission(PermissionUtil.reFormatPermissionString(permission.filterNotNull()))
            .request(
                object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (all) call?.onGranted()
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        call?.onDenied(permissions, never)
                    }
                }
            )
    }

    /**
     * The device identifier from LocalCuidUtil, which setAppInfo sends to the page as cuid.
     */
    override val appId: String
        get() = LocalCuidUtil.getCuid()

    override fun setAppInfo(mWebView: WebView?, callbackName: String?, version: String?) {
        // cleanCache runs with the page's version before the info is assembled.
        cleanCache(version)
        val resultParam = SFAAppInfoParam()
        resultParam.source = source
        resultParam.setToken(token)
        resultParam.setDeviceToken(clientId)
        resultParam.setCuid(appId)
        // The status bar height is read through the web view's context; when mWebView is null, the
        // context passed is null.
        resultParam.barHeight = ToastUtil.getStatusHeight2dp(mWebView?.context)
        resultParam.setVersion(versionName)
        var menuCode: String? = MenuManager.getCurrentMenuCode()
        // A null or empty menu code is sent as an empty string.
        if (TextUtils.isEmpty(menuCode)) {
            menuCode = ""
        }
        resultParam.menuCode = menuCode
        resultParam.setResult(true)
        JsUtil.runJsMethod(mWebView, callbackName, resultParam)
    }

    /**
     * Does nothing unless a businesslogic call left a pending callback. After a rotation, the web
     * view is resized and that callback is answered once, then cleared, so later rotations do not
     * answer again. Orientations other than portrait and landscape leave the callback pending.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (vm.businesslogicCallback == null) return
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val screenHeight = dm.heightPixels
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                /*竖屏*/
                initStatusBar()
                val statusHeight: Int = ToastUtil.getStatusHeight(
                    this
                )
                // In portrait the web view gets the screen height minus the status bar: 2340 px
                // minus 80 px gives 2260 px.
                val pageHeight = screenHeight - statusHeight
                val webViewParams = webView?.layoutParams
                webViewParams?.height = pageHeight
                requestResult(vm.businesslogicCallback!!, BusinessLogicParam("{}"))
                vm.businesslogicCallback = null
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                /*横屏*/
                layoutTop?.setPadding(0, 0, 0, 0)
                val mTopLayoutParams = layoutTop?.layoutParams
                mTopLayoutParams?.height = 0
                val webViewParams = webView?.layoutParams
                webViewParams?.height = screenHeight
                requestResult(vm.businesslogicCallback!!, BusinessLogicParam("{}"))
                vm.businesslogicCallback = null
            }
            else -> {
            }
        }
    }

    /**
     * Codes "101" and "102" only request portrait or landscape and toggle fullscreen; their answer
     * comes later from onConfigurationChanged. Codes "10000" and "10001" post a MapCheckEvent
     * (only when dataEntity is non-null) and answer at once. Any other code stores the callback
     * without answering it.
     */
    override fun businesslogic(mWebView: WebView?, transCode: String?, dataEntity: String?, callbackName: String?) {
        try {
            vm.businesslogicCallback = callbackName
            if (transCode != null) {
                when (transCode) {
                    "101" -> { // 横屏切竖屏
                        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    }
                    "102" -> { // 竖屏切横屏
                        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                        getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                        )
                    }
                    "10000" -> {
                        if (dataEntity != null) {
                            EventBus.getDefault().post(MapCheckEvent(transCode, dataEntity))
                        }
                        requestResult(
                            vm.businesslogicCallback,
                            BusinessLogicParam("{}")
                        )
                    }
                    "10001" -> {
                        if (dataEntity != null) {
                            EventBus.getDefault().post(MapCheckEvent(transCode, dataEntity))
                        }
                        requestResult(
                            vm.businesslogicCallback,
                            BusinessLogicParam("{}")
                        )
                    }
                    else -> {
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * data must be JSON with "name" and, for set, "data": {"name":"n","data":"v"} uses the key
     * "h5_cache_n". Set and remove answer BaseParam(true). Get answers
     * {"isSuccess":true,"data":"v"} and returns early. An unknown type, null type, missing name or
     * empty data answers false, and so does a JSON error.
     */
    override fun nativeStorage(mWebView: WebView?, type: String?, data: String?, callbackName: String?) {
        try {
            var isSuccess = true
            var key = ""
            var dataValue: String = ""
            if (!TextUtils.isEmpty(data)) {
                val jsonObject = JSONObject(data)
                if (jsonObject.has("name")) {
                    key = "h5_cache_" + jsonObject.getString("name")
                }
                if (jsonObject.has("data")) {
                    dataValue = jsonObject.getString("data")
                }
                if (key.isNotEmpty() && type != null) {
                    when (type) {
                        "set" -> {
                            ClientStateManager.put(key, dataValue)
                        }
                        "get" -> {
                            requestResult(
                                callbackName,
                                "{\"isSuccess\":true,\"data\":" + JSONObject.quote(ClientStateManager.get(key).toString()) + "}"
                            )
                            return
                        }
                        "remove" -> {
                            ClientStateManager.delete(key)
                        }
                        else -> isSuccess = false
                    }
                } else {
                    isSuccess = false
                }
            } else {
                isSuccess = false
            }
            requestResult(callbackName, BaseParam(isSuccess))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            requestResult(callbackName, BaseParam(false))
        }
    }

    /**
     * 设置状态栏背景色，并按颜色深浅设置状态栏字体颜色
     */
    override fun setBarColor(notificationTopBarColor: String?, callbackName: String?) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". An unparsable string
        // throws, the catch leaves the bar unchanged, and the page is never answered. A light
        // colour switches the status bar to dark text.
        try {
            val colorInt = Color.parseColor(notificationTopBarColor)
            val isWhite = X5StatusBarUtil.isLikeWhite(colorInt)
            ImmersionBar.with(this).navigationBarEnable(false)
                .statusBarDarkFont(isWhite, 0.0F)
                .init()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = colorInt
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getCurrentLocation(view: WebView?, callback: String?) {
        // One location object is built and set as both baiduParam and amapParam, so the page gets
        // the same coordinates under both names. The lambda expects a non-null locationResult.
        AppLocationUtil.startLocate(applicationContext) { locationResult ->
            val param = LocationAmpBaiduParam()
            val locationParamObj = AppLocationUtil.getLocationParamObj(this@WebViewActivity, locationResult!!)
            param.status = locationParamObj.status
            val locationInfo = LocationAmpBaiduParam.Param()
            locationInfo.address = locationParamObj.gpsAddress
            locationInfo.height = locationParamObj.gpsHeight
            locationInfo.latitude = locationParamObj.gpsLatitude
            locationInfo.longitude = locationParamObj.gpsLongitude
            locationInfo.gpsType = locationParamObj.gpsType
            param.baiduParam = locationInfo
            param.amapParam = locationInfo
            param.setResult(locationParamObj.isSuccess)
            requestResult(callback, param)
        }
    }

    override fun getLocation(callbackName: String?, coordType: String?) {
        // coordType is not used; the result is whatever getLocationParamObj builds.
        AppLocationUtil.startLocate(applicationContext) { locationResult ->
            val param = AppLocationUtil.getLocationParamObj(this@WebViewActivity, locationResult!!)
            requestResult(callbackName, param)

        }
    }

    /**
     * 获取高德定位信息
     */
    override fun getLocationAmap(webView: WebView?, callback: String?) {
        // Same result shape as getLocation, but the location is obtained through GDLocationUtil
        // with the flag true.
        GDLocationUtil.startLocate(applicationContext, true) { locationResult ->
            requestResult(
                callback,
                AppLocationUtil.getLocationParamObj(this, locationResult!!)
            )
        }
    }

    override fun openSpeech(mRequestHotWorkCode: Int) {
        VoiceActivity.actStart(this, mRequestHotWorkCode)
    }

    override fun openIDCard(cardType: Boolean, mRequestHotWorkCode: Int) {
        // true selects the front side of the ID card and false the back; the request code is
        // echoed back with the result.
        CaptureActivity.startAction(
            this,
            if (cardType) CardType.TYPE_ID_CARD_FRONT else CardType.TYPE_ID_CARD_BACK,
            mRequestHotWorkCode
        )
    }

    override fun getIDCardResult(data: Intent?, isFront: Boolean): String {
        // data must be non-null. A missing "bean" extra yields null info inside the JSON rather
        // than an exception.
        val idCardInfo = data!!.getSerializableExtra("bean") as IdCardInfo?
        return FastJsonInstrumentation.toJSONString(ResultIDCard(idCardInfo, isFront))
    }

    override fun openBankCard(mRequestHotWorkCode2: Int) {
        CaptureActivity.startAction(this, CardType.TYPE_BANK, mRequestHotWorkCode2)
    }

    override fun getBankCardResult(data: Intent?): String {
        val idCardInfo = data!!.getSerializableExtra("bean") as BankInfo?
        return FastJsonInstrumentation.toJSONString(ResultBankInfo(idCardInfo))
    }

    override fun initView() {
        // Registration is paired with the unregister in onDestroy, and it succeeds because the
        // class declares @Subscribe methods for ScanEvent and GetWXInoviceEvent.
        EventBus.getDefault().register(this)
        KeyBoardUtil.assistActivity(this)
        super.initView()
    }

    /**
     * Any running download is cancelled, location updates stop, the EventBus subscription ends and
     * the speech engine is released, all before super.onDestroy.
     */
    override fun onDestroy() {
        if (vm.fileDownloadTask != null) {
            vm.fileDownloadTask!!.cancel()
        }
        AppLocationUtil.stopLocate()
        EventBus.getDefault().unregister(this)
        SpeakManager.getInstance().destroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }
}
