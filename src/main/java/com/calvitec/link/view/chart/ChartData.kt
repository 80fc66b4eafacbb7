/*
 * Holds chart points together with the x and y ranges they span, each computed from the points by
 * a min/max scan unless the caller passes a range.
 */
package com.calvitec.link.view.chart

import com.calvitec.link.main.helpers.structure.Point

data class ChartData(val points: List<Point>,
                     val xRange: ChartRange = calculateXRange(points),
                     val yRange: ChartRange = calculateYRange(points)) {

    // Reference equality instead of the generated field comparison
    override fun equals(other: Any?): Boolean = super.equals(other)
    
    companion object {
        // Points with x 1, 4, 2 give ChartRange(1.0, 4.0); an empty list leaves
        // ChartRange(MAX_VALUE, -MAX_VALUE), whose min exceeds its max, so isInside rejects every
        // value.
        private fun calculateXRange(points: List<Point>): ChartRange {
            var min = Double.MAX_VALUE
            var max = -Double.MAX_VALUE
            points.forEach {
                min = Math.min(min, it.x)
                max = Math.max(max, it.x)
            }
            return ChartRange(min, max)
        }
        
        private fun calculateYRange(points: List<Point>): ChartRange {
            var min = Double.MAX_VALUE
            var max = -Double.MAX_VALUE
            points.forEach {
                min = Math.min(min, it.y)
                max = Math.max(max, it.y)
            }
            return ChartRange(min, max)
        }
    }
}
