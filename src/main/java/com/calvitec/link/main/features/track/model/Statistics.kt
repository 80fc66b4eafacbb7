/*
 * Holds a track's summary figures (speed, elevation, climbing, stopped time, distance and
 * duration), each as a nullable Measurement.
 */
package com.calvitec.link.main.features.track.model

import com.calvitec.link.main.helpers.structure.Measurement

/**
 * Every field is nullable, so any single figure can be absent without blocking the others.
 */
data class Statistics(
    val speedMax: Measurement?,
    val speedAvg: Measurement?,
    val zMin: Measurement?,
    val zMax: Measurement?,
    val deltaZ: Measurement?,
    val peace: Measurement?,
    val climbDownHillTotal: Measurement?,
    val climbUpHillTotal: Measurement?,
    val climbUpHillAvg: Measurement?,
    val stoppedTime: Measurement?,
    val distance: Measurement?,
    val duration: Measurement?,
)
