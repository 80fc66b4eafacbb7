/*
 * Builds a ShowPairingScreenInteractor from a Boolean-valued DeviceStorageDataSource and a
 * CoroutineScope. Both are taken from providers when get() runs and passed, with the module, to
 * the static providesShowPairingInteractor. That method delegates to
 * UserModule.providesShowPairingInteractor and rejects a null result.
 */
package com.calvitec.link.main.di.features.user;

import com.calvitec.link.main.features.user.interactor.ShowPairingScreenInteractor;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UserModule_ProvidesShowPairingInteractorFactory implements Factory<ShowPairingScreenInteractor> {
  private final UserModule module;

  private final Provider<DeviceStorageDataSource<Boolean>> deviceStorageProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public UserModule_ProvidesShowPairingInteractorFactory(UserModule module,
      Provider<DeviceStorageDataSource<Boolean>> deviceStorageProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.deviceStorageProvider = deviceStorageProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ShowPairingScreenInteractor get() {
    // Java evaluates arguments left to right, so the storage provider is resolved before the scope
    // provider. No instance is kept between calls, so every get() repeats both lookups and the
    // module call.
    return providesShowPairingInteractor(module, deviceStorageProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Stores the providers without calling them, so creating the factory triggers no storage or
   * scope lookup.
   */
  public static UserModule_ProvidesShowPairingInteractorFactory create(UserModule module,
      Provider<DeviceStorageDataSource<Boolean>> deviceStorageProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new UserModule_ProvidesShowPairingInteractorFactory(module, deviceStorageProvider, coroutineScopeProvider);
  }

  public static ShowPairingScreenInteractor providesShowPairingInteractor(UserModule module,
      DeviceStorageDataSource<Boolean> deviceStorage, CoroutineScope coroutineScope) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesShowPairingInteractor(deviceStorage, coroutineScope), "Cannot return null from a non-@Nullable @Provides method");
  }
}
