/*
 * Makes TabFragment injectable. A @Binds entry keyed by TabFragment.class stores the
 * TabFragmentSubcomponent factory in the AndroidInjector factory map. The android injector takes
 * that factory to build a subcomponent per fragment injection.
 */
package com.calvitec.link.main.di;

import com.calvitec.link.main.navigation.TabFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_Tab.TabFragmentSubcomponent.class)
public abstract class FragmentsModule_Tab {

    private FragmentsModule_Tab() {}

    @Binds
    @IntoMap
    @ClassKey(TabFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TabFragmentSubcomponent.Factory builder);

    /**
     * Declares no bindings of its own here, so it sees only what its parent component provides.
     */
    @Subcomponent
    public interface TabFragmentSubcomponent extends AndroidInjector<TabFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TabFragment> {}
    }
}
