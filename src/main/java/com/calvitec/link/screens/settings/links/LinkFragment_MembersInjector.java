/*
 * Fills the injected fields of a LinkFragment. injectMembers resolves four providers once each per
 * call. It writes the view-model factory through the VMBaseFragment helper, and navigation, the
 * cicerone factory and the broadcast manager through the NavigatorFragment helpers. It follows the
 * same steps as the SettingsFragment injector without the logger and analytics setters, so both
 * fragments receive their navigation dependencies the same way.
 */
package com.calvitec.link.screens.settings.links;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calvitec.link.main.di.navigation.CiceroneFactory;
import com.calvitec.link.main.navigation.Navigation;
import com.calvitec.link.main.navigation.NavigatorFragment_MembersInjector;
import com.zalrivex.harmony.kotlin.android.viewmodel.VMBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkFragment_MembersInjector implements MembersInjector<LinkFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Navigation> navigationProvider;

  /**
   * Unlike the activity injector, which receives a single NavigatorHolder, fragments are given a
   * CiceroneFactory.
   */
  private final Provider<CiceroneFactory> ciceronesProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public LinkFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigation> navigationProvider, Provider<CiceroneFactory> ciceronesProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigationProvider = navigationProvider;
    this.ciceronesProvider = ciceronesProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  /**
   * Only forwards to the constructor; null providers are not rejected and fail only when
   * injectMembers calls get().
   */
  public static MembersInjector<LinkFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigation> navigationProvider, Provider<CiceroneFactory> ciceronesProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    return new LinkFragment_MembersInjector(viewModelFactoryProvider, navigationProvider, ciceronesProvider, localBroadcastManagerProvider);
  }

  @Override
  public void injectMembers(LinkFragment instance) {
    // Inherited view-model state is set before the navigation fields. A provider that throws stops
    // injection, leaving the fields after it unassigned.
    VMBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    NavigatorFragment_MembersInjector.injectNavigation(instance, navigationProvider.get());
    NavigatorFragment_MembersInjector.injectCicerones(instance, ciceronesProvider.get());
    NavigatorFragment_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
  }
}
