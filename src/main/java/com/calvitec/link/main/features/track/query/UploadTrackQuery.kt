/*
 * Holds the inputs for a track upload: the track type, the file, a path string and the sync
 * service instance. It extends plain Query and has no key.
 */
package com.calvitec.link.main.features.track.query

import com.calvitec.link.main.features.track.repository.TrackType
import com.zalrivex.ble.TwoNavSyncService
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import java.io.File

class UploadTrackQuery(
    val type: TrackType,
    val file: File,
    val path: String,
    val twoNavSyncService: TwoNavSyncService,
) : Query()
