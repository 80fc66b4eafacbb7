/*
 * Draws a list of GPS coordinates as a red, 5-pixel-wide polyline on a Google map and moves the
 * camera to fit them.
 */
package com.calvitec.link.main.helpers

import android.graphics.Color
import com.calvitec.link.main.helpers.structure.GPSCoordinate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions

fun GoogleMap.drawPoints(points: List<GPSCoordinate>){
    // An empty list does nothing, which also avoids building a LatLngBounds with no included
    // points, since that would throw.
    if (points.isNotEmpty()) {
        val polyLineOptions =
            PolylineOptions().apply {
                width(5f)
                color(Color.RED)
            }

        val bounds = LatLngBounds.builder()
        for (point in points) {
            val latlng = LatLng(point.lat, point.lon)
            polyLineOptions.add(latlng)
            bounds.include(latlng)
        }

        addPolyline(polyLineOptions)
        // The 20-pixel padding keeps the line off the map edges; this overload needs the map to be
        // laid out already.
        val cu = CameraUpdateFactory.newLatLngBounds(bounds.build(), 20)
        moveCamera(cu)
    }
}
