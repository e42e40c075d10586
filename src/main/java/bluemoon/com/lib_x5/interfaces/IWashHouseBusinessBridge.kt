/*
 * Dispatches two JS methods, setBarRight and toggleShoppingCartDetail, to abstract methods the
 * host must implement, parsing their integer arguments from the call's parameter map with
 * JsBridgeUtil.
 */
package bluemoon.com.lib_x5.interfaces

import bluemoon.com.lib_x5.utils.JsBridgeUtil

import com.tencent.smtt.sdk.WebView

/**
 *   洗衣房小程序
 */
interface IWashHouseBusinessBridge : IBaseBridge {

    companion object {
        private const val VALUE_SET_BAR_RIGHT = "setBarRight"//设置右上角按钮
        private const val KEY_URL_CODE = "urlCode"
        private const val KEY_ICON_URL = "iconUrl"//右上角按钮图标

        private const val VALUE_TOGGLE_SHOPPING_CART_DETAIL = "toggleShoppingCartDetail"//购物车详情弹窗
    }


    fun getShareParams(view: WebView?, callback: String?)

    /**
     * 设置右上角按钮
     */
    fun setBarRight(view: WebView?, visible: Int, iconUrl: String?, urlCode: String?, callback: String?)

    fun toggleShoppingCartDetail(visible: Int, num: Int, type: Int, callback: String?)

    override fun handleJSConnect(view: WebView?, start: String?, url: String?, isJSConnect: Boolean?,
                                 map: Map<String, String>, method: String?, callback: String?): Boolean {


        // Anything other than a JS connect call, or an unknown method name, yields false without
        // consulting a parent handler.
        if (isJSConnect == true) {
            when (method) {
                // visible is read by a literal key and parsed as an Int; iconUrl and urlCode pass
                // through as strings.
                VALUE_SET_BAR_RIGHT -> setBarRight(view, JsBridgeUtil.parseInt(map, "visible"), map[KEY_ICON_URL], map[KEY_URL_CODE], callback)

                // visible, num and type are all read by literal key names and parsed as Ints.
                VALUE_TOGGLE_SHOPPING_CART_DETAIL -> toggleShoppingCartDetail(JsBridgeUtil.parseInt(map, "visible"), JsBridgeUtil.parseInt(map, "num"), JsBridgeUtil.parseInt(map, "type"), callback)


                else -> return false
            }
            return true
        }

        return false
    }
}
