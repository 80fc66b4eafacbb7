/*
 * Holds a SeeMe status snapshot and picks a drawable for it: the sport category's icon when a
 * sport is set, otherwise an image chosen by device name.
 */
package com.calvitec.link.main.features.seeme.model

import com.calvitec.link.R
import com.calvitec.link.main.features.track.model.Category
import com.calvitec.link.main.features.track.model.getIcon

data class SeeMeStatus(
    val startDate: Long,
    val lastUpdate: Long,
    val device: String,
    val link: String,
    val sport: Category?
) {
    fun iconImage(): Int = sport?.let {
        it.getIcon()
    } ?: run {
        // Names must match exactly, case included: "Trail2+" shares the Trail2 image, and any
        // unlisted name falls back to the Cross image.
        when (device) {
            "Trail2", "Trail2+" -> R.drawable.as_trail2
            "Horizon" -> R.drawable.as_horizon
            "Roc" -> R.drawable.as_roc
            "Velo" -> R.drawable.as_velo
            "Cross" -> R.drawable.as_cross
            "Terra" -> R.drawable.as_terra
            "Trail" -> R.drawable.as_trail
            "Aventura2", "Aventura" -> R.drawable.as_aventura
            else -> R.drawable.as_cross
        }
    }
}
