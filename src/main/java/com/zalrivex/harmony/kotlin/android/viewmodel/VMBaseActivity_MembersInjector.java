/*
 * Fills the two injectable fields of a VMBaseActivity from Dagger providers. The constructor or
 * create captures one provider per field. injectMembers then asks each provider for a value and
 * passes it to the matching static setter, the view model factory first and then the fragment
 * injector. The static setters assign the fields directly, so they can also be called on their own
 * with values obtained elsewhere.
 */
package com.zalrivex.harmony.kotlin.android.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VMBaseActivity_MembersInjector implements MembersInjector<VMBaseActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public VMBaseActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<VMBaseActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new VMBaseActivity_MembersInjector(viewModelFactoryProvider, fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(VMBaseActivity instance) {
    // get is called once per injected activity, so whether two activities share the same factory
    // depends on the provider's scope, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectViewModelFactory(VMBaseActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentInjector(VMBaseActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
