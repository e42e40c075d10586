/*
 * Builds a serializable login request body from the caller's corpId, agentId and code, while
 * default parameters fill in the client and device details read from ClientStateManager,
 * DeviceIdentifyUtil and Build.
 */
package cn.com.daltator.sfa.repo.bean

import android.content.Context
import android.os.Build
import cn.com.daltator.sfa.AppContext
import cn.com.daltator.sfa.utils.DeviceIdentifyUtil
import cn.com.daltator.sfa.utils.manager.ClientStateManager
import java.io.Serializable

/**
 * Each default is evaluated again on every construction that omits it, and any of them can be
 * overridden by passing a value.
 */
data class RequestWxWorkLogin(val corpId: String, val agentId: String,val code: String, val type:Int = 0,
                              val deviceNum:String = ClientStateManager.getClientId(),
                              val appType:String = "wbsfa", val clientType:String = "android",
                              val deviceUniqueCode: String = DeviceIdentifyUtil.getDeviceId(AppContext.getInstance() as Context),
                              val deviceManufacturer: String = Build.MANUFACTURER,val deviceModel:String = Build.MODEL): Serializable
