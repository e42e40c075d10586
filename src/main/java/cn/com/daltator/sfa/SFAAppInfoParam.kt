/*
 * Adds an optional menu code, empty by default, to AppInfoParam.
 */
package cn.com.daltator.sfa

import bluemoon.com.lib_x5.bean.AppInfoParam

class SFAAppInfoParam(open var menuCode: String? = "") : AppInfoParam()
