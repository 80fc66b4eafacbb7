/*
 * Downsamples a series of points, where each point is a list whose first two values are x and y.
 * Series with fewer than `resampling` points are returned unchanged.
 */
@file:JvmName("TrackNetworkDataSourceKt")

package com.calvitec.link.main.features.track.datasource

import com.calvitec.link.main.helpers.structure.Point
import kotlin.math.ceil

// Reduces the points by averaging consecutive groups; a trailing incomplete group is dropped.
fun List<List<Double>>.resample(resampling: Int = 300): List<List<Double>> {
  if (size < resampling) return this

  // The group size is rounded up. For example, 650 points with resampling 300 give n = 3, so 216
  // averaged points come out and 2 are left over.
  val n = ceil(size.toDouble() / resampling).toInt()
  val list = ArrayList<List<Double>>()
  var sum = Point(0.0, 0.0)
  var element = 0
  forEach { item ->
    element += 1
    sum = Point(sum.x + item[0], sum.y + item[1])
    if (element == n) {
      list.add(listOf(sum.x / element, sum.y / element))
      sum = Point(0.0, 0.0)
      element = 0
    }
  }
  return list
}
