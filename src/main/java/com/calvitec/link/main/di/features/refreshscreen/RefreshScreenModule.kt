/*
 * Tracks a pending-refresh marker for screens, held only in memory. A single String repository,
 * marked with a module-private qualifier, backs both interactors. The setter writes through a
 * PutInteractor. The checker reads through a GetInteractor and also holds a DeleteInteractor on
 * the same repository, so it can clear the marker it has read.
 */
package com.calvitec.link.main.di.features.refreshscreen

import com.calvitec.link.main.features.refreshscreen.interactor.IsScreenPendingRefreshInteractor
import com.calvitec.link.main.features.refreshscreen.interactor.SetScreenPendingRefreshInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor
import com.zalrivex.harmony.kotlin.core.repository.SingleDataSourceRepository
import com.zalrivex.harmony.kotlin.core.repository.datasource.memory.InMemoryDataSource

import dagger.Module
import dagger.Provides

import javax.inject.Qualifier
import javax.inject.Singleton

import kotlin.annotation.AnnotationRetention

import kotlinx.coroutines.CoroutineScope

@Module
class RefreshScreenModule {

    @Provides
    @Singleton
    fun provideSetScreenPendingRefreshInteractor(
        coroutineScope: CoroutineScope,
        @PrivateToModule repository: SingleDataSourceRepository<String>
    ) = SetScreenPendingRefreshInteractor(
        PutInteractor(coroutineScope, repository)
    )

    @Provides
    @Singleton
    fun provideIsScreenPendingRefreshInteractor(
        coroutineScope: CoroutineScope,
        @PrivateToModule repository: SingleDataSourceRepository<String>
    ) = IsScreenPendingRefreshInteractor(
        GetInteractor(coroutineScope, repository),
        DeleteInteractor(coroutineScope, repository)
    )

    @Provides
    @Singleton
    @PrivateToModule
    fun provideRepository(): SingleDataSourceRepository<String> {
        val datasource = InMemoryDataSource<String>()
        // The same data source is passed as the get, put and delete side, so reads see earlier
        // writes and deletes clear what was written.
        return SingleDataSourceRepository(datasource, datasource, datasource)
    }

    /**
     * The qualifier is private to this class, so code outside the module cannot name it. As a
     * result, no other binding can request this repository.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    private annotation class PrivateToModule
}
