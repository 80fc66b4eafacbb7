package com.calvitec.link.main.helpers.structure

/**
 * A point of a chart or of a series being resampled.
 */
data class Point(val x: Double, val y: Double)
