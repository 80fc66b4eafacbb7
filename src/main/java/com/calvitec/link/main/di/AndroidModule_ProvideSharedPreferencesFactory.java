/*
 * Supplies SharedPreferences to the graph by passing the Application from its provider to
 * AndroidModule.provideSharedPreferences. get() asks the provider and the module again on every
 * call, so any reuse of one instance is left to whoever holds this factory. The static method lets
 * a component call the module directly without building a factory.
 */
package com.calvitec.link.main.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AndroidModule module;

  private final Provider<Application> applicationProvider;

  public AndroidModule_ProvideSharedPreferencesFactory(AndroidModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, applicationProvider.get());
  }

  public static AndroidModule_ProvideSharedPreferencesFactory create(AndroidModule module, Provider<Application> applicationProvider) {
    return new AndroidModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }

  /**
   * A null from the module method throws NullPointerException with this message here, before it
   * can reach an injection site.
   */
  public static SharedPreferences provideSharedPreferences(AndroidModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideSharedPreferences(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
