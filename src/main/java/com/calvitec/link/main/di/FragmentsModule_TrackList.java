/*
 * Provides injection for TrackListFragment. The subcomponent factory is added to the
 * AndroidInjector factory map under TrackListFragment.class, so when the fragment is injected,
 * that lookup yields a TrackListFragmentSubcomponent to inject its members.
 */
package com.calvitec.link.main.di;

import com.calvitec.link.screens.tracklist.TrackListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_TrackList.TrackListFragmentSubcomponent.class)
public abstract class FragmentsModule_TrackList {

    private FragmentsModule_TrackList() {}

    @Binds
    @IntoMap
    @ClassKey(TrackListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackListFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface TrackListFragmentSubcomponent extends AndroidInjector<TrackListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TrackListFragment> {}
    }
}
