package cn.com.daltator.sfa.event

/**
 * 扫码结果，交给H5页面的扫码回调
 */
data class ScanEvent(val code: String?)
