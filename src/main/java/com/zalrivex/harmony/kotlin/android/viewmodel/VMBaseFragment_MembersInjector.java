/*
 * Fills the single view model factory field of a VMBaseFragment. injectMembers pulls one value
 * from the captured provider and passes it to the static setter, which assigns the field directly.
 */
package com.zalrivex.harmony.kotlin.android.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VMBaseFragment_MembersInjector implements MembersInjector<VMBaseFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VMBaseFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VMBaseFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VMBaseFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VMBaseFragment instance) {
    // The provider is queried on each injection rather than at construction, so a factory is
    // resolved only when a fragment is actually injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(VMBaseFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
