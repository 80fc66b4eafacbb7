/*
 * Registers RecoverPasswordActivity with dagger.android's injection map by keying its subcomponent
 * factory by the activity's class. When the activity asks to be injected, the dispatching injector
 * looks up this factory and builds a subcomponent that fills the activity's fields.
 */
package com.calvitec.link.main.di;

import com.calvitec.link.screens.recoverpassword.RecoverPasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_RecoverPassword.RecoverPasswordActivitySubcomponent.class)
public abstract class ActivityModule_RecoverPassword {

    /**
     * Private, since the class only holds binding declarations.
     */
    private ActivityModule_RecoverPassword() {}

    @Binds
    @IntoMap
    @ClassKey(RecoverPasswordActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecoverPasswordActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface RecoverPasswordActivitySubcomponent extends AndroidInjector<RecoverPasswordActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RecoverPasswordActivity> {}
    }
}
