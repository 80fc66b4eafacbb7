/*
 * Registers SplashActivity with dagger.android's injection map; HomeActivity's entry comes from
 * ActivityModule_Home. The subcomponent factory is keyed by SplashActivity's class, so injecting
 * that activity looks it up here. Each injection builds one subcomponent that fills the activity's
 * fields.
 */
package com.calvitec.link.main.di;

import com.calvitec.link.screens.splash.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_HomeActivity.SplashActivitySubcomponent.class)
public abstract class ActivityModule_HomeActivity {

    private ActivityModule_HomeActivity() {}

    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashActivity> {}
    }
}
