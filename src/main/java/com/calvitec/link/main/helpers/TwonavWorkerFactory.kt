/*
 * Builds WorkManager workers by searching an injected map from worker class to a provider of
 * AssistedWorkerFactory, then creating the worker through the factory it finds. Returning null
 * when nothing matches lets WorkManager fall back to its default worker creation.
 */
package com.calvitec.link.main.helpers

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import com.zalrivex.ble.helper.AssistedWorkerFactory

import javax.inject.Inject
import javax.inject.Provider

class TwonavWorkerFactory @Inject constructor(
    private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<AssistedWorkerFactory>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val foundEntry =
            workerFactories.entries.find {
                try {
                    // Matches the first entry whose key is the named class or a subclass of it; a
                    // class name that cannot be loaded counts as no match.
                    Class.forName(workerClassName).isAssignableFrom(it.key)
                } catch (e: Exception) {
                    false
                }
            }
        val factoryProvider = foundEntry?.value
        return factoryProvider?.get()?.create(appContext, workerParameters)
    }
}
