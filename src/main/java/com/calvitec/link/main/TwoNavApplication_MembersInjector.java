/*
 * Fills the dependency fields of a TwoNavApplication once it exists. Four Providers are captured
 * at construction, and injectMembers pulls one value from each and writes it into the instance.
 * The Android injector is set through DaggerApplication's own injector. The fragment injector,
 * logger and worker factory are set through the static setters below, which assign the
 * application's fields directly and can also be called on their own. Each get() runs at injection
 * time, so the fields hold what the providers hand out then, not when this injector was built.
 */
package com.calvitec.link.main;

import androidx.fragment.app.Fragment;
import androidx.work.WorkerFactory;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import logger.Logger;

public final class TwoNavApplication_MembersInjector implements MembersInjector<TwoNavApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<WorkerFactory> workerFactoryProvider;

  public TwoNavApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<WorkerFactory> workerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.loggerProvider = loggerProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<TwoNavApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Logger> loggerProvider,
      Provider<WorkerFactory> workerFactoryProvider) {
    return new TwoNavApplication_MembersInjector(
        androidInjectorProvider, fragmentInjectorProvider, loggerProvider, workerFactoryProvider);
  }

  /**
   * The base class's injector is set first, then this class's own fields. All four providers are
   * asked on every call, so injecting the same instance twice replaces every field.
   */
  @Override
  public void injectMembers(TwoNavApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  /**
   * Static, so code that already holds a value can set this one field without a provider; the
   * value is assigned as given.
   */
  public static void injectFragmentInjector(TwoNavApplication instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectLogger(TwoNavApplication instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectWorkerFactory(TwoNavApplication instance, WorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
