/*
 * Builds DownloadFileDatasource objects from an OkHttpClient and a File directory, taken from
 * providers when get() runs or passed directly to newInstance.
 */
package com.calvitec.link.main.features.files;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DownloadFileDatasource_Factory implements Factory<DownloadFileDatasource> {
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<File> filesDirProvider;

  public DownloadFileDatasource_Factory(Provider<OkHttpClient> httpClientProvider,
      Provider<File> filesDirProvider) {
    this.httpClientProvider = httpClientProvider;
    this.filesDirProvider = filesDirProvider;
  }

  @Override
  public DownloadFileDatasource get() {
    // The client goes first and the directory second. Each call resolves both again, so every call
    // makes a new datasource. Whether the client or directory is shared depends on their own
    // bindings.
    return new DownloadFileDatasource(httpClientProvider.get(), filesDirProvider.get());
  }

  public static DownloadFileDatasource_Factory create(Provider<OkHttpClient> httpClientProvider,
      Provider<File> filesDirProvider) {
    return new DownloadFileDatasource_Factory(httpClientProvider, filesDirProvider);
  }

  public static DownloadFileDatasource newInstance(OkHttpClient httpClient, File filesDir) {
    return new DownloadFileDatasource(httpClient, filesDir);
  }
}
