/*
 * Supplies a TutorialActivity with its members, using the same five providers as
 * ConnectedServicesActivity_MembersInjector. injectMembers reads each provider in turn and passes
 * the value to a static helper of VMBaseActivity_MembersInjector or
 * NavigatorActivity_MembersInjector, which performs the assignment. Dependencies are resolved only
 * inside injectMembers, and the stored providers are all the state kept, so a single injector can
 * be reused across activities.
 */
package com.calvitec.link.screens.settings.tutorial;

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

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<NavigatorHolder> navigationHolderProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public TutorialActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Navigation> navigationProvider,
      Provider<NavigatorHolder> navigationHolderProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    // Storing the providers is all the constructor does. A null provider is not checked here and
    // only fails when injectMembers calls get() on it.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.navigationProvider = navigationProvider;
    this.navigationHolderProvider = navigationHolderProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  public static MembersInjector<TutorialActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Navigation> navigationProvider,
      Provider<NavigatorHolder> navigationHolderProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    // Equivalent to calling the constructor with the same five providers, but returns the
    // interface type.
    return new TutorialActivity_MembersInjector(
        viewModelFactoryProvider,
        fragmentInjectorProvider,
        navigationProvider,
        navigationHolderProvider,
        localBroadcastManagerProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    // The two VMBaseActivity helpers run before the three NavigatorActivity ones. If any provider
    // throws, the members later in the sequence are left unset. Each call re-reads the providers,
    // so repeated injection may yield new or shared objects depending on their bindings.
    VMBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    VMBaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    NavigatorActivity_MembersInjector.injectNavigation(instance, navigationProvider.get());
    NavigatorActivity_MembersInjector.injectNavigationHolder(instance, navigationHolderProvider.get());
    NavigatorActivity_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
  }
}
