/*
 * Does for TwoNavSyncService what the notification module does for its service: it binds the
 * nested subcomponent's Factory into the injector-factory map, keyed by TwoNavSyncService.class.
 */
package com.calvitec.link.main.di;

import com.zalrivex.ble.TwoNavSyncService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceModule_SyncService.TwoNavSyncServiceSubcomponent.class)
public abstract class ServiceModule_SyncService {
  private ServiceModule_SyncService() {}

  @Binds
  @IntoMap
  @ClassKey(TwoNavSyncService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TwoNavSyncServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface TwoNavSyncServiceSubcomponent extends AndroidInjector<TwoNavSyncService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TwoNavSyncService> {}
  }
}
