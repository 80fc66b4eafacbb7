/*
 * Identifies the file to delete by its slug, which is also the key.
 */
package com.calvitec.link.main.features.files.query

import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery

data class DeleteFileQuery(val slug: String) : KeyQuery(slug)
