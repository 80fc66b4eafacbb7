/*
 * Wraps the app's activity upload so it fits the BLE library's upload contract. It runs the
 * injected upload interactor on the given file and sync service. Returning normally means success,
 * and any failure is rethrown as one of two library error types.
 */
package com.calvitec.link.main.features.track.interactor

import com.calvitec.link.main.features.track.model.Activity
import com.calvitec.link.main.features.track.repository.ServerDidNotProcessActivity
import com.zalrivex.ble.TwoNavSyncService
import com.zalrivex.ble.upload.errors.NotYetUpdatedError
import com.zalrivex.ble.upload.errors.UpdateFailError
import com.zalrivex.ble.upload.interactor.UploadActivityFileInteractor
import java.io.File
import javax.inject.Inject

class DefaultUploadActivityFileInteractor @Inject constructor(
    private val uploadTrackInteractor: UploadActivityInteractor
) : UploadActivityFileInteractor {

    override suspend fun invoke(file: File, twoNavSyncService: TwoNavSyncService) {
        try {
            val activity: Activity = uploadTrackInteractor(file = file, twoNavSyncService = twoNavSyncService)
        } catch (e: Exception) {
            // Only ServerDidNotProcessActivity maps to NotYetUpdatedError. Every other exception
            // becomes UpdateFailError, whatever its cause.
            if (e is ServerDidNotProcessActivity) {
                // File uploaded but the server has not processed the activity
                throw NotYetUpdatedError()
            } else throw UpdateFailError()
        }
    }
}
