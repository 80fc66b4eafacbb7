/*
 * Fills the injected fields of a SettingsFragment under Dagger's MembersInjector contract. The six
 * providers are captured at construction and are not resolved there. Each injectMembers call asks
 * every provider for one value and writes it into the fragment. The view-model factory goes
 * through the VMBaseFragment helper, and navigation, cicerones and the broadcast manager go
 * through the NavigatorFragment helpers. The logger and analytics go through this class's own
 * static setters, so every field is assigned by the time the call returns.
 */
package com.calvitec.link.screens.settings;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calvitec.link.main.di.navigation.CiceroneFactory;
import com.calvitec.link.main.features.analytics.TwoNavAnalytics;
import com.calvitec.link.main.navigation.Navigation;
import com.calvitec.link.main.navigation.NavigatorFragment_MembersInjector;
import com.zalrivex.harmony.kotlin.android.viewmodel.VMBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import logger.Logger;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Providers stay unresolved until injectMembers runs, so whether two fragments share an object
   * or get separate ones depends on how each provider is bound.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<CiceroneFactory> ciceronesProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<TwoNavAnalytics> analyticsProvider;

  public SettingsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigation> navigationProvider, Provider<CiceroneFactory> ciceronesProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<Logger> loggerProvider, Provider<TwoNavAnalytics> analyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigationProvider = navigationProvider;
    this.ciceronesProvider = ciceronesProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static entry point that only forwards to the constructor and returns the MembersInjector
   * interface type. No argument is checked, so a null provider surfaces only later, when
   * injectMembers calls get() on it.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigation> navigationProvider, Provider<CiceroneFactory> ciceronesProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<Logger> loggerProvider, Provider<TwoNavAnalytics> analyticsProvider) {
    return new SettingsFragment_MembersInjector(viewModelFactoryProvider, navigationProvider, ciceronesProvider, localBroadcastManagerProvider, loggerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Inherited fields are written first, then the fragment's own. Each get() runs exactly once
    // per call, so an exception from one provider stops injection and leaves every later field
    // unset.
    VMBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    NavigatorFragment_MembersInjector.injectNavigation(instance, navigationProvider.get());
    NavigatorFragment_MembersInjector.injectCicerones(instance, ciceronesProvider.get());
    NavigatorFragment_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the field directly without a null check. Because instance.logger is reached from this
   * class, that field cannot be private.
   */
  public static void injectLogger(SettingsFragment instance, Logger logger) {
    instance.logger = logger;
  }

  /**
   * Same direct field write as injectLogger, used for the analytics dependency; it is also
   * callable on its own with an already built instance.
   */
  public static void injectAnalytics(SettingsFragment instance, TwoNavAnalytics analytics) {
    instance.analytics = analytics;
  }
}
