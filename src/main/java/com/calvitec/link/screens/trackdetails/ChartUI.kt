/*
 * Holds one chart's data together with its title and the axis units whose shorthands label the
 * chart.
 */
package com.calvitec.link.screens.trackdetails

import com.calvitec.link.main.helpers.structure.Unit
import com.calvitec.link.view.chart.ChartData

data class ChartUI(val chartData: ChartData,
                   val title: String,
                   val xUnits: Unit,
                   val yUnits: Unit)
