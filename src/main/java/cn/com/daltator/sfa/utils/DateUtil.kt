package cn.com.daltator.sfa.utils

import java.util.Calendar
import cn.com.daltator.lib_common.util.DateUtil as CommonDateUtil

object DateUtil {

    @JvmStatic
    @JvmOverloads
    fun getTime(time: Long, format: String = "yyyy-MM-dd"): String = CommonDateUtil.getTime(time, format)

    @JvmStatic
    fun getCurrentDate(): String = CommonDateUtil.yMd

    /** month is zero-based, as DatePicker delivers it; the time of day is midnight */
    @JvmStatic
    fun getTimeByYMD(year: Int, month: Int, dayOfMonth: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, dayOfMonth)
        return calendar.timeInMillis
    }
}
