/*
 * Creates SeeMeStatusNetworkDatasource objects for Dagger by resolving the stored SeeMeService
 * provider on each get() and passing the service to the constructor through newInstance.
 */
package com.calvitec.link.main.features.seeme.datasource;

import com.calvitec.link.main.features.seeme.service.SeeMeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeeMeStatusNetworkDatasource_Factory implements Factory<SeeMeStatusNetworkDatasource> {
    private final Provider<SeeMeService> seeMeServiceProvider;

    public SeeMeStatusNetworkDatasource_Factory(Provider<SeeMeService> seeMeServiceProvider) {
        this.seeMeServiceProvider = seeMeServiceProvider;
    }

    @Override
    public SeeMeStatusNetworkDatasource get() {
        // The service is looked up at call time rather than when the factory is built, so nothing
        // is resolved until a data source is actually requested.
        return newInstance(seeMeServiceProvider.get());
    }

    public static SeeMeStatusNetworkDatasource_Factory create(
            Provider<SeeMeService> seeMeServiceProvider) {
        return new SeeMeStatusNetworkDatasource_Factory(seeMeServiceProvider);
    }

    public static SeeMeStatusNetworkDatasource newInstance(SeeMeService seeMeService) {
        return new SeeMeStatusNetworkDatasource(seeMeService);
    }
}
