/*
 * A closed interval of doubles, with NONE marking an absent range that contains nothing and
 * intersects nothing.
 */
package com.calvitec.link.view.chart

data class ChartRange(val min: Double, val max: Double) {
    
    fun isInside(value: Double): Boolean = this != NONE && value in min..max
    
    fun intersects(range: ChartRange): ChartRange {
        if (range == this) return this
        if (this == NONE || range == NONE) return NONE
        
        // Disjoint ranges have no overlap; otherwise the result takes the larger min and the
        // smaller max, so [0, 5] with [3, 8] gives [3, 5].
        if (min > range.max || range.min > max) return NONE

        if (min <= range.min) {
            return if (this.max <= range.max) ChartRange(range.min, this.max) else ChartRange(range.min, range.max)
        } else {
            return if (this.max <= range.max) ChartRange(this.min, this.max) else ChartRange(this.min, range.max)
        }
    }
    
    companion object {
        val NONE = ChartRange(Double.NaN, Double.NaN)
        val MAXIMUM = ChartRange(-Double.MAX_VALUE, Double.MAX_VALUE)
    }
}
