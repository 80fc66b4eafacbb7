/*
 * Supplies a PutDataSource<byte[]> from the module's providesSeeMeTCPDataSource, which takes no
 * inputs. get() calls it and checks the result for null, with no caching between calls.
 */
package com.calvitec.link.main.di.features.seeme;

import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeeMeModule_ProvidesSeeMeTCPDataSourceFactory implements Factory<PutDataSource<byte[]>> {
  private final SeeMeModule module;

  public SeeMeModule_ProvidesSeeMeTCPDataSourceFactory(SeeMeModule module) {
    this.module = module;
  }

  @Override
  public PutDataSource<byte[]> get() {
    return providesSeeMeTCPDataSource(module);
  }

  public static SeeMeModule_ProvidesSeeMeTCPDataSourceFactory create(SeeMeModule module) {
    return new SeeMeModule_ProvidesSeeMeTCPDataSourceFactory(module);
  }

  public static PutDataSource<byte[]> providesSeeMeTCPDataSource(SeeMeModule instance) {
    // The module method runs on the given instance every time, so whether the data source is fresh
    // or shared depends entirely on that method's body.
    return Preconditions.checkNotNull(instance.providesSeeMeTCPDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
