/*
 * Holds a file's slug and download URL; only the slug becomes the key.
 */
package com.calvitec.link.main.features.files.query

import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery

data class DownloadFileQuery(
    val slug: String,
    val url: String
) : KeyQuery(slug)
