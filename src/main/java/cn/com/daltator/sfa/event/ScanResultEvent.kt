package cn.com.daltator.sfa.event

/**
 * H5对扫码结果的反馈(scanFeedback)
 */
data class ScanResultEvent(val isSuccess: Boolean, val isFailBack: Boolean)
