/*
 * Models a calendar filter period, which is a year, a month or a week anchored at a date. It turns
 * that period into a date range, its neighbouring periods and display text. range() dispatches on
 * selectionType to one helper per type. next() and previous() return new instances and never
 * change this one. For weeks that straddle a year boundary, they combine weekYear, weeksInYear and
 * getWeekDay. toString() formats with the system locale.
 */
package com.calvitec.link.screens.filter.model

import android.content.res.Resources
import android.os.Build
import com.zalrivex.harmony.kotlin.core.ext.Dates
import com.zalrivex.harmony.kotlin.core.ext.currentYear
import com.zalrivex.harmony.kotlin.core.ext.dayOfMonth
import com.zalrivex.harmony.kotlin.core.ext.day
import com.zalrivex.harmony.kotlin.core.ext.days
import com.zalrivex.harmony.kotlin.core.ext.minus
import com.zalrivex.harmony.kotlin.core.ext.monthOfYear
import com.zalrivex.harmony.kotlin.core.ext.plus
import com.zalrivex.harmony.kotlin.core.ext.second
import com.zalrivex.harmony.kotlin.core.ext.week
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.ranges.ClosedRange

data class CalendarSelection(val date: Date,
                             val selectionType: SelectionType) {
    fun range(): ClosedRange<Date> {
        return when (selectionType) {
            SelectionType.YEARLY -> dayRangeOfYearly(date)
            SelectionType.MONTHLY -> dayRangeOfMonthly(date)
            SelectionType.WEEKLY -> dayRangeOfWeekly(date)
        }
    }

    private fun dayRangeOfYearly(selected: Date): ClosedRange<Date> {
        val start = Dates.of(year = selected.currentYear, month = Calendar.JANUARY, day = 1, hour = 0, minute = 0, second = 0)
        val end = Dates.of(year = selected.currentYear, month = Calendar.DECEMBER, day = 31, hour = 0, minute = 0, second = 0)
        return start.rangeTo(end)
    }

    /**
     * Range runs from the 1st of the selected month to the last day of that month.
     */
    private fun dayRangeOfMonthly(selected: Date): ClosedRange<Date> {
        val start = Dates.of(year = selected.currentYear, month = selected.monthOfYear, day = 1, hour = 0, minute = 0, second = 0)
        // Uses the 0-based month. Months 0 to 10 advance within the year, and December (11) rolls
        // over to January of the next year. For example, a date in December 2023 gives 1 Jan 2024
        // minus one day, which is 31 Dec 2023.
        val (year, month) = if (selected.month in 0 until Calendar.DECEMBER) {
            selected.currentYear to selected.month + 1
        } else {
            selected.currentYear + 1 to Calendar.JANUARY
        }
        // Last day of the month: first day of the following month minus one day
        val end = Dates.of(year = year, month = month, day = 1, hour = 0, minute = 0, second = 0) - 1.day
        return start.rangeTo(end)
    }

    /**
     * The week starts on the selected day itself, which is not forced to be a Monday.
     */
    private fun dayRangeOfWeekly(selected: Date): ClosedRange<Date> {
        val start = Dates.of(year = selected.currentYear, month = selected.monthOfYear, day = selected.dayOfMonth, hour = 0, minute = 0, second = 0)
        // Subtracting one second keeps the end inside the seventh day. For example, a start of 3
        // Jun 00:00 gives an end of 9 Jun 23:59:59.
        val end = start.plus(7.days).minus(1.second)
        return start.rangeTo(end)
    }

    fun next(): CalendarSelection {
        return when (selectionType) {
            SelectionType.YEARLY -> CalendarSelection(date = Dates.of(year = date.currentYear + 1, month = Calendar.JANUARY), selectionType = SelectionType.YEARLY)
            SelectionType.MONTHLY -> {
                val (currentYear, currentMonth) = date.currentYear to date.monthOfYear
                // Same rollover as the monthly range. For example, December 2023 becomes 1 January
                // 2024 at midnight.
                val (year, month) = if (currentMonth in 0 until Calendar.DECEMBER) {
                    currentYear to currentMonth + 1
                } else {
                    currentYear + 1 to Calendar.JANUARY
                }
                val nextDate = Dates.of(year = year, month = month, day = 1, hour = 0, minute = 0, second = 0)
                CalendarSelection(date = nextDate, selectionType = SelectionType.MONTHLY)
            }
            SelectionType.WEEKLY -> {
                // The calendar year can differ from the week's year near 1 January, so the
                // corrected year is used for the boundary check.
                val year = weekYear(date)
                val currentWeek = date.week
                // The last week of the year moves to week 1 of the next year.
                val newDate = if (currentWeek < weeksInYear(year)) {
                    getWeekDay(currentWeek + 1, year)
                } else {
                    getWeekDay(1, year + 1)
                }
                CalendarSelection(date = newDate, selectionType = SelectionType.WEEKLY)
            }
        }
    }

    fun previous(): CalendarSelection {
        return when (selectionType) {
            SelectionType.YEARLY -> CalendarSelection(date = Dates.of(year = date.currentYear - 1), selectionType = SelectionType.YEARLY)
            SelectionType.MONTHLY -> {
                val (year, month) = date.currentYear to date.monthOfYear
                // January (0) falls to the else branch and moves to December of the previous year.
                // For example, January 2024 gives 1 Dec 2023.
                val dateNew = when (month) {
                    in 1..Calendar.DECEMBER -> Dates.of(year, month - 1, 1, 0, 0, 0)
                    else -> Dates.of(year - 1, Calendar.DECEMBER, 1, 0, 0, 0)
                }
                CalendarSelection(date = dateNew, selectionType = SelectionType.MONTHLY)
            }
            SelectionType.WEEKLY -> {
                val year = weekYear(date)
                val currentWeek = date.week
                // Going back from week 1 lands on the last week of the previous year.
                val newDate = if (currentWeek > 1) {
                    getWeekDay(currentWeek - 1, year)
                } else {
                    getWeekDay(weeksInYear(year - 1), year - 1)
                }
                CalendarSelection(date = newDate, selectionType = SelectionType.WEEKLY)
            }
        }
    }

    /**
     * Starts from the current instant in the default time zone and locale. Only the week, year and
     * weekday are set, so the time of day stays that of now. Week numbering follows the locale's
     * week rules.
     */
    private fun getWeekDay(week: Int, year: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.WEEK_OF_YEAR, week)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        return calendar.time
    }

    /**
     * A late-December date already in week 1 belongs to the next year, and an early-January date
     * in week 52 or 53 belongs to the previous one.
     */
    private fun weekYear(date: Date): Int {
        val week = date.week
        return when {
            week == 1 && date.monthOfYear == Calendar.DECEMBER -> date.currentYear + 1
            week >= 52 && date.monthOfYear == Calendar.JANUARY -> date.currentYear - 1
            else -> date.currentYear
        }
    }

    /**
     * Clearing first and then picking 1 July makes the maximum week count refer to that year
     * alone. The result is 52 or 53 under the default calendar's rules.
     */
    private fun weeksInYear(year: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, Calendar.JULY, 1)
        return calendar.getActualMaximum(Calendar.WEEK_OF_YEAR)
    }

    /**
     * Keeps the same anchor date and only changes how it is interpreted.
     */
    fun to(selectionType: SelectionType): CalendarSelection {
        return copy(selectionType = selectionType)
    }

    /**
     * Compares the same two properties the data class hashCode uses, so equal objects hash
     * equally.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj is CalendarSelection) {
            return selectionType == obj.selectionType && date == obj.date
        }
        return false
    }

    override fun toString(): String {
        return when (selectionType) {
            SelectionType.YEARLY -> formatDate(date, "yyyy")
            // "LLL" gives the standalone abbreviated month name, for example "Jun 2024".
            SelectionType.MONTHLY -> formatDate(date, "LLL yyyy")
            SelectionType.WEEKLY -> {
                // The end's time of day is dropped by the format, so a week displays as, for
                // example, "03 Jun 2024 - 09 Jun 2024".
                val dateRange = dayRangeOfWeekly(date)
                "${formatDate(dateRange.start, "dd MMM yyyy")} - ${formatDate(dateRange.endInclusive, "dd MMM yyyy")}"
            }
        }
    }

    private fun formatDate(date: Date, format: String, locale: Locale = getLocale()): String {
        val formatter = SimpleDateFormat(format, locale)
        return formatter.format(date)
    }

    /**
     * Reads the device-wide configuration rather than the app's. On API 24 and later it takes the
     * first entry of the locale list.
     */
    private fun getLocale(): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales.get(0)
        } else {
            Resources.getSystem().configuration.locale
        }
    }

    enum class SelectionType {
        YEARLY,
        MONTHLY,
        WEEKLY,
    }
}
