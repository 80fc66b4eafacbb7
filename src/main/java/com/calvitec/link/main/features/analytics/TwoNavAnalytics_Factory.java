/*
 * Builds TwoNavAnalytics objects from an Android Context.
 */
package com.calvitec.link.main.features.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoNavAnalytics_Factory implements Factory<TwoNavAnalytics> {
  private final Provider<Context> contextProvider;

  public TwoNavAnalytics_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TwoNavAnalytics get() {
    // The Context is fetched from its provider on each call. newInstance skips the provider for
    // callers that already hold a Context.
    return new TwoNavAnalytics(contextProvider.get());
  }

  public static TwoNavAnalytics_Factory create(Provider<Context> contextProvider) {
    return new TwoNavAnalytics_Factory(contextProvider);
  }

  public static TwoNavAnalytics newInstance(Context context) {
    return new TwoNavAnalytics(context);
  }
}
