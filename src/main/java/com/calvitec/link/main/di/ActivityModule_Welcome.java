/*
 * Registers WelcomeActivity with dagger.android's injection map by keying its subcomponent factory
 * by the activity's class. Each injection of a WelcomeActivity builds one subcomponent from this
 * factory, and that subcomponent fills the activity's fields.
 */
package com.calvitec.link.main.di;

import com.calvitec.link.screens.login.welcome.WelcomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_Welcome.WelcomeActivitySubcomponent.class)
public abstract class ActivityModule_Welcome {

    /**
     * Private, since the class only holds binding declarations.
     */
    private ActivityModule_Welcome() {}

    @Binds
    @IntoMap
    @ClassKey(WelcomeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WelcomeActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WelcomeActivity> {}
    }
}
