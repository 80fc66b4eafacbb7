/*
 * Registers LoginActivity with dagger.android's injection map by keying its subcomponent factory
 * by the activity's class. The dispatching injector uses that factory to build a subcomponent
 * whenever a LoginActivity instance is injected. That subcomponent fills the instance's fields.
 */
package com.calvitec.link.main.di;

import com.calvitec.link.screens.login.login.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_Login.LoginActivitySubcomponent.class)
public abstract class ActivityModule_Login {

    private ActivityModule_Login() {}

    /**
     * Only one binding may use this class key; a second would be a duplicate map key.
     */
    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginActivity> {}
    }
}
