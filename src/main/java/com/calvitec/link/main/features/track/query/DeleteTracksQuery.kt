package com.calvitec.link.main.features.track.query

import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery

class DeleteTracksQuery(
    val query: KeyQuery,
) : KeyQuery(key(query)) {

    private companion object {
        // Drops the page segment so the key covers every page of the query
        fun key(query: KeyQuery): String =
            when (query) {
                is RoutesQuery, is ActivitiesQuery -> {
                    // E.g. "<md5>/<dirMd5>/3" becomes "<md5>/<dirMd5>". Any query type other than
                    // these two yields one shared key.
                    val split = query.key.split("/").toMutableList()
                    split.remove(split.last())
                    split.joinToString("/")
                }
                else -> ""
            }
    }
}
