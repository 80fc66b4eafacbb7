// Stand-in for the harmony-kotlin library's flow data sources (com.zalrivex.harmony.kotlin.core.repository.flowdatasource).
package com.zalrivex.harmony.kotlin.core.repository.flowdatasource

import com.zalrivex.harmony.kotlin.core.repository.flow.FlowGetRepository
import com.zalrivex.harmony.kotlin.core.repository.operation.Operation
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import kotlinx.coroutines.flow.Flow

interface FlowGetDataSource<V> {
    fun get(query: Query): Flow<V>

    fun getAll(query: Query): Flow<List<V>>
}

/**
 * A repository over the one flow source; the operation makes no difference.
 */
fun <V> FlowGetDataSource<V>.toFlowGetRepository(): FlowGetRepository<V> = object : FlowGetRepository<V> {
    override fun get(query: Query, operation: Operation): Flow<V> = this@toFlowGetRepository.get(query)

    override fun getAll(query: Query, operation: Operation): Flow<List<V>> = this@toFlowGetRepository.getAll(query)
}
