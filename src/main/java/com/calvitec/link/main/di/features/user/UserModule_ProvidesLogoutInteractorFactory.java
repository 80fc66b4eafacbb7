/*
 * Provides the DeleteAllInteractor that UserModule exposes under the logout name. It is built from
 * a DeleteDataSource taken from its provider each time get() runs.
 */
package com.calvitec.link.main.di.features.user;

import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteAllInteractor;
import com.zalrivex.harmony.kotlin.core.repository.datasource.DeleteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesLogoutInteractorFactory implements Factory<DeleteAllInteractor> {
  private final UserModule module;

  private final Provider<DeleteDataSource> deleteDataSourceProvider;

  public UserModule_ProvidesLogoutInteractorFactory(UserModule module,
      Provider<DeleteDataSource> deleteDataSourceProvider) {
    this.module = module;
    this.deleteDataSourceProvider = deleteDataSourceProvider;
  }

  @Override
  public DeleteAllInteractor get() {
    // The DeleteDataSource type matches what the user delete data-source factory in this package
    // produces. Which binding is actually supplied is decided where the providers are wired, not
    // here.
    return providesLogoutInteractor(module, deleteDataSourceProvider.get());
  }

  public static UserModule_ProvidesLogoutInteractorFactory create(UserModule module,
      Provider<DeleteDataSource> deleteDataSourceProvider) {
    return new UserModule_ProvidesLogoutInteractorFactory(module, deleteDataSourceProvider);
  }

  public static DeleteAllInteractor providesLogoutInteractor(UserModule module,
      DeleteDataSource deleteDataSource) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.providesLogoutInteractor(deleteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
