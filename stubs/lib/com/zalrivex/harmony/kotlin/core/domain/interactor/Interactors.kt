// Stand-in for the harmony-kotlin library's interactors (com.zalrivex.harmony.kotlin.core.domain.interactor).
package com.zalrivex.harmony.kotlin.core.domain.interactor

import com.zalrivex.harmony.kotlin.core.repository.DeleteRepository
import com.zalrivex.harmony.kotlin.core.repository.GetRepository
import com.zalrivex.harmony.kotlin.core.repository.PutRepository
import com.zalrivex.harmony.kotlin.core.repository.operation.DefaultOperation
import com.zalrivex.harmony.kotlin.core.repository.operation.Operation
import com.zalrivex.harmony.kotlin.core.repository.query.AllObjectsQuery
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import com.zalrivex.harmony.kotlin.core.repository.query.VoidQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

// Each interactor runs its repository call in the context of its scope and hands back the result
// or the failure to the caller; a failure does not cancel the scope.

class GetInteractor<V>(private val scope: CoroutineScope, private val repository: GetRepository<V>) {
    suspend operator fun invoke(query: Query = VoidQuery, operation: Operation = DefaultOperation): V =
        withContext(scope.coroutineContext) { repository.get(query, operation) }
}

class GetAllInteractor<V>(private val scope: CoroutineScope, private val repository: GetRepository<V>) {
    suspend operator fun invoke(query: Query = VoidQuery, operation: Operation = DefaultOperation): List<V> =
        withContext(scope.coroutineContext) { repository.getAll(query, operation) }
}

class PutInteractor<V>(private val scope: CoroutineScope, private val repository: PutRepository<V>) {
    suspend operator fun invoke(value: V? = null, query: Query = VoidQuery, operation: Operation = DefaultOperation): V =
        withContext(scope.coroutineContext) { repository.put(query, value, operation) }
}

class DeleteInteractor(private val scope: CoroutineScope, private val repository: DeleteRepository) {
    suspend operator fun invoke(query: Query = VoidQuery, operation: Operation = DefaultOperation) =
        withContext(scope.coroutineContext) { repository.delete(query, operation) }
}

class DeleteAllInteractor(private val scope: CoroutineScope, private val repository: DeleteRepository) {
    suspend operator fun invoke(query: Query = AllObjectsQuery(), operation: Operation = DefaultOperation) =
        withContext(scope.coroutineContext) { repository.deleteAll(query, operation) }
}

/** The scope interactors run in when none is given: background threads, failures kept apart. */
private val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

fun <V> GetRepository<V>.toGetInteractor(scope: CoroutineScope = defaultScope) = GetInteractor(scope, this)

fun <V> GetRepository<V>.toGetAllInteractor(scope: CoroutineScope = defaultScope) = GetAllInteractor(scope, this)

fun <V> PutRepository<V>.toPutInteractor(scope: CoroutineScope = defaultScope) = PutInteractor(scope, this)

fun DeleteRepository.toDeleteInteractor(scope: CoroutineScope = defaultScope) = DeleteInteractor(scope, this)

fun DeleteRepository.toDeleteAllInteractor(scope: CoroutineScope = defaultScope) = DeleteAllInteractor(scope, this)
