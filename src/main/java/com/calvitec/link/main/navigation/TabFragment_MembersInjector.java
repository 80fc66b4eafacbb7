/*
 * Fills a TabFragment's two injectable fields. The view-model factory is inherited from the base
 * fragment and is set through that base's injector; the CiceroneFactory is declared on the tab
 * fragment itself. Both providers are held from construction and are asked for values only inside
 * injectMembers(), base field first.
 */
package com.calvitec.link.main.navigation;

import androidx.lifecycle.ViewModelProvider;

import com.calvitec.link.main.di.navigation.CiceroneFactory;
import com.zalrivex.harmony.kotlin.android.viewmodel.VMBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabFragment_MembersInjector implements MembersInjector<TabFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CiceroneFactory> ciceroneFactoryProvider;

  public TabFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CiceroneFactory> ciceroneFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.ciceroneFactoryProvider = ciceroneFactoryProvider;
  }

  public static MembersInjector<TabFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CiceroneFactory> ciceroneFactoryProvider) {
    return new TabFragment_MembersInjector(viewModelFactoryProvider, ciceroneFactoryProvider);
  }

  @Override
  public void injectMembers(TabFragment instance) {
    VMBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCiceroneFactory(instance, ciceroneFactoryProvider.get());
  }

  /**
   * Direct field write with no check; it can be called on its own to set just this field without
   * touching the view-model factory.
   */
  public static void injectCiceroneFactory(TabFragment instance,
      CiceroneFactory ciceroneFactory) {
    instance.ciceroneFactory = ciceroneFactory;
  }
}
