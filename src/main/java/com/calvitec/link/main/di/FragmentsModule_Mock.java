/*
 * Registers MockFragment with dagger.android. The @Binds entry puts
 * MockFragmentSubcomponent.Factory into the AndroidInjector factory map under MockFragment.class,
 * so injecting that fragment goes through this subcomponent.
 */
package com.calvitec.link.main.di;

import com.calvitec.link.screens.MockFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_Mock.MockFragmentSubcomponent.class)
public abstract class FragmentsModule_Mock {

    private FragmentsModule_Mock() {}

    @Binds
    @IntoMap
    @ClassKey(MockFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MockFragmentSubcomponent.Factory builder);

    /**
     * Extends AndroidInjector for the fragment type, so it needs no inject method of its own.
     */
    @Subcomponent
    public interface MockFragmentSubcomponent extends AndroidInjector<MockFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MockFragment> {}
    }
}
