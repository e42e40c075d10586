/*
 * Lets the web screen's host supply its home title and TitleStyle, respond to action bar button
 * clicks and show or hide loading and error states. H5 titles are accepted and the top is not
 * fixed by default, while setActionBar and pageLoadFinish are optional no-ops.
 */
package bluemoon.com.lib_x5.interfaces

import bluemoon.com.lib_x5.bean.TitleStyle
import bluemoon.com.lib_x5.widget.WebViewActionBar

interface IWebUI {
    /**
     * 获取首页标题
     */
    val homeTitle: String?

    /**
     * 获取activity启动时title和图标
     */
    val titleStyle: TitleStyle?

    /**
     * 设置标题栏
     */
    fun setActionBar(titleBar: WebViewActionBar?) {}

    /**
     * 左键点击事件
     */
    fun onActionBarBtnLeftClick()

    /**
     * 右键点击事件
     */
    fun onActionBarBtnRightClick()

    /**
     * 是否接受h5返回的标题
     */
    val isReceivedTitle: Boolean
        get() = true

    /**
     * 是否固定顶部
     */
    val isFixTop: Boolean
        get() = false

    /*** 正在加载 */
    fun startLoading()

    /*** 结束加载 */
    fun endLoading()

    /*** 显示错误界面*/
    fun showErrorView()

    /*** 隐藏错误界面*/
    fun hideErrorView()

    /**
     * 页面加载完毕
     */
    fun pageLoadFinish() {}
}
