/*
 * Fills in the members of a ConnectedServicesActivity after the activity exists. The constructor
 * keeps five providers, and injectMembers reads one value from each of them. Those values go to
 * the static helpers of VMBaseActivity_MembersInjector and NavigatorActivity_MembersInjector,
 * which do the assignments. No dependency is resolved until injectMembers runs, and the providers
 * are the only state held, so one injector can serve any number of activity instances.
 */
package com.calvitec.link.screens.settings.services;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calvitec.link.main.navigation.Navigation;
import com.calvitec.link.main.navigation.NavigatorActivity_MembersInjector;
import com.zalrivex.harmony.kotlin.android.viewmodel.VMBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

public final class ConnectedServicesActivity_MembersInjector
    implements MembersInjector<ConnectedServicesActivity> {

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<NavigatorHolder> navigationHolderProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public ConnectedServicesActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Navigation> navigationProvider,
      Provider<NavigatorHolder> navigationHolderProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    // The constructor only stores the providers and calls no get(), so building the injector never
    // touches the dependencies themselves. A null provider is accepted here and fails only when
    // injectMembers calls get() on it.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.navigationProvider = navigationProvider;
    this.navigationHolderProvider = navigationHolderProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  public static MembersInjector<ConnectedServicesActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Navigation> navigationProvider,
      Provider<NavigatorHolder> navigationHolderProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    // Static counterpart of the constructor that returns the injector as a MembersInjector, so
    // callers depend only on the interface.
    return new ConnectedServicesActivity_MembersInjector(
        viewModelFactoryProvider,
        fragmentInjectorProvider,
        navigationProvider,
        navigationHolderProvider,
        localBroadcastManagerProvider);
  }

  @Override
  public void injectMembers(ConnectedServicesActivity instance) {
    // Every call to injectMembers asks each provider again, so whether a value is fresh or shared
    // depends on the binding behind that provider. The steps run top to bottom, so if a provider
    // throws, the members after it stay unset.
    VMBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    VMBaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    NavigatorActivity_MembersInjector.injectNavigation(instance, navigationProvider.get());
    NavigatorActivity_MembersInjector.injectNavigationHolder(instance, navigationHolderProvider.get());
    NavigatorActivity_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
  }
}
