/*
 * Registers TrackDetailsActivity with dagger.android's injection map by keying its subcomponent
 * factory by the activity's class. When the activity asks to be injected, the dispatching injector
 * finds this factory and builds a subcomponent that fills the activity's fields.
 */
package com.calvitec.link.main.di;

import com.calvitec.link.screens.trackdetails.TrackDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_TrackDetail.TrackDetailsActivitySubcomponent.class)
public abstract class ActivityModule_TrackDetail {

    private ActivityModule_TrackDetail() {}

    /**
     * The key must be the exact activity class that requests injection.
     */
    @Binds
    @IntoMap
    @ClassKey(TrackDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackDetailsActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface TrackDetailsActivitySubcomponent extends AndroidInjector<TrackDetailsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TrackDetailsActivity> {}
    }
}
