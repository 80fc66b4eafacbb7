// Stand-in for the harmony-kotlin library's date and error helpers (com.zalrivex.harmony.kotlin.core.ext).
package com.zalrivex.harmony.kotlin.core.ext

import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object Dates {
    /**
     * A date in the default time zone; each part left out is taken from now. [month] is 0-based,
     * as the Calendar constants. Milliseconds are always 0.
     */
    fun of(
        year: Int = now(Calendar.YEAR),
        month: Int = now(Calendar.MONTH),
        day: Int = now(Calendar.DAY_OF_MONTH),
        hour: Int = now(Calendar.HOUR_OF_DAY),
        minute: Int = now(Calendar.MINUTE),
        second: Int = now(Calendar.SECOND)
    ): Date = Calendar.getInstance().apply {
        clear()
        set(year, month, day, hour, minute, second)
    }.time

    private fun now(field: Int): Int = Calendar.getInstance().get(field)
}

private fun Date.field(field: Int): Int = Calendar.getInstance().also { it.time = this }.get(field)

val Date.currentYear: Int get() = field(Calendar.YEAR)

/** 0-based, as the Calendar constants. */
val Date.monthOfYear: Int get() = field(Calendar.MONTH)

val Date.dayOfMonth: Int get() = field(Calendar.DAY_OF_MONTH)

val Date.week: Int get() = field(Calendar.WEEK_OF_YEAR)

/**
 * An amount of one calendar field, added to dates through the calendar so that days stay days
 * across daylight-saving changes.
 */
class TimeSpan(val calendarField: Int, val amount: Int)

val Int.day: TimeSpan get() = TimeSpan(Calendar.DAY_OF_MONTH, this)
val Int.days: TimeSpan get() = day
val Int.second: TimeSpan get() = TimeSpan(Calendar.SECOND, this)

operator fun Date.plus(span: TimeSpan): Date =
    Calendar.getInstance().also { it.time = this; it.add(span.calendarField, span.amount) }.time

operator fun Date.minus(span: TimeSpan): Date = plus(TimeSpan(span.calendarField, -span.amount))

fun Date.formatedDateText(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

val Throwable.stackTraceAsString: String
    get() = StringWriter().also { printStackTrace(PrintWriter(it)) }.toString()
