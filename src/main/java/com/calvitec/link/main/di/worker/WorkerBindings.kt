/*
 * Puts UploadWorker's assisted factory into a Dagger map keyed by worker class, so lookup by class
 * finds it.
 */
package com.calvitec.link.main.di.worker

import com.zalrivex.ble.helper.AssistedWorkerFactory
import com.zalrivex.ble.upload.UploadWorker
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class WorkerBindings {
    @Binds
    @IntoMap
    @WorkerKey(UploadWorker::class)
    abstract fun providesUploadWorker(factory: UploadWorker.Factory): AssistedWorkerFactory
}
