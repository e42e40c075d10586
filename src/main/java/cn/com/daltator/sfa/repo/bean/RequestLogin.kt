/*
 * Login request body in which only account and password are required. The device fields are filled
 * in when the object is built, from this package's ClientStateManager, DeviceIdentifyUtil and the
 * Build manufacturer and model. accountType defaults to 2.
 */
package cn.com.daltator.sfa.repo.bean

import android.os.Build

import cn.com.daltator.lib_module.bean.RequestTokenBase
import cn.com.daltator.sfa.AppContext
import cn.com.daltator.sfa.utils.DeviceIdentifyUtil
import cn.com.daltator.sfa.utils.manager.ClientStateManager

data class RequestLogin(
    val account: String,  //手机号码
    val password: String,
    val deviceNum: String = ClientStateManager.getClientId(),   //设备编码  选填
    val appType: String = "wbsfa",         //应用编码 (Android固定传值wbsfa，必须传)√
    val deviceUniqueCode: String = DeviceIdentifyUtil.getDeviceId(AppContext.getInstance()),       //机器唯一码√
    val deviceManufacturer: String = Build.MANUFACTURER,      //手机厂商√
    val deviceModel: String = Build.MODEL,            //手机型号 √
    val accountType: Int = 2          //用户合种，默认2√
) : RequestTokenBase()
