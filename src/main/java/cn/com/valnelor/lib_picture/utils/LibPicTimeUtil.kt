/*
 * picTimeMills reads the clock again on every access. The weekday uses the device's default time
 * zone: Calendar gives SUNDAY as 1 and SATURDAY as 7, so subtracting one yields 0 to 6.
 */
package cn.com.valnelor.lib_picture.utils

import java.util.Calendar

class LibPicTimeUtil {

    companion object {

        /**
         * 拍照时间（毫秒）
         */
        val picTimeMills: Long
            get() = System.currentTimeMillis()

        /**
         * 星期几：0 为星期日，1 至 6 为星期一至星期六
         */
        fun getWeekDayByTimeMills(timeMills: Long): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeMills
            return calendar.get(Calendar.DAY_OF_WEEK) - 1
        }
    }
}
