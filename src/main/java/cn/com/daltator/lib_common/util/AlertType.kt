/*
 * Dialog style levels, and a holder that pairs a level with its cancel and confirm actions.
 */
package cn.com.daltator.lib_common.util

/**
 * 弹窗样式：LEVEL1 为 2 秒后自动关闭的提示，其余依次对应 lib_common_dialog_level2..5
 */
enum class AlertType {
    LEVEL1, LEVEL2, LEVEL3, LEVEL4, LEVEL5
}

class DialogCacheBean(val type: AlertType, val cancel: () -> Unit, val confirm: () -> Unit)
