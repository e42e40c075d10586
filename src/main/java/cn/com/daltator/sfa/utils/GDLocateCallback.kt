/*
 * Callback interface that receives a location result and its parameters.
 */
package cn.com.daltator.sfa.utils

import bluemoon.com.lib_x5.bean.LocationParam

/**
 * Location result callback.
 */
interface GDLocateCallback {
    fun onLocated(success: Boolean, param: LocationParam)
}
