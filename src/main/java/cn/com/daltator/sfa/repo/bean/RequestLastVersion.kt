/*
 * Version-check request; userId is read from ClientStateManager when the object is built and may
 * be null.
 */
package cn.com.daltator.sfa.repo.bean

import cn.com.daltator.lib_module.ClientStateManager

import java.io.Serializable

class RequestLastVersion(
    val platform: String = "android",
    val appType: String = "wbsfa",
    val userId: String? = ClientStateManager.getUserId(),
    val activeFlag: String? = null
) : Serializable
