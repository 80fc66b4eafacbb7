/*
 * Fills a MockFragment's injectable fields, all of them inherited: the view-model factory from the
 * base view-model fragment, and the navigation, CiceroneFactory and local broadcast manager from
 * NavigatorFragment. It declares no inject methods of its own. Every field write is delegated to
 * the public static methods of the two parent injectors, which is how it reaches fields declared
 * in another package.
 */
package com.calvitec.link.screens;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calvitec.link.main.di.navigation.CiceroneFactory;
import com.calvitec.link.main.navigation.Navigation;
import com.calvitec.link.main.navigation.NavigatorFragment_MembersInjector;
import com.zalrivex.harmony.kotlin.android.viewmodel.VMBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MockFragment_MembersInjector implements MembersInjector<MockFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<CiceroneFactory> ciceronesProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public MockFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigation> navigationProvider, Provider<CiceroneFactory> ciceronesProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigationProvider = navigationProvider;
    this.ciceronesProvider = ciceronesProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  /**
   * Parameters match NavigatorFragment's injector one for one, since the same four fields are set.
   */
  public static MembersInjector<MockFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigation> navigationProvider, Provider<CiceroneFactory> ciceronesProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    return new MockFragment_MembersInjector(viewModelFactoryProvider, navigationProvider, ciceronesProvider, localBroadcastManagerProvider);
  }

  @Override
  public void injectMembers(MockFragment instance) {
    // Same base-first order as NavigatorFragment's injector. The values pass through that
    // injector's generic methods, whose VS is inferred from MockFragment's supertype.
    VMBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    NavigatorFragment_MembersInjector.injectNavigation(instance, navigationProvider.get());
    NavigatorFragment_MembersInjector.injectCicerones(instance, ciceronesProvider.get());
    NavigatorFragment_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
  }
}
