/*
 * Fills the injectable fields of a NavigatorFragment for any view-state type VS. injectMembers()
 * sets the view-model factory through the base fragment's injector, then writes the navigation,
 * the CiceroneFactory and the local broadcast manager into the fragment's own fields. VS only
 * carries the fragment's type through, and no injection step depends on it. The static inject
 * methods are public so that injectors of subclasses, including those outside this package, can
 * reuse them.
 */
package com.calvitec.link.main.navigation;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calvitec.link.main.di.navigation.CiceroneFactory;
import com.calvitec.link.screens.ViewState;
import com.zalrivex.harmony.kotlin.android.viewmodel.VMBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigatorFragment_MembersInjector<VS extends ViewState> implements MembersInjector<NavigatorFragment<VS>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<CiceroneFactory> ciceronesProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public NavigatorFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigation> navigationProvider, Provider<CiceroneFactory> ciceronesProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigationProvider = navigationProvider;
    this.ciceronesProvider = ciceronesProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  public static <VS extends ViewState> MembersInjector<NavigatorFragment<VS>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigation> navigationProvider, Provider<CiceroneFactory> ciceronesProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    return new NavigatorFragment_MembersInjector<VS>(viewModelFactoryProvider, navigationProvider, ciceronesProvider, localBroadcastManagerProvider);
  }

  @Override
  public void injectMembers(NavigatorFragment<VS> instance) {
    // Only the view-model factory belongs to the base fragment; it is set before the three fields
    // declared for navigation.
    VMBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigation(instance, navigationProvider.get());
    injectCicerones(instance, ciceronesProvider.get());
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
  }

  /**
   * Takes NavigatorFragment<VS> rather than a raw type, so a caller passing a subclass such as
   * MockFragment has VS inferred from that subclass's declared supertype.
   */
  public static <VS extends ViewState> void injectNavigation(NavigatorFragment<VS> instance,
      Navigation navigation) {
    instance.navigation = navigation;
  }

  /**
   * The field is named cicerones but holds a single CiceroneFactory, stored without any check.
   */
  public static <VS extends ViewState> void injectCicerones(NavigatorFragment<VS> instance,
      CiceroneFactory cicerones) {
    instance.cicerones = cicerones;
  }

  public static <VS extends ViewState> void injectLocalBroadcastManager(
      NavigatorFragment<VS> instance, LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }
}
