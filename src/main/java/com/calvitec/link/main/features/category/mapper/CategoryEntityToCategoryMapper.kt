/*
 * Converts a network CategoryEntity into the Category model, copying id, name and active
 * unchanged.
 */
package com.calvitec.link.main.features.category.mapper

import com.calvitec.link.main.features.track.entity.CategoryEntity
import com.calvitec.link.main.features.track.model.Category
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CategoryEntityToCategoryMapper @Inject constructor() : Mapper<CategoryEntity, Category> {

    /**
     * Named arguments keep each field matched to its own parameter.
     */
    override fun map(from: CategoryEntity): Category = Category(id = from.id, name = from.name, active = from.active)

}
