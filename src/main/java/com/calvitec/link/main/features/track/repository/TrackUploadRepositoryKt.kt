/*
 * Top-level TAG constant; inside TrackUploadRepository the companion's own TAG takes precedence.
 */
@file:JvmName("TrackUploadRepositoryKt")

package com.calvitec.link.main.features.track.repository

const val TAG = "TrackDetailsActivity"
