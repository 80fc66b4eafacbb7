/*
 * Sealed exception base that the server-did-not-process upload errors extend, letting callers
 * catch them together.
 */
package com.calvitec.link.main.features.track.repository

sealed class TrackUploadError : Exception()
