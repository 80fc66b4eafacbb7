/*
 * Creates AboutViewModel objects under Dagger's Factory contract from a single LocalizedStrings
 * provider. get() resolves the provider and delegates to newInstance, so each call returns a new
 * view model.
 */
package com.calvitec.link.screens.settings.about;

import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<LocalizedStrings> localizedStringsProvider;

  public AboutViewModel_Factory(Provider<LocalizedStrings> localizedStringsProvider) {
    this.localizedStringsProvider = localizedStringsProvider;
  }

  @Override
  public AboutViewModel get() {
    return newInstance(localizedStringsProvider.get());
  }

  public static AboutViewModel_Factory create(
      Provider<LocalizedStrings> localizedStringsProvider) {
    return new AboutViewModel_Factory(localizedStringsProvider);
  }

  /**
   * Static path for callers that already hold a LocalizedStrings; it bypasses the provider
   * entirely.
   */
  public static AboutViewModel newInstance(LocalizedStrings localizedStrings) {
    return new AboutViewModel(localizedStrings);
  }
}
