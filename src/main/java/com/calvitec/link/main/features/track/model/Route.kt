/*
 * Route passes every field to the Track superclass constructor; only file is mutable, and it
 * defaults to null.
 */
package com.calvitec.link.main.features.track.model

import java.io.File
import java.util.Date

data class Route(override val id: Int, override val title: String, override val slug: String, override val category: com.calvitec.link.main.features.track.model.Category,
                 override val uploadDate: Date?, override val ascent: Double?, override val duration: Double?, override val distance: Double?, override val creationDate: Date?,
                 override var file: File? = null): Track(id, title, slug, category, uploadDate, ascent, duration, distance, creationDate, file){

    override fun toString(): String{
        // A null distance or ascent prints as 0.0; for example, distance 12.34 and ascent 250.0
        // give "12.3 km - 250.0 m", formatted in the default locale.
        return  "%.1f ".plus("km").format(distance ?: 0.0f).plus(" - ").plus("%.1f ".plus("m").format(ascent ?: 0.0f))
    }
}
