/*
 * Converts a stored SeeMe status entity into the domain model, copying the plain fields and
 * handing the optional sport category to the category mapper.
 */
package com.calvitec.link.main.features.seeme.mapper

import com.calvitec.link.main.features.category.mapper.CategoryEntityToCategoryMapper
import com.calvitec.link.main.features.seeme.entity.SeeMeStatusEntity
import com.calvitec.link.main.features.seeme.model.SeeMeStatus
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper
import javax.inject.Inject

class SeeMeEntityToSeeMeMapper @Inject constructor(
        private val categoryEntityToCategoryMapper: CategoryEntityToCategoryMapper
) : Mapper<SeeMeStatusEntity, SeeMeStatus> {

    override fun map(from: SeeMeStatusEntity): SeeMeStatus {
        // The entity's lastUpdateDevice becomes lastUpdate, and a null sport stays null without
        // the category mapper being called.
        return SeeMeStatus(
            startDate = from.startDate,
            lastUpdate = from.lastUpdateDevice,
            device = from.device,
            link = from.link,
            sport = from.sport?.let { categoryEntityToCategoryMapper.map(it) }
        )
    }
}
