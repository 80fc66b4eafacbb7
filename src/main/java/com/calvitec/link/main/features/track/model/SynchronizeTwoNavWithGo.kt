/*
 * Carries the list of added entries, each with its filename, md5, type and path, as one
 * Serializable value.
 */
package com.calvitec.link.main.features.track.model

import java.io.Serializable

data class SynchronizeTwoNavWithGo(
    val added: List<Companion.Added>
): Serializable {

    companion object {
        /**
         * Added must itself be Serializable for the outer list to serialize.
         */
        data class Added(
            val filename : String,
            val md5: String,
            val type: String,
            val path: String,
        ): Serializable
    }
}
