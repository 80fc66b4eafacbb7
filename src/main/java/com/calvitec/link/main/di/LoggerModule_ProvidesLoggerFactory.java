/*
 * Builds the Logger binding. get() pulls the Application from its provider and passes it with the
 * held LoggerModule to providesLogger. That calls the module method and refuses a null result.
 */
package com.calvitec.link.main.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import logger.Logger;

public final class LoggerModule_ProvidesLoggerFactory implements Factory<Logger> {
  private final LoggerModule module;

  private final Provider<Application> applicationProvider;

  public LoggerModule_ProvidesLoggerFactory(LoggerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Logger get() {
    // The Application is fetched on every call instead of being stored, so this factory only
    // depends on the provider. It makes a new module call each time unless it is wrapped in a
    // scoping provider.
    return providesLogger(module, applicationProvider.get());
  }

  public static LoggerModule_ProvidesLoggerFactory create(LoggerModule module,
      Provider<Application> applicationProvider) {
    return new LoggerModule_ProvidesLoggerFactory(module, applicationProvider);
  }

  public static Logger providesLogger(LoggerModule instance, Application application) {
    return Preconditions.checkNotNull(instance.providesLogger(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
