/*
 * Registers SignupActivity with dagger.android's injection map by keying its subcomponent factory
 * by the activity's class. Injecting a SignupActivity makes the dispatching injector build one
 * subcomponent from this factory, which fills the activity's fields.
 */
package com.calvitec.link.main.di;

import com.calvitec.link.screens.login.signup.SignupActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_Signup.SignupActivitySubcomponent.class)
public abstract class ActivityModule_Signup {

    private ActivityModule_Signup() {}

    @Binds
    @IntoMap
    @ClassKey(SignupActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignupActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface SignupActivitySubcomponent extends AndroidInjector<SignupActivity> {

        /**
         * Takes the activity instance and builds the subcomponent for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignupActivity> {}
    }
}
