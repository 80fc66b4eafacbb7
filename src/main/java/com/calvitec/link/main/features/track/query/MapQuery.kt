/*
 * Uses the map slug itself as the key, unhashed.
 */
package com.calvitec.link.main.features.track.query

import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery

data class MapQuery(val slug: String) : KeyQuery(slug)
