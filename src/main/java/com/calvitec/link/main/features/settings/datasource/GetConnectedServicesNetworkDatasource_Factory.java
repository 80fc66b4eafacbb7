/*
 * Builds GetConnectedServicesNetworkDatasource objects for Dagger from a SettingsService provider.
 * create() stores the provider, get() resolves it and calls newInstance, and newInstance invokes
 * the constructor directly.
 */
package com.calvitec.link.main.features.settings.datasource;

import com.calvitec.link.main.features.settings.service.SettingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConnectedServicesNetworkDatasource_Factory implements Factory<GetConnectedServicesNetworkDatasource> {
    private final Provider<SettingsService> settingsServiceProvider;

    public GetConnectedServicesNetworkDatasource_Factory(
            Provider<SettingsService> settingsServiceProvider) {
        this.settingsServiceProvider = settingsServiceProvider;
    }

    @Override
    public GetConnectedServicesNetworkDatasource get() {
        // Each call returns a new data source; repeated calls may receive the same SettingsService
        // if its provider is scoped.
        return newInstance(settingsServiceProvider.get());
    }

    public static GetConnectedServicesNetworkDatasource_Factory create(
            Provider<SettingsService> settingsServiceProvider) {
        return new GetConnectedServicesNetworkDatasource_Factory(settingsServiceProvider);
    }

    /**
     * Lets code that already holds a SettingsService build the data source without a provider.
     */
    public static GetConnectedServicesNetworkDatasource newInstance(
            SettingsService settingsService) {
        return new GetConnectedServicesNetworkDatasource(settingsService);
    }
}
