package com.zalrivex.ble.upload.interactor

import com.zalrivex.ble.TwoNavSyncService
import java.io.File

/**
 * Uploads an activity file received from the device. Throws NotYetUpdatedError when the file was
 * uploaded but not yet processed, and UpdateFailError when the upload failed.
 */
interface UploadActivityFileInteractor {
    suspend operator fun invoke(file: File, twoNavSyncService: TwoNavSyncService)
}
