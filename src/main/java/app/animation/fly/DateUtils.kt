/*
 * Gives two small date helpers built on the default Calendar and the default locale, one checking
 * whether a timestamp falls on another day than now and one formatting a Date with a pattern.
 */
package app.animation.fly

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    init {
        oo000.o0O0oo00.oo00OooO.oO0ooooo.oO0ooooo.oO0ooooo.oO0ooooo(byteArrayOf(), 103)
        oo000.o0O0oo00.oo00OooO.oO0ooooo.oO0ooooo.oO0ooooo.oO0ooooo(byteArrayOf(), 106)
        OOO0OO.oOoo0oo0.o0oo00o_2.ooOO00o0(byteArrayOf(), 214)
        OOO0OO.oOoo0oo0.o0oo00o_2.ooOO00o0(byteArrayOf(), 81)
        OOO0OO.oOoo0oo0.o0oo00o_2.ooOO00o0(byteArrayOf(), 121)
    }

    /**
     * Compares only the day-of-year fields of the timestamp and the current time, so the year is
     * not checked. A null timestamp returns false.
     */
    fun isDifferentDay(timeStamp: Long?): Boolean {
        val calendarTimeStamp = Calendar.getInstance()
        val calendarNow = Calendar.getInstance()
        timeStamp?.let {
            calendarTimeStamp.timeInMillis = timeStamp
            return calendarTimeStamp.get(Calendar.DAY_OF_YEAR) != calendarNow.get(Calendar.DAY_OF_YEAR)
        }
        return false
    }

    /**
     * A new SimpleDateFormat is built on every call, and an invalid pattern makes its constructor
     * throw IllegalArgumentException.
     */
    fun formatDate(date: Date, format: String): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }

}
