/*
 * Holds one chart's points together with the units of its two axes.
 */
package com.calvitec.link.main.features.track.model

import com.calvitec.link.main.helpers.structure.Point
import com.calvitec.link.main.helpers.structure.Unit

data class Chart(
  val xUnit: Unit,
  val yUnit: Unit,
  val points: List<Point>
)
