/*
 * Keys a directory's contents by the md5 of its path segments joined with " / ".
 */
package com.calvitec.link.main.features.track.query

import com.calvitec.link.main.helpers.md5
import com.zalrivex.harmony.kotlin.core.repository.query.KeyQuery

class DirectoryContentQuery(
    val directoryPath: List<String>,
) : KeyQuery(
    "directoryContentOf${directoryPath.joinToString(" / ")}".md5()
)
