package util

import java.util.Calendar

/** The calendar day of that date, marked with the scheme text. */
fun toScheme(date: Calendar, scheme: String) = com.haibin.calendarview.Calendar().apply {
    year = date.get(Calendar.YEAR)
    month = date.get(Calendar.MONTH) + 1
    day = date.get(Calendar.DAY_OF_MONTH)
    this.scheme = scheme
}
