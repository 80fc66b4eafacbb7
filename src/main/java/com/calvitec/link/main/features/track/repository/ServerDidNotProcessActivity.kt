package com.calvitec.link.main.features.track.repository

/**
 * An error indicating that the server did not process an uploaded activity
 */
class ServerDidNotProcessActivity : TrackUploadError()
