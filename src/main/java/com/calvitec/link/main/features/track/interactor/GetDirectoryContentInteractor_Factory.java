/*
 * Supplies GetDirectoryContentInteractor objects to Dagger by pulling a directory-content
 * GetInteractor and a CoroutineScope from two Providers and passing both to the constructor.
 * create() only wraps the Providers, get() resolves them, and newInstance() takes values that are
 * already resolved.
 */
package com.calvitec.link.main.features.track.interactor;

import com.calvitec.link.main.features.track.model.DirectoryContent;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class GetDirectoryContentInteractor_Factory implements Factory<GetDirectoryContentInteractor> {
  private final Provider<GetInteractor<DirectoryContent>> getDirectoryContentProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public GetDirectoryContentInteractor_Factory(
      Provider<GetInteractor<DirectoryContent>> getDirectoryContentProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.getDirectoryContentProvider = getDirectoryContentProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public GetDirectoryContentInteractor get() {
    // Java evaluates arguments left to right, so the content provider is resolved before the
    // scope. Each call builds a new interactor.
    return newInstance(getDirectoryContentProvider.get(), scopeProvider.get());
  }

  public static GetDirectoryContentInteractor_Factory create(
      Provider<GetInteractor<DirectoryContent>> getDirectoryContentProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new GetDirectoryContentInteractor_Factory(getDirectoryContentProvider, scopeProvider);
  }

  public static GetDirectoryContentInteractor newInstance(
      GetInteractor<DirectoryContent> getDirectoryContent, CoroutineScope scope) {
    return new GetDirectoryContentInteractor(getDirectoryContent, scope);
  }
}
