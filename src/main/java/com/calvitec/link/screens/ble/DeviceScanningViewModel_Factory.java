/*
 * Creates DeviceScanningViewModel instances for Dagger, each built with a
 * SaveDeviceBondedInteractor drawn from the held provider. get() asks the provider anew on every
 * call, while newInstance() takes an interactor the caller already has.
 */
package com.calvitec.link.screens.ble;

import com.zalrivex.ble.interactor.SaveDeviceBondedInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceScanningViewModel_Factory implements Factory<DeviceScanningViewModel> {
  private final Provider<SaveDeviceBondedInteractor> saveDeviceBondedInteractorProvider;

  public DeviceScanningViewModel_Factory(
      Provider<SaveDeviceBondedInteractor> saveDeviceBondedInteractorProvider) {
    this.saveDeviceBondedInteractorProvider = saveDeviceBondedInteractorProvider;
  }

  @Override
  public DeviceScanningViewModel get() {
    // Creates a new view model on each call; whether the interactor is shared across them depends
    // on that provider's binding.
    return new DeviceScanningViewModel(saveDeviceBondedInteractorProvider.get());
  }

  public static DeviceScanningViewModel_Factory create(
      Provider<SaveDeviceBondedInteractor> saveDeviceBondedInteractorProvider) {
    return new DeviceScanningViewModel_Factory(saveDeviceBondedInteractorProvider);
  }

  public static DeviceScanningViewModel newInstance(
      SaveDeviceBondedInteractor saveDeviceBondedInteractor) {
    return new DeviceScanningViewModel(saveDeviceBondedInteractor);
  }
}
