/*
 * Declares the host-side contract the web container relies on for identity values and native
 * features. Implementers supply appId, wxAppId, clientId, token and an optional versionName, and
 * must implement the abstract methods; every other method has an empty body or returns null, so
 * overriding it is optional. Launch methods take a requestCode, and the matching getters take an
 * Intent and return beans such as LoginParam, ScanParam or PayParam. The three suspend methods
 * cover camera, album and upload, and each yields null unless overridden.
 */
package bluemoon.com.lib_x5.interfaces

import android.content.Intent
import android.net.Uri

import bluemoon.com.lib_x5.bean.BaseParam
import bluemoon.com.lib_x5.bean.JumpItem
import bluemoon.com.lib_x5.bean.LoginParam
import bluemoon.com.lib_x5.bean.MiniItem
import bluemoon.com.lib_x5.bean.PayParam
import bluemoon.com.lib_x5.bean.RecordShareParam
import bluemoon.com.lib_x5.bean.ScanParam
import bluemoon.com.lib_x5.bean.SelectMediaParam
import bluemoon.com.lib_x5.bean.ShareItem
import bluemoon.com.lib_x5.bean.SpeechParam
import bluemoon.com.lib_x5.bean.TitleStyle
import bluemoon.com.lib_x5.bean.bridgecall.OpenAlbumOption
import bluemoon.com.lib_x5.bean.bridgecall.OpenCameraOption

import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

interface IFoundation {
    val appId: String
    val wxAppId: String
    val clientId: String
    val token: String
    /**
     * The only nullable identity value; the four above it must be non-null strings.
     */
    val versionName: String?

    /**
     * 原生登陆
     */
    fun nativeLogin(requestCode: Int) {

    }

    /**
     * 生成webview
     * @param url url
     * @param title title
     */
    fun newWebView(url: String?, title: String?, isFull: Boolean, titleStyle: TitleStyle?)

    /**
     * 打开相册/相机
     */
    fun openChooseImage(requestCode: Int, multiple: Boolean)

    /**
     * 打开文件选择
     */
    fun openChooseFile(requestCode: Int, mimeTypes: Array<String>?, multiple: Boolean)

    /**
     * 选择文件
     */
    fun chooseFile(fileChooserParams: WebChromeClient.FileChooserParams?)

    /**
     * 打开摄像头
     */
    suspend fun openLocalCamera(opt: OpenCameraOption?): SelectMediaParam? {
        // Null is the default result, so a caller gets no captured media unless the implementer
        // overrides this.
        return null
    }

    /**
     * 从本地相册选择图片或视频
     */
    suspend fun selectMedia(opt: OpenAlbumOption?): SelectMediaParam? {
        return null
    }

    /**
     * 文件上传
     */
    suspend fun uploadMedia(localMedia: SelectMediaParam?): SelectMediaParam? {
        // Its input and output share the SelectMediaParam type of openLocalCamera and selectMedia,
        // so their results can be passed straight in; by default it returns null.
        return null
    }

    /**
     * 处理相册/相机回调数据
     */
    fun getResultImage(requestCode: Int, data: Intent?, multiple: Boolean): Array<Uri?>

    /**
     * 处理文件选择回调数据
     */
    fun getResultFile(requestCode: Int, data: Intent?, multiple: Boolean): Array<Uri>?

    /**
     * 处理登陆回调数据
     */
    fun getLoginResult(data: Intent?): LoginParam

    /**
     * 获取service 到 H5的外链数据
     */
    fun getLinkResult(data: Intent?): BaseParam

    /**
     * 处理二维码扫描回调
     */
    fun getQRCode(data: Intent?): ScanParam

    /**
     * 处理获取身份证回调
     */
    @Deprecated("功能已废弃")
    fun getIDCardResult(data: Intent?, isFront: Boolean): String? {
        // Returns null unless overridden; the bank card and asset getters below behave the same
        // way.
        return null
    }

    /**
     * 处理获取银行卡回调
     */
    @Deprecated("功能已废弃")
    fun getBankCardResult(data: Intent?): String? {
        return null
    }

    /**
     * 处理获取资产二维码回调
     */
    @Deprecated("功能已废弃")
    fun getAssetResult(data: Intent?): String? {
        return null
    }

    /**
     * 处理支付回调
     */
    fun getPayResult(data: Intent?): PayParam

    /**
     * 获取分享参数
     */
    fun getShareParams(): RecordShareParam?

    /**
     * 扫一扫
     */
    fun openScanView(title: String?, isContinue: Boolean, isScanner: Boolean, btnText: String?, requestCode: Int)

    /**
     * 身份证
     */
    @Deprecated("功能已废弃")
    fun openIDCard(isFront: Boolean, requestCode: Int) {
    }

    /**
     * 银行卡
     */
    @Deprecated("功能已废弃")
    fun openBankCard(requestCode: Int) {
    }

    /**
     * 资产二维码
     */
    @Deprecated("功能已废弃")
    fun openAsset(requestCode: Int) {
    }

    /**
     * 获取语音识别结果
     */
    fun getSpeechResult(data: Intent?): SpeechParam? {
        // Null by default, and openSpeech below is likewise a no-op until overridden.
        return null
    }

    /**
     * 语音识别
     */
    fun openSpeech(requestCode: Int) {
    }

    /**
     * 支付
     */
    fun pay(view: WebView?, orderCode: String?, paymentTransaction: String?, total: Int, requestCode: Int) {
    }

    /**
     * Unlike the requestCode-based calls, this takes a callback string plus an option string that
     * defaults to null, so callers may pass only the callback.
     */
    fun getLocation(callback: String?, option: String? = null) {}

    /**
     * 公共跳转
     */
    fun publicLink(view: WebView?, data: String?, event: String?, requestCode: Int) {
    }

    /**
     * 分享
     */
    fun share(shareItem: ShareItem?, callbackName: String?) {}

    /**
     * 原生页面跳转
     */
    fun nativeJump(item: JumpItem?) {

    }

    /**
     * 唤起微信小程序
     */
    fun openWxMini(view: WebView?, item: MiniItem?, callback: String?) {

    }

    /**
     * 分享微信小程序
     */
    fun shareWxMini(view: WebView?, item: MiniItem?, callback: String?) {

    }

    /**
     * 权限
     * @param callback 回调
     */
    fun requirePermission(callback: OnX5PermissionCallback?, vararg permissions: String?)
}
