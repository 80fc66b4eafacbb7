/*
 * Defines a key query that identifies a screen by a tag string, with two predefined tag constants.
 */
package com.calvitec.link.main.features.refreshscreen.query

import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery

class PendingRefreshScreenQuery(screenTag: String) : KeyQuery(screenTag) {
    companion object {
        const val ROUTE_LIST = "ROUTE_LIST"
        const val ACTIVITY_LIST = "ACTIVITY_LIST"
    }
}
