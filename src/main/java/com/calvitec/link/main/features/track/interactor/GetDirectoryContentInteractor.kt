/*
 * Loads what a directory holds, given the directory as a list of path segments. The path is
 * wrapped in a DirectoryContentQuery and passed to the injected get interactor. The call runs in a
 * caller-chosen coroutine context, which defaults to the scope's.
 */
package com.calvitec.link.main.features.track.interactor

import com.calvitec.link.main.features.track.model.DirectoryContent
import com.calvitec.link.main.features.track.query.DirectoryContentQuery
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class GetDirectoryContentInteractor @Inject constructor(
    internal val getDirectoryContent: GetInteractor<DirectoryContent>,
    private val scope: CoroutineScope
) {
    /**
     * A caller may pass its own context. Otherwise the scope's context is read on each call.
     */
    suspend operator fun invoke(
        directoryPath: List<String>,
        coroutineContext: CoroutineContext = scope.coroutineContext): DirectoryContent {
        return withContext(coroutineContext) {
            val getQuery = DirectoryContentQuery(
                directoryPath = directoryPath
            )
            // The interactor's result becomes the value of withContext, and its exceptions reach
            // the caller.
            getDirectoryContent(query = getQuery)
        }
    }
}
