/*
 * Registers MapActivity with dagger.android's injection map by keying its subcomponent factory by
 * the activity's class. Injecting a MapActivity makes the dispatching injector build one such
 * subcomponent, which fills the activity's fields.
 */
package com.calvitec.link.main.di;

import com.calvitec.link.screens.map.MapActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_Map.MapActivitySubcomponent.class)
public abstract class ActivityModule_Map {

    private ActivityModule_Map() {}

    /**
     * Without this entry, injecting MapActivity finds no factory and fails.
     */
    @Binds
    @IntoMap
    @ClassKey(MapActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MapActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface MapActivitySubcomponent extends AndroidInjector<MapActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MapActivity> {}
    }
}
