@file:JvmName("CategoryKt")

package com.calvitec.link.main.features.track.model

import androidx.annotation.DrawableRes
import com.calvitec.link.R

/**
 * Matches on id, never name; any id not listed, new ones included, falls back to ic_other, so keys
 * must match the ids exactly.
 */
@DrawableRes
fun Category.getIcon(): Int = when (id) {
  "tracks.common.free_flight" -> R.drawable.ic_freeflight
  "tracks.common.car" -> R.drawable.ic_motor
  "tracks.common.skiing" -> R.drawable.ic_skiing
  "tracks.common.bike" -> R.drawable.ic_bike
  "tracks.common.trecking" -> R.drawable.ic_hiking
  "tracks.common.running" -> R.drawable.ic_running
  "tracks.common.sailing" -> R.drawable.ic_nautica
  "tracks.common.mountainbike" -> R.drawable.ic_mountainbiking
  "tracks.common.geocaching" -> R.drawable.ic_geocaching
  else -> R.drawable.ic_other
}

/**
 * The drawable of the category, as [getIcon] gives it. Its getter is named apart from getIcon on
 * the JVM.
 */
val Category.icon: Int
  @JvmName("iconOf") @DrawableRes get() = getIcon()
