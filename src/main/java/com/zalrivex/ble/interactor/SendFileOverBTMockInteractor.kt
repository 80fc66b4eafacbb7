/*
 * Checks that a file is readable, then reports upload progress through the callback, running on
 * the given context or, by default, the injected scope's context.
 */
package com.zalrivex.ble.interactor

import com.zalrivex.harmony.kotlin.core.repository.error.DataNotFoundException
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SendFileOverBTMockInteractor @Inject constructor(val scope: CoroutineScope) {

    suspend operator fun invoke(
        file: File,
        progress: (Int, Boolean?) -> Unit,
        coroutineContext: CoroutineContext = scope.coroutineContext
    ) {
        withContext(coroutineContext) {

            // A missing, non-regular or unreadable file throws DataNotFoundException before any
            // progress is reported.
            if (!file.exists() || !file.isFile || !file.canRead()) {
                throw DataNotFoundException()
            }

            // TODO Remove mock and add implementation

			mockUpload(progress)

        }
    }

	private suspend fun mockUpload(progress: (Int, Boolean?) -> Unit) {
		var progressValue = 0
		// Five passes report 20, 40, 60, 80, 100 with null, each followed by one second's delay;
		// after 100, a (0, false) call follows.
		for (i in 0..4) {
			progressValue += 20
			progress(progressValue, null)
			delay(1000)
			if (progressValue >= 100) progress(0, false)
		}
	}

}
