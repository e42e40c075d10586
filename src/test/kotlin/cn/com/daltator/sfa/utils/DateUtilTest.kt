package cn.com.daltator.sfa.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date

class DateUtilTest {

    /** The birth-date picker hands over a zero-based month; the stored time is that day's midnight. */
    @Test
    fun pickedDateIsStoredAsMidnightOfThatDay() {
        val time = DateUtil.getTimeByYMD(2024, 1, 29)
        assertEquals("2024-02-29", DateUtil.getTime(time))
        assertEquals("2024.02.29 00:00:00", DateUtil.getTime(time, "yyyy.MM.dd HH:mm:ss"))
        assertEquals("2023-03-01", DateUtil.getTime(DateUtil.getTimeByYMD(2023, 1, 29)))
    }

    /** The geofence and the daily check compare getCurrentDate with a stored day string. */
    @Test
    fun currentDateIsTodayAsYearMonthDay() {
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()), DateUtil.getCurrentDate())
    }
}
