/*
 * Gives a SplashActivity its members from five providers captured when the injector is built. On
 * injectMembers, each provider is asked for a value, and that value is handed to a static helper
 * of VMBaseActivity_MembersInjector or NavigatorActivity_MembersInjector, which sets it on the
 * activity. Holding only providers keeps resolution lazy, so building the injector costs nothing,
 * and the same injector can be applied to many activities.
 */
package com.calvitec.link.screens.splash;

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

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<NavigatorHolder> navigationHolderProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public SplashActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Navigation> navigationProvider,
      Provider<NavigatorHolder> navigationHolderProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    // Only assignments happen here; nothing is fetched from the providers, so a failing or null
    // provider shows up only during injectMembers.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.navigationProvider = navigationProvider;
    this.navigationHolderProvider = navigationHolderProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Navigation> navigationProvider,
      Provider<NavigatorHolder> navigationHolderProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    // Static entry point that builds the injector from the same providers in the same order as the
    // constructor.
    return new SplashActivity_MembersInjector(
        viewModelFactoryProvider,
        fragmentInjectorProvider,
        navigationProvider,
        navigationHolderProvider,
        localBroadcastManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Values are fetched and assigned one at a time in this order: view model factory, fragment
    // injector, navigation, navigator holder and then local broadcast manager. A provider that
    // throws stops the sequence and leaves the rest unset.
    VMBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    VMBaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    NavigatorActivity_MembersInjector.injectNavigation(instance, navigationProvider.get());
    NavigatorActivity_MembersInjector.injectNavigationHolder(instance, navigationHolderProvider.get());
    NavigatorActivity_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
  }
}
