/*
 * Converts a Category model back into a CategoryEntity, copying id, name and active unchanged. It
 * is the inverse of CategoryEntityToCategoryMapper.
 */
package com.calvitec.link.main.features.category.mapper

import com.calvitec.link.main.features.track.entity.CategoryEntity
import com.calvitec.link.main.features.track.model.Category
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CategoryToCategoryEntityMapper @Inject constructor() : Mapper<Category, CategoryEntity> {

    override fun map(from: Category): CategoryEntity = CategoryEntity(from.id, from.name, from.active)

}
