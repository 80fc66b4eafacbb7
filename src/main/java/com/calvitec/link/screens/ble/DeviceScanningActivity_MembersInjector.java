/*
 * Fills a DeviceScanningActivity's injectable fields in three layers. injectMembers() first sets
 * the view-model factory and the fragment injector through the base view-model activity's
 * injector. It then sets the navigation, the navigator holder and the local broadcast manager
 * through NavigatorActivity's injector. Last come the four fields declared on the scanning
 * activity: the BLE scan manager, the Android BluetoothManager, a logger and the analytics object.
 * All nine providers are stored at construction and queried only during injectMembers(), once each
 * per call.
 */
package com.calvitec.link.screens.ble;

import android.bluetooth.BluetoothManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calvitec.link.main.features.analytics.TwoNavAnalytics;
import com.calvitec.link.main.navigation.Navigation;
import com.calvitec.link.main.navigation.NavigatorActivity_MembersInjector;
import com.zalrivex.ble.BLEScanManager;
import com.zalrivex.harmony.kotlin.android.viewmodel.VMBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import logger.Logger;

import ru.terrakok.cicerone.NavigatorHolder;

public final class DeviceScanningActivity_MembersInjector implements MembersInjector<DeviceScanningActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<NavigatorHolder> navigationHolderProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  /**
   * Provider for the BLEScanManager that ends up in the activity's bleManager field; this is
   * separate from the platform BluetoothManager below.
   */
  private final Provider<BLEScanManager> bleManagerProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<TwoNavAnalytics> analyticsProvider;

  public DeviceScanningActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Navigation> navigationProvider, Provider<NavigatorHolder> navigationHolderProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<BLEScanManager> bleManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider, Provider<Logger> loggerProvider,
      Provider<TwoNavAnalytics> analyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.navigationProvider = navigationProvider;
    this.navigationHolderProvider = navigationHolderProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.bleManagerProvider = bleManagerProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Takes the five inherited providers first and the four for this activity last, the same order
   * the constructor and injectMembers() use.
   */
  public static MembersInjector<DeviceScanningActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Navigation> navigationProvider, Provider<NavigatorHolder> navigationHolderProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<BLEScanManager> bleManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider, Provider<Logger> loggerProvider,
      Provider<TwoNavAnalytics> analyticsProvider) {
    return new DeviceScanningActivity_MembersInjector(viewModelFactoryProvider, fragmentInjectorProvider, navigationProvider, navigationHolderProvider, localBroadcastManagerProvider, bleManagerProvider, bluetoothManagerProvider, loggerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(DeviceScanningActivity instance) {
    // Order runs from the outermost base class inward and reuses each parent injector's static
    // methods, so inherited fields are written exactly as those injectors write them.
    VMBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    VMBaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    NavigatorActivity_MembersInjector.injectNavigation(instance, navigationProvider.get());
    NavigatorActivity_MembersInjector.injectNavigationHolder(instance, navigationHolderProvider.get());
    NavigatorActivity_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    // The activity's own fields come last. Each is a plain field assignment, so their order among
    // themselves does not matter to injection.
    injectBleManager(instance, bleManagerProvider.get());
    injectBluetoothManager(instance, bluetoothManagerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectBleManager(DeviceScanningActivity instance, BLEScanManager bleManager) {
    instance.bleManager = bleManager;
  }

  /**
   * Like the other inject methods here, this stores the value as given with no null check, and it
   * is public so it can be called on its own.
   */
  public static void injectBluetoothManager(DeviceScanningActivity instance,
      BluetoothManager bluetoothManager) {
    instance.bluetoothManager = bluetoothManager;
  }

  public static void injectLogger(DeviceScanningActivity instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectAnalytics(DeviceScanningActivity instance, TwoNavAnalytics analytics) {
    instance.analytics = analytics;
  }
}
