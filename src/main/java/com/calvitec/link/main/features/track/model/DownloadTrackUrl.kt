package com.calvitec.link.main.features.track.model

/**
 * Where a track's file can be downloaded from.
 */
data class DownloadTrackUrl(val url: String)
