/*
 * Carries the server's response message when a track upload fails.
 */
package com.calvitec.link.main.features.track.datasource

class UploadFileException(message: String) : RuntimeException(message)
