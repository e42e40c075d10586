/*
 * Four edge offsets that WaterMark uses for its placement and padding.
 */
package bluemoon.com.lib_x5.bean.bridgecall

import java.io.Serializable

data class Position(var top: Double, var bottom: Double, var left: Double, var right: Double) :
    Serializable
