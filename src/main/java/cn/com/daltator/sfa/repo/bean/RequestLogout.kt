/*
 * Logout request body; appType defaults to the same fixed code that login sends.
 */
package cn.com.daltator.sfa.repo.bean

import cn.com.daltator.lib_module.bean.RequestTokenBase

data class RequestLogout(
    val appType: String = "wbsfa"         //应用编码 (Android固定传值wbsfa，必须传)√
) : RequestTokenBase()
