/*
 * Converts a directory content entity into the DirectoryContent model by copying its directory
 * list and page count across unchanged, with no filtering, defaulting or validation.
 */
package com.calvitec.link.main.features.track.mapper

import com.calvitec.link.main.features.track.entity.DirectoryContentEntity
import com.calvitec.link.main.features.track.model.DirectoryContent
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper
import javax.inject.Inject

class DirectoryContentEntityToDirectoryContentMapper @Inject constructor() : Mapper<DirectoryContentEntity, DirectoryContent> {
    override fun map(from: DirectoryContentEntity): DirectoryContent {
        return DirectoryContent(from.directories, from.maxPages)
    }
}
