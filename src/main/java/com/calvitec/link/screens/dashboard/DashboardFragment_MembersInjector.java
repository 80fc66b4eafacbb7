/*
 * Fills the injectable fields of a DashboardFragment from six javax.inject providers that are held
 * since construction. On each injectMembers call it asks every provider for a value and hands it
 * on. The first four values go to static helpers on VMBaseFragment_MembersInjector and
 * NavigatorFragment_MembersInjector. The last two are written straight into the fragment's own
 * fields. The injector keeps no per-fragment state, so one instance can inject any number of
 * fragments.
 */
package com.calvitec.link.screens.dashboard;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calvitec.link.main.di.navigation.CiceroneFactory;
import com.calvitec.link.main.features.analytics.TwoNavAnalytics;
import com.calvitec.link.main.navigation.Navigation;
import com.calvitec.link.main.navigation.NavigatorFragment_MembersInjector;
import com.zalrivex.ble.BLEScanManager;
import com.zalrivex.harmony.kotlin.android.viewmodel.VMBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<CiceroneFactory> ciceronesProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<BLEScanManager> bleManagerProvider;

  private final Provider<TwoNavAnalytics> analyticsProvider;

  /**
   * Only stores the providers and does not call them, so nothing is resolved until injectMembers
   * runs; no argument is null-checked.
   */
  public DashboardFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigation> navigationProvider,
      Provider<CiceroneFactory> ciceronesProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<BLEScanManager> bleManagerProvider,
      Provider<TwoNavAnalytics> analyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigationProvider = navigationProvider;
    this.ciceronesProvider = ciceronesProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.bleManagerProvider = bleManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static factory that does exactly what the constructor does, but returns the Dagger
   * MembersInjector interface type so callers need not name this class.
   */
  public static MembersInjector<DashboardFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigation> navigationProvider,
      Provider<CiceroneFactory> ciceronesProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<BLEScanManager> bleManagerProvider,
      Provider<TwoNavAnalytics> analyticsProvider) {
    return new DashboardFragment_MembersInjector(viewModelFactoryProvider, navigationProvider, ciceronesProvider, localBroadcastManagerProvider, bleManagerProvider, analyticsProvider);
  }

  /**
   * Each call runs get() on every provider again; whether the same object comes back depends on
   * how that provider is bound. The view model factory and navigation values are set before the
   * fragment's own fields. If a provider throws, the fields set before it stay set.
   */
  @Override
  public void injectMembers(DashboardFragment instance) {
    VMBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    NavigatorFragment_MembersInjector.injectNavigation(instance, navigationProvider.get());
    NavigatorFragment_MembersInjector.injectCicerones(instance, ciceronesProvider.get());
    NavigatorFragment_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectBleManager(instance, bleManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly, so bleManager must be reachable from this package and cannot be
   * private; being public static, it can be called without an injector instance.
   */
  public static void injectBleManager(DashboardFragment instance, BLEScanManager bleManager) {
    instance.bleManager = bleManager;
  }

  /**
   * Same direct write as injectBleManager; the value is stored as given, null included.
   */
  public static void injectAnalytics(DashboardFragment instance, TwoNavAnalytics analytics) {
    instance.analytics = analytics;
  }
}
