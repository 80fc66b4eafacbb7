/*
 * A concrete Track whose constructor forwards every field, including the optional file, to Track,
 * and whose text form shows distance and duration.
 */
package com.calvitec.link.main.features.track.model

import com.calvitec.link.main.extensions.toDurationString
import java.io.File
import java.util.Date

data class Activity(
  override val id: Int,
  override val title: String,
  override val slug: String,
  override val category: Category,
  override val uploadDate: Date?,
  override val ascent: Double?,
  override val duration: Double?,
  override val distance: Double?,
  override val creationDate: Date?,
  override var file: File? = null
) : Track(
  id,
  title,
  slug,
  category,
  uploadDate,
  ascent,
  duration,
  distance,
  creationDate,
  file
) {
  override fun toString(): String {
    // A null duration is formatted as 0.0, and a distance of 12.34 prints as "12.3 km".
    return "%.1f km - %s".format(distance, (duration ?: 0.0).toDurationString())
  }
}
