/*
 * Fills the injectable fields of an existing TrackListFragment from six providers, as a Dagger
 * MembersInjector. The constructor and create only store the providers. Each injectMembers call
 * asks every provider once. It hands the first four values to the static setters of the view-model
 * and navigator fragment injectors, then writes the two fields for this screen through its own
 * static setters. The fragment must be built beforehand, because this class only assigns fields.
 */
package com.calvitec.link.screens.tracklist;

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

public final class TrackListFragment_MembersInjector implements MembersInjector<TrackListFragment> {
  /**
   * Providers are stored rather than values, so each injectMembers call resolves every dependency
   * again at injection time.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<CiceroneFactory> ciceronesProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<BLEScanManager> bleManagerProvider;

  private final Provider<TwoNavAnalytics> analyticsProvider;

  /**
   * Stores the six providers without calling get, so nothing is resolved until injectMembers runs.
   */
  public TrackListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigation> navigationProvider, Provider<CiceroneFactory> ciceronesProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<BLEScanManager> bleManagerProvider, Provider<TwoNavAnalytics> analyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigationProvider = navigationProvider;
    this.ciceronesProvider = ciceronesProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.bleManagerProvider = bleManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static shorthand for the constructor with identical arguments and order.
   */
  public static MembersInjector<TrackListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigation> navigationProvider, Provider<CiceroneFactory> ciceronesProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<BLEScanManager> bleManagerProvider, Provider<TwoNavAnalytics> analyticsProvider) {
    return new TrackListFragment_MembersInjector(viewModelFactoryProvider, navigationProvider, ciceronesProvider, localBroadcastManagerProvider, bleManagerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(TrackListFragment instance) {
    // The view-model factory and the three navigation fields are set by other injectors' static
    // setters, which own those fields; the last two lines use this class's setters.
    VMBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    NavigatorFragment_MembersInjector.injectNavigation(instance, navigationProvider.get());
    NavigatorFragment_MembersInjector.injectCicerones(instance, ciceronesProvider.get());
    NavigatorFragment_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectBleManager(instance, bleManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly, so bleManager must be visible from this package; no null check is
   * made, and whatever the provider returned is stored as is.
   */
  public static void injectBleManager(TrackListFragment instance, BLEScanManager bleManager) {
    instance.bleManager = bleManager;
  }

  public static void injectAnalytics(TrackListFragment instance, TwoNavAnalytics analytics) {
    instance.analytics = analytics;
  }
}
