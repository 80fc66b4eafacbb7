/*
 * Builds FileSystemDataSource objects around a File directory, taken from its provider on each
 * get() call or passed straight to newInstance.
 */
package com.calvitec.link.main.features.files;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class FileSystemDataSource_Factory implements Factory<FileSystemDataSource> {
  private final Provider<File> filesDirProvider;

  public FileSystemDataSource_Factory(Provider<File> filesDirProvider) {
    this.filesDirProvider = filesDirProvider;
  }

  @Override
  public FileSystemDataSource get() {
    // Each call yields a new datasource. Whether they all share one directory File depends on how
    // that File binding is provided.
    return new FileSystemDataSource(filesDirProvider.get());
  }

  public static FileSystemDataSource_Factory create(Provider<File> filesDirProvider) {
    return new FileSystemDataSource_Factory(filesDirProvider);
  }

  public static FileSystemDataSource newInstance(File filesDir) {
    return new FileSystemDataSource(filesDir);
  }
}
