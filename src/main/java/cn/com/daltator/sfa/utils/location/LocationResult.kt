/*
 * Mutable, serializable location holder; the coordinates stay at 999.0 and isSuccess stays false
 * until they are set.
 */
package cn.com.daltator.sfa.utils.location

import java.io.Serializable

/**
 * 定位结果
 */
class LocationResult : Serializable {
    var errorCode: String? = null
    var gpsType: String? = null
    var gpsAddress: String? = null
    var gpsLatitude = 999.0
    var gpsLongitude = 999.0
    var gpsHeight = 0.0

    var isSuccess = false
}
