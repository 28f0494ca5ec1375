package date

import java.util.Calendar

object DateUtil {
    /** Midnight of year-month-day (month one-based) in the default time zone. */
    @JvmStatic
    fun toMillis(year: Int, month: Int, day: Int): Long = Calendar.getInstance().run {
        clear()
        set(year, month - 1, day)
        timeInMillis
    }
}
