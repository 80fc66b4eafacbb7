/*
 * Factory contract for building a WorkManager ListenableWorker from an app context and parameters.
 */
package com.zalrivex.ble.helper

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface AssistedWorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): ListenableWorker
}
