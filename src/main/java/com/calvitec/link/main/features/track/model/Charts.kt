/*
 * Groups six optional charts: elevation, speed and heart rate, each plotted against time and
 * against distance.
 */
package com.calvitec.link.main.features.track.model

data class Charts(
  val elevationVsTime: Chart?,
  val elevationVsDistance: Chart?,
  val speedVsTime: Chart?,
  val speedVsDistance: Chart?,
  val heartRateVsTime: Chart?,
  val heartRateVsDistance: Chart?
)
