/*
 * Assembles a SendSeeMePacketInteractor for Dagger from four dependencies: a byte-array
 * PutDataSource, a SendFileOverBTInteractor, a CoroutineScope and a Logger. get() resolves each
 * one from its provider and passes them in that order to the module's
 * provideSendMePacketInteractor, then checks the result for null. The byte-array data source has
 * the type that SeeMeModule_ProvidesSeeMeTCPDataSourceFactory supplies, but which binding fills
 * this provider is decided where the providers are wired.
 */
package com.calvitec.link.main.di.features.seeme;

import com.zalrivex.ble.interactor.SendFileOverBTInteractor;
import com.zalrivex.ble.upload.interactor.SendSeeMePacketInteractor;
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import logger.Logger;

public final class SeeMeModule_ProvideSendMePacketInteractorFactory implements Factory<SendSeeMePacketInteractor> {
  private final SeeMeModule module;

  private final Provider<PutDataSource<byte[]>> seeMeTCPDataSourceProvider;

  private final Provider<SendFileOverBTInteractor> sendFileOverBTInteractorProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<Logger> loggerProvider;

  public SeeMeModule_ProvideSendMePacketInteractorFactory(SeeMeModule module,
      Provider<PutDataSource<byte[]>> seeMeTCPDataSourceProvider,
      Provider<SendFileOverBTInteractor> sendFileOverBTInteractorProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.seeMeTCPDataSourceProvider = seeMeTCPDataSourceProvider;
    this.sendFileOverBTInteractorProvider = sendFileOverBTInteractorProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SendSeeMePacketInteractor get() {
    // All four providers are queried on every call, left to right, before the module method runs.
    // An exception from any provider stops construction before the module is reached.
    return provideSendMePacketInteractor(module, seeMeTCPDataSourceProvider.get(), sendFileOverBTInteractorProvider.get(), coroutineScopeProvider.get(), loggerProvider.get());
  }

  public static SeeMeModule_ProvideSendMePacketInteractorFactory create(SeeMeModule module,
      Provider<PutDataSource<byte[]>> seeMeTCPDataSourceProvider,
      Provider<SendFileOverBTInteractor> sendFileOverBTInteractorProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<Logger> loggerProvider) {
    return new SeeMeModule_ProvideSendMePacketInteractorFactory(module, seeMeTCPDataSourceProvider, sendFileOverBTInteractorProvider, coroutineScopeProvider, loggerProvider);
  }

  public static SendSeeMePacketInteractor provideSendMePacketInteractor(SeeMeModule instance,
      PutDataSource<byte[]> seeMeTCPDataSource,
      SendFileOverBTInteractor sendFileOverBTInteractor, CoroutineScope coroutineScope,
      Logger logger) {
    // The static form lets a caller pass ready-made dependencies. A null from the module throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSendMePacketInteractor(seeMeTCPDataSource, sendFileOverBTInteractor, coroutineScope, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
