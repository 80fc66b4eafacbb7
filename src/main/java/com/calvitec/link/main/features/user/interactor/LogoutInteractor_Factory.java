/*
 * Supplies LogoutInteractor instances to the Dagger graph from six providers: four of
 * DeleteAllInteractor, one Logger and one CoroutineScope. create() stores the providers, and get()
 * resolves each of them and forwards the results to newInstance, which calls the LogoutInteractor
 * constructor. A new interactor is built on every get().
 */
package com.calvitec.link.main.features.user.interactor;

import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteAllInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import logger.Logger;

public final class LogoutInteractor_Factory implements Factory<LogoutInteractor> {
  /**
   * These four fields all have type DeleteAllInteractor, so the compiler cannot catch a mix-up;
   * the order general, activities, routes, token must match across the constructor, create(),
   * get() and newInstance().
   */
  private final Provider<DeleteAllInteractor> deleteAllInteractorProvider;

  private final Provider<DeleteAllInteractor> deleteAllActivitiesInteractorProvider;

  private final Provider<DeleteAllInteractor> deleteAllRoutesInteractorProvider;

  private final Provider<DeleteAllInteractor> deleteTokenInteractorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Parameters are stored one to one, and nothing is checked for null here.
   */
  public LogoutInteractor_Factory(Provider<DeleteAllInteractor> deleteAllInteractorProvider,
      Provider<DeleteAllInteractor> deleteAllActivitiesInteractorProvider,
      Provider<DeleteAllInteractor> deleteAllRoutesInteractorProvider,
      Provider<DeleteAllInteractor> deleteTokenInteractorProvider, Provider<Logger> loggerProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.deleteAllInteractorProvider = deleteAllInteractorProvider;
    this.deleteAllActivitiesInteractorProvider = deleteAllActivitiesInteractorProvider;
    this.deleteAllRoutesInteractorProvider = deleteAllRoutesInteractorProvider;
    this.deleteTokenInteractorProvider = deleteTokenInteractorProvider;
    this.loggerProvider = loggerProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public LogoutInteractor get() {
    // Swapping two of the DeleteAllInteractor arguments here would still compile but would pass,
    // for example, the routes deleter into the deleteAllActivitiesInteractor parameter of
    // LogoutInteractor.
    return newInstance(deleteAllInteractorProvider.get(), deleteAllActivitiesInteractorProvider.get(), deleteAllRoutesInteractorProvider.get(), deleteTokenInteractorProvider.get(), loggerProvider.get(), scopeProvider.get());
  }

  public static LogoutInteractor_Factory create(
      Provider<DeleteAllInteractor> deleteAllInteractorProvider,
      Provider<DeleteAllInteractor> deleteAllActivitiesInteractorProvider,
      Provider<DeleteAllInteractor> deleteAllRoutesInteractorProvider,
      Provider<DeleteAllInteractor> deleteTokenInteractorProvider, Provider<Logger> loggerProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new LogoutInteractor_Factory(deleteAllInteractorProvider, deleteAllActivitiesInteractorProvider, deleteAllRoutesInteractorProvider, deleteTokenInteractorProvider, loggerProvider, scopeProvider);
  }

  /**
   * Lets callers build a LogoutInteractor from already resolved dependencies without going through
   * the providers; argument order follows the same rule as the fields.
   */
  public static LogoutInteractor newInstance(DeleteAllInteractor deleteAllInteractor,
      DeleteAllInteractor deleteAllActivitiesInteractor,
      DeleteAllInteractor deleteAllRoutesInteractor, DeleteAllInteractor deleteTokenInteractor,
      Logger logger, CoroutineScope scope) {
    return new LogoutInteractor(deleteAllInteractor, deleteAllActivitiesInteractor, deleteAllRoutesInteractor, deleteTokenInteractor, logger, scope);
  }
}
