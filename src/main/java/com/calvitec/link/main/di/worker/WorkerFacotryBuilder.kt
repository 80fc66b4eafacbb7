/*
 * Binds TwonavWorkerFactory wherever a WorkManager WorkerFactory is injected.
 */
package com.calvitec.link.main.di.worker

import androidx.work.WorkerFactory
import com.calvitec.link.main.helpers.TwonavWorkerFactory
import dagger.Binds
import dagger.Module

@Module
internal abstract class WorkerFacotryBuilder {

    @Binds
    abstract fun providesWorkerFactory(factory: TwonavWorkerFactory): WorkerFactory

}
