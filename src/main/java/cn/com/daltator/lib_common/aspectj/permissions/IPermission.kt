package cn.com.daltator.lib_common.aspectj.permissions

interface IPermission {
    /**
     * 成功回调
     */
    fun success()

    /**
     * 失败回调
     *
     * @return true  请求者自己处理，框架不处理
     *         false 由框架弹窗引导去设置
     */
    fun fail(): Boolean {
        // Returning false by default means a denial shows the framework's go-to-settings dialog.
        return false
    }
}
