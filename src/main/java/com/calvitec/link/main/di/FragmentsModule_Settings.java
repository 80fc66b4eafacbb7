/*
 * Wires SettingsFragment into the injector map. The map key is SettingsFragment.class and the
 * value is the SettingsFragmentSubcomponent factory, which creates the subcomponent that fills the
 * fragment's @Inject members.
 */
package com.calvitec.link.main.di;

import com.calvitec.link.screens.settings.SettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_Settings.SettingsFragmentSubcomponent.class)
public abstract class FragmentsModule_Settings {

    private FragmentsModule_Settings() {}

    /**
     * The lookup uses the exact runtime class, so a subclass of SettingsFragment would not match
     * this key.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
    }
}
