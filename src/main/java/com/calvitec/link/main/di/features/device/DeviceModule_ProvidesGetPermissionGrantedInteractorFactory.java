/*
 * Produces a GetPermissionGrantedInteractor from an Android Context by passing the resolved
 * Context to DeviceModule.providesGetPermissionGrantedInteractor, and fails at once if the module
 * returns null.
 */
package com.calvitec.link.main.di.features.device;

import android.content.Context;

import com.zalrivex.ble.interactor.GetPermissionGrantedInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_ProvidesGetPermissionGrantedInteractorFactory implements Factory<GetPermissionGrantedInteractor> {
  private final DeviceModule module;

  private final Provider<Context> contextProvider;

  public DeviceModule_ProvidesGetPermissionGrantedInteractorFactory(DeviceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetPermissionGrantedInteractor get() {
    // The Context is fetched from its Provider on each call, and the module method is invoked
    // again every time rather than reusing an earlier result.
    return providesGetPermissionGrantedInteractor(module, contextProvider.get());
  }

  public static DeviceModule_ProvidesGetPermissionGrantedInteractorFactory create(
      DeviceModule module, Provider<Context> contextProvider) {
    return new DeviceModule_ProvidesGetPermissionGrantedInteractorFactory(module, contextProvider);
  }

  public static GetPermissionGrantedInteractor providesGetPermissionGrantedInteractor(
      DeviceModule instance, Context context) {
    // A null here throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.providesGetPermissionGrantedInteractor(context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
