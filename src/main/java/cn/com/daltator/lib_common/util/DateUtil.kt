/*
 * Formats times and durations as strings and builds timestamps from a date. getTime is the base
 * for the property getters and the hour, minute and second helpers, using SimpleDateFormat with
 * the default locale and time zone. getCommitTimeString picks a relative label, and the countdown
 * methods split milliseconds into fields.
 */
package cn.com.daltator.lib_common.util

import cn.com.daltator.lib_common.init.CommonInitProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.floor

object DateUtil {

    /**
     * These lengths are in milliseconds, matching System.currentTimeMillis.
     */
    const val DAY = 24 * 3600 * 1000L
    const val HOUR = 3600 * 1000L
    const val MINUTE = 60 * 1000L

    @JvmStatic
    val currentTimeStamp: String
        get() = System.currentTimeMillis().toString()

    @JvmStatic
    val yMd: String
        get() = getTime(format = "yyyy-MM-dd")

    @JvmStatic
    val yMdHms: String
        get() = getTime(format = "yyyy-MM-dd HH:mm:ss")

    @JvmStatic
    val yMdHm: String
        get() = getTime(format = "yyyy-MM-dd HH:mm")

    @JvmStatic
    val ms: String
        get() = getTime(format = "HH:mm")

    @JvmStatic
    fun getTime(t: Long = System.currentTimeMillis(), format: String = "yyyy-MM-dd"): String {
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between threads.
        return SimpleDateFormat(format).format(Date(t))
    }


    @JvmStatic
    fun getCommitTimeString(time: Long): String {
        val context = CommonInitProvider.appContext
        val currentTime = System.currentTimeMillis()
        val space = currentTime - time
        // For example, a gap of 5,400,000 ms gives the 1-hour label, and 30 s gives 0 minutes,
        // which is shown as 1. Gaps of 8 days or more show the date, and future times (a negative
        // gap) get the 1-minute label.
        return if (space < 1 * HOUR) {
            val minute = space / MINUTE
            String.format("%d分钟前", if (minute < 1) 1 else minute)
        } else if (space < 1 * DAY) {
            val hour = space / HOUR
            String.format("%d小时前", hour)
        } else if (space < 8 * DAY) {
            val day = space / DAY
            String.format("%d天前", day)
        } else {
            getTime(time, "yyyy-MM-dd")
        }
    }

    fun getHour(timestamp: Long): String{
        return getTime(timestamp, "HH")
    }

    fun getMinute(timestamp: Long): String{
        return getTime(timestamp, "mm")
    }

    fun getSecond(timestamp: Long): String{
        return getTime(timestamp, "ss")
    }

    @JvmStatic
    fun getCountdownTime(time: Long): String {
        if (time <= 0) return "00:00:00"
        // For example, 3,725,000 ms becomes 3725 s and then 01:02:05; hours do not wrap, so 100
        // hours prints as 100.
        val timeSecond = floor(time / 1000.toDouble()).toInt()
        val hour = timeSecond / 60 / 60
        val minute = timeSecond % 3600 / 60
        val second = timeSecond % 60
        val localBuilder = StringBuilder()
        localBuilder.append(if (hour < 10) "0$hour" else "$hour").append(":")
        localBuilder.append(if (minute < 10) "0$minute" else "$minute").append(":")
        localBuilder.append(if (second < 10) "0$second" else "$second")
        return localBuilder.toString()
    }
    //计算秒
    //计算分
    //计算时
    //计算天
    //根据计算出来的秒数而算出的倒计时时间
    @JvmStatic
    fun getCountdownTimeDay(remainTime: Long): String {
        // For example, 90,061,000 ms becomes 90061 s and then 1 day followed by 01:01:01; hours
        // wrap at 24 here, unlike getCountdownTime.
        val timeSecond = floor(remainTime / 1000.toDouble()).toInt()
        val timeMin = timeSecond / 60
        val timeHour = timeMin / 60
        val day = timeHour / 24
        val second = timeSecond % 60
        val minute = timeMin % 60
        val hour = timeHour % 24
        return day.toString()+"天"+(if (hour < 10) "0$hour" else "$hour") + ":" + (if (minute < 10) "0$minute" else "$minute") + ":" + if (second < 10) "0$second" else "$second"
    }

    @JvmStatic
    fun getTimeByYMD(year: Int, month: Int, day: Int): Long {
        val calendar=Calendar.getInstance()
        // clear() zeroes the time fields, so the result is local midnight, and month follows
        // Calendar's zero-based numbering, where 0 is January.
        calendar.clear()
        calendar.set(year,month,day)
        return calendar.timeInMillis
    }
}
