/*
 * Pairs a number with a Unit and converts only between km/h and min/km, or between meters and
 * kilometers. equals and hashCode are built on convert, so values in convertible units, such as
 * 1000 m and 1 km, can compare equal. toString renders HTML-tagged text.
 */
package com.calvitec.link.main.helpers.structure

import com.calvitec.link.main.extensions.minutesToHoursMinutesSeconds
import com.zalrivex.harmony.kotlin.android.ext.digits

data class Measurement(val unit: Unit, val value: Double) {
    fun convert(to: Unit): Measurement {
        if (this.unit == to)
            return this

        when {
            // Pace and speed are reciprocals scaled by 60: 12 km/h gives 60/12 = 5 min/km, and the
            // reverse rule maps 5 back to 12. A value of 0 gives Infinity.
            this.unit == Unit.kilometersPerHour && to == Unit.minutesPerKilometer -> return Measurement(to, 1/this.value * 60)
            this.unit == Unit.minutesPerKilometer && to == Unit.kilometersPerHour -> return Measurement(to, 1/this.value * 60)
            this.unit == Unit.meters && to == Unit.kilometers -> return Measurement(to, this.value / 1000)
            this.unit == Unit.kilometers && to == Unit.meters -> return Measurement(to, this.value * 1000)
            // Any other pair of different units, such as m/s to km/h, throws CannotConvertError.
            this.unit != to -> throw CannotConvertError
            else -> return this
        }
    }

    override fun equals(other: Any?): Boolean {
        val othMeasurement = other as? Measurement ?: return false
        // This is converted to the other unit; comparing units with no conversion returns false.
        val converted = try {
            this.convert(othMeasurement.unit)
        } catch (e: CannotConvertError) {
            return false
        }

        return converted.value == othMeasurement.value
    }

    override fun hashCode(): Int {
        // Normalizes to one unit per convertible pair, so 2500 m and 2.5 km both hash as 2.5 km.
        val normalized = when (this.unit) {
            Unit.meters -> this.convert(Unit.kilometers)
            Unit.minutesPerKilometer -> this.convert(Unit.kilometersPerHour)
            else -> this
        }
        return normalized.unit.hashCode() * 31 + normalized.value.hashCode()
    }

    override fun toString(): String {
        val triple = this.value.minutesToHoursMinutesSeconds()

        return when(this.unit) {
            // Minutes are split by minutesToHoursMinutesSeconds; other units show the value via
            // digits(1) plus the shorthand.
            Unit.minutes -> String.format("<strong>%d</strong> <small>h</small> <strong>%d</strong> <small>m</small> <strong>%d</strong> <small>s</small>", triple.first, triple.second, triple.third)
            else -> "<strong>${this.value.toFloat().digits(1)}</strong> <small>${this.unit}</small>"
        }
    }
}
