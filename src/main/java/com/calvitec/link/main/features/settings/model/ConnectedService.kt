/*
 * App-side model of a connected service, filled by the entity mapper.
 */
package com.calvitec.link.main.features.settings.model

data class ConnectedService(
    val connected: Boolean,
    val imageUrl: String,
    val service: String
)
