/*
 * Supplies a BLEAnalytics to Dagger by fetching a TwoNavAnalytics from its provider and passing it
 * to AnalyticsModule.provideBLEAnalytics, which must not return null.
 */
package com.calvitec.link.main.di.features.analytics;

import com.calvitec.link.main.features.analytics.TwoNavAnalytics;
import com.zalrivex.ble.analytics.BLEAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideBLEAnalyticsFactory implements Factory<BLEAnalytics> {
  private final AnalyticsModule module;

  private final Provider<TwoNavAnalytics> twoNavAnalyticsProvider;

  public AnalyticsModule_ProvideBLEAnalyticsFactory(
      AnalyticsModule module, Provider<TwoNavAnalytics> twoNavAnalyticsProvider) {
    this.module = module;
    this.twoNavAnalyticsProvider = twoNavAnalyticsProvider;
  }

  @Override
  public BLEAnalytics get() {
    // The TwoNavAnalytics is resolved again on each call and no result is kept, so every get()
    // reaches the module method again.
    return provideBLEAnalytics(module, twoNavAnalyticsProvider.get());
  }

  public static AnalyticsModule_ProvideBLEAnalyticsFactory create(
      AnalyticsModule module, Provider<TwoNavAnalytics> twoNavAnalyticsProvider) {
    return new AnalyticsModule_ProvideBLEAnalyticsFactory(module, twoNavAnalyticsProvider);
  }

  public static BLEAnalytics provideBLEAnalytics(
      AnalyticsModule module, TwoNavAnalytics twoNavAnalytics) {
    // If the module returns null, this throws NullPointerException with the message below, so
    // consumers never receive null.
    return Preconditions.checkNotNull(
        module.provideBLEAnalytics(twoNavAnalytics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
