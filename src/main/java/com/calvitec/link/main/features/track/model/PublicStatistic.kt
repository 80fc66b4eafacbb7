/*
 * Immutable named statistic value with id and units, compared by value.
 */
package com.calvitec.link.main.features.track.model

data class PublicStatistic(
    val id: String,
    val name: String,
    val value: Double,
    val units: String

) {
}
