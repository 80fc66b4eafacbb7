/*
 * One statistic row: a title, a numeric value and the unit text that chooses how the value is
 * formatted.
 */
package com.calvitec.link.screens.trackdetails

data class StatisticUI(val title: String,
                       val value: Double,
                       val unit: String) {
}
