/*
 * Registers HomeActivity with dagger.android's injection map by keying its subcomponent factory by
 * the activity's class. When the activity asks to be injected, the dispatching injector creates
 * this subcomponent and uses it to fill the activity's fields.
 */
package com.calvitec.link.main.di;

import com.calvitec.link.screens.main.HomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_Home.HomeActivitySubcomponent.class)
public abstract class ActivityModule_Home {

    private ActivityModule_Home() {}

    /**
     * The parameter's type is what Dagger binds into the map under this key.
     */
    @Binds
    @IntoMap
    @ClassKey(HomeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeActivity> {}
    }
}
