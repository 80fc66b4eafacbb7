/*
 * Supplies TwonavWorkerFactory instances built from a map that links each ListenableWorker
 * subclass to a provider of AssistedWorkerFactory. The map itself sits behind a provider and is
 * resolved on every get(), then passed to newInstance.
 */
package com.calvitec.link.main.helpers;

import androidx.work.ListenableWorker;

import com.zalrivex.ble.helper.AssistedWorkerFactory;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class TwonavWorkerFactory_Factory implements Factory<TwonavWorkerFactory> {
  /**
   * The map values stay as providers, so TwonavWorkerFactory receives a way to obtain an
   * AssistedWorkerFactory for each worker class, not ready-made instances.
   */
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<AssistedWorkerFactory>>> workerFactoriesProvider;

  public TwonavWorkerFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<AssistedWorkerFactory>>> workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public TwonavWorkerFactory get() {
    return newInstance(workerFactoriesProvider.get());
  }

  public static TwonavWorkerFactory_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, Provider<AssistedWorkerFactory>>> workerFactoriesProvider) {
    return new TwonavWorkerFactory_Factory(workerFactoriesProvider);
  }

  public static TwonavWorkerFactory newInstance(
      Map<Class<? extends ListenableWorker>, Provider<AssistedWorkerFactory>> workerFactories) {
    return new TwonavWorkerFactory(workerFactories);
  }
}
