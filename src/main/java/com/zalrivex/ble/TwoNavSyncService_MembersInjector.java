/*
 * Populates the eight dependency fields of an existing TwoNavSyncService: broadcast manager, bond
 * and Bluetooth status interactors, BLE scan manager, last-known-connection setter, logger, see-me
 * packet sender and analytics. The constructor and the static create only store one provider per
 * field. injectMembers later reads each provider once and routes the value through a static inject
 * method that assigns the field. The service's dependencies are therefore unset until injection
 * has run.
 */
package com.zalrivex.ble;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalrivex.ble.analytics.BLEAnalytics;
import com.zalrivex.ble.interactor.GetBluetoothStatusInteractor;
import com.zalrivex.ble.interactor.GetDeviceBondedInteractor;
import com.zalrivex.ble.interactor.SetLastKnownConnectionInteractor;
import com.zalrivex.ble.upload.interactor.SendSeeMePacketInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

import logger.Logger;

public final class TwoNavSyncService_MembersInjector implements MembersInjector<TwoNavSyncService> {
  /**
   * Providers are held rather than values, so nothing is resolved until injectMembers runs, and
   * each later injection resolves them again.
   */
  private final Provider<LocalBroadcastManager> localBroadcasManagerProvider;

  /**
   * Supplies a GetDeviceBondedInteractor that lands in the service field getDeviceInteractor.
   */
  private final Provider<GetDeviceBondedInteractor> getDeviceInteractorProvider;

  private final Provider<GetBluetoothStatusInteractor> bluetoothStatusInteractorProvider;

  /**
   * Typed as BLEScanManager rather than DefaultBLEScanManager, so the object the service receives
   * is whatever the binding for BLEScanManager provides.
   */
  private final Provider<BLEScanManager> bleScanManagerProvider;

  private final Provider<SetLastKnownConnectionInteractor> setLastKnownConnectionInteractorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<SendSeeMePacketInteractor> sendSeeMePacketInteractorProvider;

  private final Provider<BLEAnalytics> bleAnalyticsProvider;

  /**
   * All eight providers have distinct types, so a misordered argument fails to compile rather than
   * wiring a provider to the wrong field.
   */
  public TwoNavSyncService_MembersInjector(
      Provider<LocalBroadcastManager> localBroadcasManagerProvider,
      Provider<GetDeviceBondedInteractor> getDeviceInteractorProvider,
      Provider<GetBluetoothStatusInteractor> bluetoothStatusInteractorProvider,
      Provider<BLEScanManager> bleScanManagerProvider,
      Provider<SetLastKnownConnectionInteractor> setLastKnownConnectionInteractorProvider,
      Provider<Logger> loggerProvider,
      Provider<SendSeeMePacketInteractor> sendSeeMePacketInteractorProvider,
      Provider<BLEAnalytics> bleAnalyticsProvider) {
    this.localBroadcasManagerProvider = localBroadcasManagerProvider;
    this.getDeviceInteractorProvider = getDeviceInteractorProvider;
    this.bluetoothStatusInteractorProvider = bluetoothStatusInteractorProvider;
    this.bleScanManagerProvider = bleScanManagerProvider;
    this.setLastKnownConnectionInteractorProvider = setLastKnownConnectionInteractorProvider;
    this.loggerProvider = loggerProvider;
    this.sendSeeMePacketInteractorProvider = sendSeeMePacketInteractorProvider;
    this.bleAnalyticsProvider = bleAnalyticsProvider;
  }

  public static MembersInjector<TwoNavSyncService> create(
      Provider<LocalBroadcastManager> localBroadcasManagerProvider,
      Provider<GetDeviceBondedInteractor> getDeviceInteractorProvider,
      Provider<GetBluetoothStatusInteractor> bluetoothStatusInteractorProvider,
      Provider<BLEScanManager> bleScanManagerProvider,
      Provider<SetLastKnownConnectionInteractor> setLastKnownConnectionInteractorProvider,
      Provider<Logger> loggerProvider,
      Provider<SendSeeMePacketInteractor> sendSeeMePacketInteractorProvider,
      Provider<BLEAnalytics> bleAnalyticsProvider) {
    return new TwoNavSyncService_MembersInjector(localBroadcasManagerProvider, getDeviceInteractorProvider, bluetoothStatusInteractorProvider, bleScanManagerProvider, setLastKnownConnectionInteractorProvider, loggerProvider, sendSeeMePacketInteractorProvider, bleAnalyticsProvider);
  }

  @Override
  public void injectMembers(TwoNavSyncService instance) {
    // Each get() happens right before its own assignment, so a provider that throws leaves the
    // earlier fields set and the later ones untouched.
    injectLocalBroadcasManager(instance, localBroadcasManagerProvider.get());
    injectGetDeviceInteractor(instance, getDeviceInteractorProvider.get());
    injectBluetoothStatusInteractor(instance, bluetoothStatusInteractorProvider.get());
    injectBleScanManager(instance, bleScanManagerProvider.get());
    injectSetLastKnownConnectionInteractor(instance, setLastKnownConnectionInteractorProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectSendSeeMePacketInteractor(instance, sendSeeMePacketInteractorProvider.get());
    injectBleAnalytics(instance, bleAnalyticsProvider.get());
  }

  public static void injectLocalBroadcasManager(TwoNavSyncService instance,
      LocalBroadcastManager localBroadcasManager) {
    // Each static inject method only assigns: passing null stores null without complaint, and a
    // later call replaces the previous value.
    instance.localBroadcasManager = localBroadcasManager;
  }

  public static void injectGetDeviceInteractor(TwoNavSyncService instance,
      GetDeviceBondedInteractor getDeviceInteractor) {
    instance.getDeviceInteractor = getDeviceInteractor;
  }

  public static void injectBluetoothStatusInteractor(TwoNavSyncService instance,
      GetBluetoothStatusInteractor bluetoothStatusInteractor) {
    instance.bluetoothStatusInteractor = bluetoothStatusInteractor;
  }

  public static void injectBleScanManager(TwoNavSyncService instance,
      BLEScanManager bleScanManager) {
    instance.bleScanManager = bleScanManager;
  }

  public static void injectSetLastKnownConnectionInteractor(TwoNavSyncService instance,
      SetLastKnownConnectionInteractor setLastKnownConnectionInteractor) {
    instance.setLastKnownConnectionInteractor = setLastKnownConnectionInteractor;
  }

  public static void injectLogger(TwoNavSyncService instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectSendSeeMePacketInteractor(TwoNavSyncService instance,
      SendSeeMePacketInteractor sendSeeMePacketInteractor) {
    instance.sendSeeMePacketInteractor = sendSeeMePacketInteractor;
  }

  public static void injectBleAnalytics(TwoNavSyncService instance, BLEAnalytics bleAnalytics) {
    // Analytics is injected last, so it is the field still unset if any earlier provider fails.
    instance.bleAnalytics = bleAnalytics;
  }
}
