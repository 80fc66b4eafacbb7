/*
 * Supplies PasswordRecoveryNetworkDataSource instances through Dagger. create() wraps a provider
 * of PasswordRecoveryService, and get() resolves that provider at call time and passes the service
 * to newInstance, which runs the constructor.
 */
package com.calvitec.link.main.features.passwordrecovery.datasource;

import com.calvitec.link.main.features.passwordrecovery.service.PasswordRecoveryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryNetworkDataSource_Factory implements Factory<PasswordRecoveryNetworkDataSource> {
    private final Provider<PasswordRecoveryService> passwordRecoveryServiceProvider;

    public PasswordRecoveryNetworkDataSource_Factory(
            Provider<PasswordRecoveryService> passwordRecoveryServiceProvider) {
        this.passwordRecoveryServiceProvider = passwordRecoveryServiceProvider;
    }

    @Override
    public PasswordRecoveryNetworkDataSource get() {
        // Produces a fresh data source on every call; only the service may be shared, depending on
        // how its provider is scoped.
        return newInstance(passwordRecoveryServiceProvider.get());
    }

    public static PasswordRecoveryNetworkDataSource_Factory create(
            Provider<PasswordRecoveryService> passwordRecoveryServiceProvider) {
        return new PasswordRecoveryNetworkDataSource_Factory(passwordRecoveryServiceProvider);
    }

    /**
     * Static path that skips the provider, for callers that already hold a service.
     */
    public static PasswordRecoveryNetworkDataSource newInstance(
            PasswordRecoveryService passwordRecoveryService) {
        return new PasswordRecoveryNetworkDataSource(passwordRecoveryService);
    }
}
