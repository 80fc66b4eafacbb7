/*
 * Fills the injected fields of an AboutActivity. Five providers are stored at construction, and
 * injectMembers resolves each one once. It hands the view-model factory and fragment injector to
 * the VMBaseActivity helpers, and navigation, the Cicerone NavigatorHolder and the broadcast
 * manager to the NavigatorActivity helpers. No setter of this class's own is called, so every
 * value lands in a field that one of those two base injectors handles.
 */
package com.calvitec.link.screens.settings.about;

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

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the dagger.android injector that dispatches injection to Fragment instances; it is
   * stored unresolved like the others and set on the activity only during injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<Navigation> navigationProvider;

  /**
   * Cicerone's holder where a navigator is attached and detached. Activities receive this holder,
   * while the fragment injectors in this package receive a CiceroneFactory instead.
   */
  private final Provider<NavigatorHolder> navigationHolderProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public AboutActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Navigation> navigationProvider, Provider<NavigatorHolder> navigationHolderProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.navigationProvider = navigationProvider;
    this.navigationHolderProvider = navigationHolderProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  /**
   * Only forwards to the constructor and exposes the result as MembersInjector<AboutActivity>; no
   * provider is checked here.
   */
  public static MembersInjector<AboutActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Navigation> navigationProvider, Provider<NavigatorHolder> navigationHolderProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    return new AboutActivity_MembersInjector(viewModelFactoryProvider, fragmentInjectorProvider, navigationProvider, navigationHolderProvider, localBroadcastManagerProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // The view-model base fields are set before the navigation ones. Each provider is asked
    // exactly once per call, and an exception from one stops injection with the later fields left
    // unset.
    VMBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    VMBaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    NavigatorActivity_MembersInjector.injectNavigation(instance, navigationProvider.get());
    NavigatorActivity_MembersInjector.injectNavigationHolder(instance, navigationHolderProvider.get());
    NavigatorActivity_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
  }
}
