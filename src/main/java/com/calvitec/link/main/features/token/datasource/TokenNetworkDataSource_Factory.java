/*
 * Creates TokenNetworkDataSource instances for Dagger, taking a TokenService from the stored
 * provider each time get() is called and passing it to the constructor via newInstance.
 */
package com.calvitec.link.main.features.token.datasource;

import com.calvitec.link.main.features.token.services.TokenService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenNetworkDataSource_Factory implements Factory<TokenNetworkDataSource> {
    private final Provider<TokenService> tokenServiceProvider;

    public TokenNetworkDataSource_Factory(Provider<TokenService> tokenServiceProvider) {
        this.tokenServiceProvider = tokenServiceProvider;
    }

    @Override
    public TokenNetworkDataSource get() {
        return newInstance(tokenServiceProvider.get());
    }

    /**
     * Returns a new factory per call, each bound to the given provider; the factory keeps no other
     * state.
     */
    public static TokenNetworkDataSource_Factory create(
            Provider<TokenService> tokenServiceProvider) {
        return new TokenNetworkDataSource_Factory(tokenServiceProvider);
    }

    public static TokenNetworkDataSource newInstance(TokenService tokenService) {
        return new TokenNetworkDataSource(tokenService);
    }
}
