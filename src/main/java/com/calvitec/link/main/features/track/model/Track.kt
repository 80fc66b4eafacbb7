/*
 * Describes a track whose properties are all open, so subclasses can override them, and formats
 * its creation date for display.
 */
package com.calvitec.link.main.features.track.model

import com.zalrivex.harmony.kotlin.core.ext.formatedDateText
import java.io.File
import java.io.Serializable
import java.util.Date

open class Track(
    open val id: Int,
    open val title: String,
    open val slug: String,
    open val category: Category,
    open val uploadDate: Date?,
    open val ascent: Double?,
    open val duration: Double?,
    open val distance: Double?,
    open val creationDate: Date?,
    open var file: File?
) : Serializable {

    /**
     * Uses the current time when creationDate is null; the "hh" and "a" pattern gives a 12-hour
     * clock with an AM/PM marker.
     */
    fun formattedDate(): String {
        return (creationDate ?: Date()).formatedDateText("dd/MM/yyyy - hh:mm a")
    }

}
