package com.calvitec.link.main.features.category.datasource

import com.calvitec.link.main.features.category.CategoryService
import com.calvitec.link.main.features.category.query.AllCategories
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.error.QueryNotSupportedException
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import javax.inject.Inject

class GetCategoriesNetworkDatasource @Inject constructor(
        private val categoryService: CategoryService) : GetDataSource {

    /**
     * Single-item lookup is not supported here; every call throws NotImplementedError.
     */
    override suspend fun <T : Any> get(query: Query): T {
        throw NotImplementedError()
    }

    override suspend fun <T : Any> getAll(query: Query): List<T> {
        // Only AllCategories reaches the network; the unchecked cast means callers must request T
        // as CategoryEntity.
        return when (query) {
            is AllCategories ->
                categoryService.getCategories() as List<T>
            else -> throw QueryNotSupportedException()
        }
    }

}
