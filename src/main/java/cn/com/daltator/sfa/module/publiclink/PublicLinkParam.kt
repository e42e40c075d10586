package cn.com.daltator.sfa.module.publiclink

import bluemoon.com.lib_x5.bean.BaseParam

/**
 * 公共链接（签字）回传给 H5 的结果：签名图片的 base64
 */
class PublicLinkParam(val base64: String) : BaseParam(true)
