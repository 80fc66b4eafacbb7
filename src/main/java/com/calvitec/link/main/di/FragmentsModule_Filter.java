/*
 * Enables member injection for FilterFragment. A map entry keyed by FilterFragment.class points to
 * the factory of FilterFragmentSubcomponent, which the android injector calls to inject each
 * fragment instance.
 */
package com.calvitec.link.main.di;

import com.calvitec.link.screens.filter.FilterFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_Filter.FilterFragmentSubcomponent.class)
public abstract class FragmentsModule_Filter {

    private FragmentsModule_Filter() {}

    /**
     * This map entry is keyed by class. A second binding with the key FilterFragment.class would
     * collide in the same map.
     */
    @Binds
    @IntoMap
    @ClassKey(FilterFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface FilterFragmentSubcomponent extends AndroidInjector<FilterFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FilterFragment> {}
    }
}
