/*
 * Dagger factory for GetSeeMeStatusDummyDatasource, which needs no dependencies.
 */
package com.calvitec.link.main.features.seeme.datasource;

import dagger.internal.Factory;

public final class GetSeeMeStatusDummyDatasource_Factory implements Factory<GetSeeMeStatusDummyDatasource> {
    /**
     * With no fields to hold, one shared factory serves every create() call, while get() still
     * builds a new data source each time.
     */
    private static final GetSeeMeStatusDummyDatasource_Factory INSTANCE =
            new GetSeeMeStatusDummyDatasource_Factory();

    @Override
    public GetSeeMeStatusDummyDatasource get() {
        return newInstance();
    }

    public static GetSeeMeStatusDummyDatasource_Factory create() {
        return INSTANCE;
    }

    public static GetSeeMeStatusDummyDatasource newInstance() {
        return new GetSeeMeStatusDummyDatasource();
    }
}
