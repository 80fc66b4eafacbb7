/*
 * Supplies a File for injection by asking TracksModule for its files directory, using a Context
 * taken from the provider. get() resolves the Context anew on each call and hands it to the static
 * method, which rejects a null result.
 */
package com.calvitec.link.main.di.features.tracks;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class TracksModule_ProvideFilesDirFactory implements Factory<File> {
  private final TracksModule module;

  private final Provider<Context> contextProvider;

  public TracksModule_ProvideFilesDirFactory(TracksModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideFilesDir(module, contextProvider.get());
  }

  public static TracksModule_ProvideFilesDirFactory create(TracksModule module,
      Provider<Context> contextProvider) {
    return new TracksModule_ProvideFilesDirFactory(module, contextProvider);
  }

  public static File provideFilesDir(TracksModule instance, Context context) {
    // If the module returns a null directory, this throws a NullPointerException with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(instance.provideFilesDir(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
