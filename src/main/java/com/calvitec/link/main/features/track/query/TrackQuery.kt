/*
 * Identifies a single track by its slug as a string id.
 */
package com.calvitec.link.main.features.track.query

import com.zalrivex.harmony.kotlin.core.repository.query.StringIdQuery

data class TrackQuery(val slug: String) : StringIdQuery(slug)
