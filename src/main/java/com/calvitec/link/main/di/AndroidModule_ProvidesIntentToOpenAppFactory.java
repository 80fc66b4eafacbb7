/*
 * Supplies the PendingIntent that opens the app by passing the Application from its provider to
 * AndroidModule.providesIntentToOpenApp. get() asks the provider and the module again on every
 * call, so any reuse of one intent is left to whoever holds this factory. The static method lets a
 * component call the module directly.
 */
package com.calvitec.link.main.di;

import android.app.Application;
import android.app.PendingIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidesIntentToOpenAppFactory implements Factory<PendingIntent> {
  private final AndroidModule module;

  private final Provider<Application> applicationProvider;

  public AndroidModule_ProvidesIntentToOpenAppFactory(AndroidModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PendingIntent get() {
    return providesIntentToOpenApp(module, applicationProvider.get());
  }

  public static AndroidModule_ProvidesIntentToOpenAppFactory create(AndroidModule module, Provider<Application> applicationProvider) {
    return new AndroidModule_ProvidesIntentToOpenAppFactory(module, applicationProvider);
  }

  /**
   * A null from the module method throws NullPointerException here instead of being injected.
   */
  public static PendingIntent providesIntentToOpenApp(AndroidModule instance, Application application) {
    return Preconditions.checkNotNull(instance.providesIntentToOpenApp(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
