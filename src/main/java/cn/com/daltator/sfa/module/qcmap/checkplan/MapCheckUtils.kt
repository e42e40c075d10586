/*
 * Maps inspection-task status and type codes to display labels and colors, and formats a distance
 * in meters as a short string; null or unknown codes give an empty label or the default color
 * #333333.
 */
package cn.com.daltator.sfa.module.qcmap.checkplan

import android.graphics.Color
import kotlin.math.roundToInt

object MapCheckUtils {

    fun tskStatusText(status: Int?) = when (status) {
        1 -> "未开始"
        2 -> "待执行"
        3 -> "进行中"
        4 -> "已完成"
        5 -> "已超时"
        6 -> "已失效"
        else -> ""
    }

    /**
     * Statuses 3 and 4 share the same green, and 5 and 6 share the same grey.
     */
    fun tskStatusTextColor(status: Int?) = when (status) {
        1 -> Color.parseColor("#EE0A24")
        2 -> Color.parseColor("#4190FC")
        3 -> Color.parseColor("#00B578")
        4 -> Color.parseColor("#00B578")
        5 -> Color.parseColor("#B9B9BF")
        6 -> Color.parseColor("#B9B9BF")
        else -> Color.parseColor("#333333")
    }

    /*1-初始化巡检  2-常规巡检 3-月结巡检*/
    fun tskTypText(status: Int?) = when (status) {
        1 -> "初始化巡检"
        2 -> "常规巡检"
        3 -> "月结巡检"
        else -> ""
    }

    fun distance(distance: Int?): String {
        return when {
            distance == null -> {
                "-"
            }
            distance < 100 -> {
                "<100m"
            }
            // 1234 gives 1.234 * 100 = 123.4, rounded to 123, so "1.23km"; exactly 1000 falls to
            // the else branch as "1000m".
            distance > 1000 -> {
                "${((distance / 1000.toDouble() * 100).roundToInt() / 100.0)}km"
            }
            else -> {
                "${distance}m"
            }
        }
    }
}
