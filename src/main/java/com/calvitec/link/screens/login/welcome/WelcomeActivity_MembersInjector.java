/*
 * Fills in the dependencies of a WelcomeActivity after the activity has been created, because the
 * activity is not built through this class. Five providers are stored when the injector is made,
 * and none is asked for a value until injectMembers runs. That method then passes each value to a
 * static helper on one of the two parent injectors: the view-model base helpers first, then the
 * navigation helpers.
 */
package com.calvitec.link.screens.login.welcome;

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

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  /**
   * Providers are stored instead of ready values, so building this injector looks nothing up. Each
   * injectMembers call asks every provider again, so whether two activities share an object
   * depends on how that provider is bound.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<NavigatorHolder> navigationHolderProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public WelcomeActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Navigation> navigationProvider,
      Provider<NavigatorHolder> navigationHolderProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.navigationProvider = navigationProvider;
    this.navigationHolderProvider = navigationHolderProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Navigation> navigationProvider,
      Provider<NavigatorHolder> navigationHolderProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    // Does the same as the constructor, but returns the MembersInjector interface type so callers
    // never need to name this class.
    return new WelcomeActivity_MembersInjector(viewModelFactoryProvider, fragmentInjectorProvider, navigationProvider, navigationHolderProvider, localBroadcastManagerProvider);
  }

  /**
   * Each call fetches five values and sets them on the given activity, so it should run before the
   * activity uses any of them.
   */
  @Override
  public void injectMembers(WelcomeActivity instance) {
    // The view-model base fields are set before the navigation fields. If any provider's get
    // throws, the later steps never run and the activity is left only partly filled.
    VMBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    VMBaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    NavigatorActivity_MembersInjector.injectNavigation(instance, navigationProvider.get());
    NavigatorActivity_MembersInjector.injectNavigationHolder(instance, navigationHolderProvider.get());
    NavigatorActivity_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
  }
}
