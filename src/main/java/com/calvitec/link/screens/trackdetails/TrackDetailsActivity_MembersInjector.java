/*
 * Fills in the members of a TrackDetailsActivity. It keeps the five providers shared with the
 * other activity injectors here, plus a sixth one for BLEScanManager. injectMembers reads each
 * provider, routes the first five values through the static helpers of
 * VMBaseActivity_MembersInjector and NavigatorActivity_MembersInjector, and sets the scan manager
 * itself through injectBleManager. Only the providers are stored and nothing is resolved before
 * injectMembers, so one injector can serve many activities.
 */
package com.calvitec.link.screens.trackdetails;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calvitec.link.main.navigation.Navigation;
import com.calvitec.link.main.navigation.NavigatorActivity_MembersInjector;
import com.zalrivex.ble.BLEScanManager;
import com.zalrivex.harmony.kotlin.android.viewmodel.VMBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

public final class TrackDetailsActivity_MembersInjector implements MembersInjector<TrackDetailsActivity> {

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<NavigatorHolder> navigationHolderProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  /**
   * This is the one dependency that this injector assigns on its own rather than through another
   * injector's helper.
   */
  private final Provider<BLEScanManager> bleManagerProvider;

  public TrackDetailsActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Navigation> navigationProvider,
      Provider<NavigatorHolder> navigationHolderProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<BLEScanManager> bleManagerProvider) {
    // The constructor just records the six providers. No get() is called yet, so a null or failing
    // provider is noticed only when injectMembers runs.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.navigationProvider = navigationProvider;
    this.navigationHolderProvider = navigationHolderProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.bleManagerProvider = bleManagerProvider;
  }

  public static MembersInjector<TrackDetailsActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Navigation> navigationProvider,
      Provider<NavigatorHolder> navigationHolderProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<BLEScanManager> bleManagerProvider) {
    // Static counterpart of the constructor, taking the six providers in the same order and
    // returning the interface type.
    return new TrackDetailsActivity_MembersInjector(
        viewModelFactoryProvider,
        fragmentInjectorProvider,
        navigationProvider,
        navigationHolderProvider,
        localBroadcastManagerProvider,
        bleManagerProvider);
  }

  @Override
  public void injectMembers(TrackDetailsActivity instance) {
    // The five shared members are set first and the scan manager last. If any provider throws,
    // every member after it stays unset. Each call reads the providers again, so new or shared
    // objects depend on their bindings.
    VMBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    VMBaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    NavigatorActivity_MembersInjector.injectNavigation(instance, navigationProvider.get());
    NavigatorActivity_MembersInjector.injectNavigationHolder(instance, navigationHolderProvider.get());
    NavigatorActivity_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectBleManager(instance, bleManagerProvider.get());
  }

  /**
   * Public and static, so the scan manager can be set on an activity without building an injector.
   * The field is written directly: a null instance raises NullPointerException, while a null
   * bleManager is simply stored.
   */
  public static void injectBleManager(TrackDetailsActivity instance, BLEScanManager bleManager) {
    instance.bleManager = bleManager;
  }
}
