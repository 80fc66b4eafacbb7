/*
 * Lets LinkFragment receive injected fields. Its subcomponent factory is bound into the
 * AndroidInjector factory map under LinkFragment.class, and that map is where the android injector
 * looks up the factory for a fragment's class.
 */
package com.calvitec.link.main.di;

import com.calvitec.link.screens.settings.links.LinkFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_Link.LinkFragmentSubcomponent.class)
public abstract class FragmentsModule_Link {

    private FragmentsModule_Link() {}

    /**
     * Binding only casts the concrete Factory to AndroidInjector.Factory<?> so it can sit in the
     * shared map.
     */
    @Binds
    @IntoMap
    @ClassKey(LinkFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LinkFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface LinkFragmentSubcomponent extends AndroidInjector<LinkFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LinkFragment> {}
    }
}
