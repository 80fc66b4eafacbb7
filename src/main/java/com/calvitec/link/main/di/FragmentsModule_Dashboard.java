/*
 * Contributes a DashboardFragmentSubcomponent to the graph. Its Factory is bound into the
 * AndroidInjector factory map under DashboardFragment.class, so a map lookup for that fragment
 * class finds the factory that injects it.
 */
package com.calvitec.link.main.di;

import com.calvitec.link.screens.dashboard.DashboardFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_Dashboard.DashboardFragmentSubcomponent.class)
public abstract class FragmentsModule_Dashboard {

    private FragmentsModule_Dashboard() {}

    @Binds
    @IntoMap
    @ClassKey(DashboardFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DashboardFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface DashboardFragmentSubcomponent extends AndroidInjector<DashboardFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DashboardFragment> {}
    }
}
