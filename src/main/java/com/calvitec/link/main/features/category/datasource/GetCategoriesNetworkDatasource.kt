/*
 * Network data source for categories. getAll checks the query type and returns CategoryService's
 * list only for AllCategories. Any other query, including the keyed selection queries, raises
 * QueryNotSupportedException.
 */
package com.calvitec.link.main.features.category.datasource

import com.calvitec.link.main.features.category.CategoryService
import com.calvitec.link.main.features.category.query.AllCategories
import com.calvitec.link.main.features.track.entity.CategoryEntity
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.error.QueryNotSupportedException
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import javax.inject.Inject

class GetCategoriesNetworkDatasource @Inject constructor(
        private val categoryService: CategoryService) : GetDataSource<CategoryEntity> {

    override suspend fun get(query: Query): CategoryEntity {
        throw NotImplementedError()
    }

    /**
     * The branch is chosen by the query's class, so a new CategoriesQuery subclass is not served
     * from the network unless a case is added here.
     */
    override suspend fun getAll(query: Query): List<CategoryEntity> {
        // Only AllCategories reaches the network.
        return when (query) {
            is AllCategories ->
                categoryService.getCategories()
            else -> throw QueryNotSupportedException()
        }
    }

}
