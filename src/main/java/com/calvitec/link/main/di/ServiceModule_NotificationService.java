/*
 * Registers TwoNavNotificationInterceptorService for dagger.android member injection. The abstract
 * @Binds @IntoMap @ClassKey method puts the subcomponent's Factory into the injector-factory map
 * under the service's class, and the nested subcomponent injects that service type.
 */
package com.calvitec.link.main.di;

import com.zalrivex.ble.TwoNavNotificationInterceptorService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceModule_NotificationService.TwoNavNotificationInterceptorServiceSubcomponent.class)
public abstract class ServiceModule_NotificationService {
  /**
   * Private so the class is never instantiated; only its annotations are read.
   */
  private ServiceModule_NotificationService() {}

  @Binds
  @IntoMap
  @ClassKey(TwoNavNotificationInterceptorService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TwoNavNotificationInterceptorServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface TwoNavNotificationInterceptorServiceSubcomponent extends
      AndroidInjector<TwoNavNotificationInterceptorService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TwoNavNotificationInterceptorService> {}
  }
}
