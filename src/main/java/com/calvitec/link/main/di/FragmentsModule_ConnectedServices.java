/*
 * Makes ConnectedServicesActivity injectable. The nested Factory is bound into the multibound map
 * of AndroidInjector factories, keyed by ConnectedServicesActivity.class. The dispatching injector
 * uses that map to create a ConnectedServicesActivitySubcomponent for the activity.
 */
package com.calvitec.link.main.di;

import com.calvitec.link.screens.settings.services.ConnectedServicesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Helps to inject objects inside Activities, Services and other non-Fragments.
 */
@dagger.Module(subcomponents = FragmentsModule_ConnectedServices.ConnectedServicesActivitySubcomponent.class)
public abstract class FragmentsModule_ConnectedServices {

    private FragmentsModule_ConnectedServices() {}

    @Binds
    @IntoMap
    @ClassKey(ConnectedServicesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConnectedServicesActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface ConnectedServicesActivitySubcomponent extends AndroidInjector<ConnectedServicesActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConnectedServicesActivity> {}
    }
}
