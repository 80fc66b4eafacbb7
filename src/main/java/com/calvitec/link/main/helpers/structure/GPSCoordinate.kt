/*
 * Serializable latitude and longitude pair with value-based equality.
 */
package com.calvitec.link.main.helpers.structure

import java.io.Serializable

data class GPSCoordinate(val lat: Double, val lon: Double) : Serializable
