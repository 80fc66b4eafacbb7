/*
 * Registers TutorialActivity for dagger.android injection. Its subcomponent factory goes into the
 * AndroidInjector factory map under TutorialActivity.class. The android injector finds it there,
 * creates a TutorialActivitySubcomponent and injects the activity's fields.
 */
package com.calvitec.link.main.di;

import com.calvitec.link.screens.settings.tutorial.TutorialActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Helps to inject objects inside Activities, Services and other non-Fragments.
 */
@dagger.Module(subcomponents = FragmentsModule_Tutorial.TutorialActivitySubcomponent.class)
public abstract class FragmentsModule_Tutorial {

    /**
     * With a private constructor on an abstract class, only the annotations are ever used.
     */
    private FragmentsModule_Tutorial() {}

    @Binds
    @IntoMap
    @ClassKey(TutorialActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TutorialActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface TutorialActivitySubcomponent extends AndroidInjector<TutorialActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TutorialActivity> {}
    }
}
