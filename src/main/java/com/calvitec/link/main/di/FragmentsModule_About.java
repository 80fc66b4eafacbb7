/*
 * Registers AboutActivity for dagger.android injection. The @Binds method puts the subcomponent's
 * Factory into the map of AndroidInjector factories under the key AboutActivity.class. An injector
 * lookup for that class then builds an AboutActivitySubcomponent, which injects the activity's
 * members.
 */
package com.calvitec.link.main.di;

import com.calvitec.link.screens.settings.about.AboutActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Helps to inject objects inside Activities, Services and other non-Fragments.
 */
@dagger.Module(subcomponents = FragmentsModule_About.AboutActivitySubcomponent.class)
public abstract class FragmentsModule_About {

    /**
     * The class is abstract with a private constructor, so it exists only to hold binding
     * declarations.
     */
    private FragmentsModule_About() {}

    @Binds
    @IntoMap
    @ClassKey(AboutActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AboutActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AboutActivity> {}
    }
}
