/*
 * Supplies LocalizedStrings for Dagger by passing a Context into its constructor. get() reads the
 * Context provider on every call, while newInstance accepts a Context directly.
 */
package com.zalrivex.harmony.kotlin.android.helpers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalizedStrings_Factory implements Factory<LocalizedStrings> {
  private final Provider<Context> contextProvider;

  public LocalizedStrings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalizedStrings get() {
    // Which Context is used depends entirely on the provider's binding.
    return new LocalizedStrings(contextProvider.get());
  }

  public static LocalizedStrings_Factory create(Provider<Context> contextProvider) {
    return new LocalizedStrings_Factory(contextProvider);
  }

  public static LocalizedStrings newInstance(Context context) {
    return new LocalizedStrings(context);
  }
}
