package com.calvitec.link.main.di

import dagger.Module
import dagger.Provides
import java.util.concurrent.Executors
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher

@Module
class HarmonyModule {

    /**
     * A single thread, so coroutines here run one at a time and never on main. The implicit Job is
     * not a supervisor, so one uncaught failure cancels the whole scope.
     */
    @Provides
    @Singleton
    fun provideAppCoroutineScope(): CoroutineScope {
        // Create custom thread pool for background running
        val backgroundExecutor = Executors.newSingleThreadExecutor()

        // Create a custom Scope which define the dispatcher to be used
        val customScope = CoroutineScope(backgroundExecutor.asCoroutineDispatcher())

        return customScope
    }
}
