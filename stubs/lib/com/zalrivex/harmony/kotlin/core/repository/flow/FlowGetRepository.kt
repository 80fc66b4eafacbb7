// Stand-in for the harmony-kotlin library's flow repositories (com.zalrivex.harmony.kotlin.core.repository.flow).
package com.zalrivex.harmony.kotlin.core.repository.flow

import com.zalrivex.harmony.kotlin.core.repository.operation.DefaultOperation
import com.zalrivex.harmony.kotlin.core.repository.operation.Operation
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import kotlinx.coroutines.flow.Flow

interface FlowGetRepository<V> {
    fun get(query: Query, operation: Operation = DefaultOperation): Flow<V>

    fun getAll(query: Query, operation: Operation = DefaultOperation): Flow<List<V>>
}
