package bluemoon.com.lib_x5.event

/**
 * 微信选择发票的结果，param 为回传给H5的JSON
 */
class GetWXInoviceEvent(val param: String?)
