/*
 * Binds password recovery for injection: Retrofit generates the implementation of the service
 * interface, and the network data source is wrapped as a put repository and then as a
 * PutInteractor<String>. Callers therefore submit a single string value through the generic put
 * path.
 */
package com.calvitec.link.main.di.features.passwordrecovery

import com.calvitec.link.main.features.passwordrecovery.datasource.PasswordRecoveryNetworkDataSource
import com.calvitec.link.main.features.passwordrecovery.service.PasswordRecoveryService
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.toPutInteractor
import com.zalrivex.harmony.kotlin.core.repository.datasource.toPutRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class PasswordRecoveryModule {

    @Provides
    @Singleton
    fun providesPasswordRecoveryService(retrofit: Retrofit): PasswordRecoveryService = retrofit.create(PasswordRecoveryService::class.java)

    @Provides
    @Singleton
    fun providesPasswordRecoveryInyteractor(datasource: PasswordRecoveryNetworkDataSource): PutInteractor<String> {
        // No coroutine scope is passed here, unlike the other modules, so the interactor uses its
        // own default.
        return datasource.toPutRepository().toPutInteractor()
    }
}
