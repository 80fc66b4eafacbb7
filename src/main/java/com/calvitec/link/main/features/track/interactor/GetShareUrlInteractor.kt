/*
 * Fetches the share URLs for a track slug by wrapping the slug in a TrackQuery and passing it to
 * the injected get-all interactor, inside the scope's coroutine context.
 */
package com.calvitec.link.main.features.track.interactor

import com.calvitec.link.main.features.track.query.TrackQuery
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetAllInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class GetShareUrlInteractor(
  private val getShareUrlInteractor: GetAllInteractor<String>,
  private val scope: CoroutineScope
) {

  suspend operator fun invoke(slug: String): List<String> =
      withContext(scope.coroutineContext) {
        getShareUrlInteractor(TrackQuery(slug))
      }
}
