/*
 * Injects a MapActivity's fields after the activity is constructed. The class holds five
 * providers, and injectMembers calls get on each one in turn. It passes the result to a static
 * setter on the view-model base injector or on the navigator injector, which lets this class reuse
 * the field-setting code of the activity's parent types instead of repeating it.
 */
package com.calvitec.link.screens.map;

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

public final class MapActivity_MembersInjector implements MembersInjector<MapActivity> {
  /**
   * Each of the five provider fields is final and set only once, in the constructor. Each provider
   * is queried on every injectMembers call.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<NavigatorHolder> navigationHolderProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public MapActivity_MembersInjector(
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

  public static MembersInjector<MapActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Navigation> navigationProvider,
      Provider<NavigatorHolder> navigationHolderProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    // A static entry point with the same effect as the constructor, typed as the MembersInjector
    // interface.
    return new MapActivity_MembersInjector(viewModelFactoryProvider, fragmentInjectorProvider, navigationProvider, navigationHolderProvider, localBroadcastManagerProvider);
  }

  /**
   * Takes an activity that already exists, calls get on all five providers and stores the results
   * through the parent injectors' helpers. Nothing is returned.
   */
  @Override
  public void injectMembers(MapActivity instance) {
    // The order is the view-model factory, then the fragment injector, then navigation, the holder
    // and the broadcast manager. A failing provider stops the sequence at that point.
    VMBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    VMBaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    NavigatorActivity_MembersInjector.injectNavigation(instance, navigationProvider.get());
    NavigatorActivity_MembersInjector.injectNavigationHolder(instance, navigationHolderProvider.get());
    NavigatorActivity_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
  }
}
