package com.calvitec.link.main.extensions

import com.calvitec.link.main.helpers.secondsToHoursAndMinutes
import kotlin.math.roundToInt

/**
 * Splits minutes into whole hours, minutes and seconds, e.g. 90.5 gives (1, 30, 30). Seconds are
 * rounded and hours are not wrapped at 24.
 */
fun Double.minutesToHoursMinutesSeconds(): Triple<Int, Int, Int> {
    val totalSeconds = (this * 60).roundToInt()
    return Triple(totalSeconds / 3600, totalSeconds / 60 % 60, totalSeconds % 60)
}

/**
 * A duration in seconds as hours and minutes, e.g. 3720.0 gives "1:02 h". Hours are not wrapped
 * at 24.
 */
fun Double.toDurationString(): String {
    val (hours, minutes) = secondsToHoursAndMinutes()
    return "%d:%02d h".format(hours, minutes)
}
