/*
 * Lists the units a Measurement can carry, each with a display description and a shorthand.
 * toString returns the shorthand, which Measurement.toString prints and StringToUnitMapper matches
 * without regard to case.
 */
package com.calvitec.link.main.helpers.structure

enum class Unit(val description: String, val shorthand: String) {
    kilometersPerHour("km/h (kilometers/hour)", "km/h"),
    metersPerSecond("m/s (meters/second)", "m/s"),
    meters("m (meteres)", "m"),
    kilometers("km (kilometers)", "km"),
    minutes("min (minutes)", "min"),
    minutesPerKilometer("min/km (minutes/kilometer)", "min/km"),
    bpm("bpm (Beats per minute)", "bpm"),
    other("other", "other");

    override fun toString(): String {
        return shorthand
    }
}
