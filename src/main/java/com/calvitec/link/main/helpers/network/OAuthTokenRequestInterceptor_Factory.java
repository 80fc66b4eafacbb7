/*
 * Supplies OAuthTokenRequestInterceptor instances to the Dagger graph. The factory holds providers
 * for a RefreshTokenQuery, a GetInteractor and a PutInteractor of TokenEntity, and
 * LocalizedStrings; get() resolves all four and passes them to newInstance, which calls the
 * interceptor constructor, so every call yields a new interceptor.
 */
package com.calvitec.link.main.helpers.network;

import com.calvitec.link.main.features.token.entity.TokenEntity;
import com.calvitec.link.main.features.token.query.RefreshTokenQuery;
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor;
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthTokenRequestInterceptor_Factory implements Factory<OAuthTokenRequestInterceptor> {
  private final Provider<RefreshTokenQuery> refreshTokenQueryProvider;

  /**
   * The read and write token interactors have distinct types, GetInteractor and PutInteractor, so
   * unlike same-typed dependencies they cannot be swapped without a compile error.
   */
  private final Provider<GetInteractor<TokenEntity>> getTokenProvider;

  private final Provider<PutInteractor<TokenEntity>> putTokenProvider;

  private final Provider<LocalizedStrings> localizedStringsProvider;

  public OAuthTokenRequestInterceptor_Factory(
      Provider<RefreshTokenQuery> refreshTokenQueryProvider,
      Provider<GetInteractor<TokenEntity>> getTokenProvider,
      Provider<PutInteractor<TokenEntity>> putTokenProvider,
      Provider<LocalizedStrings> localizedStringsProvider) {
    this.refreshTokenQueryProvider = refreshTokenQueryProvider;
    this.getTokenProvider = getTokenProvider;
    this.putTokenProvider = putTokenProvider;
    this.localizedStringsProvider = localizedStringsProvider;
  }

  @Override
  public OAuthTokenRequestInterceptor get() {
    // Argument order here must match newInstance: refresh query, token getter, token putter, then
    // localized strings.
    return newInstance(refreshTokenQueryProvider.get(), getTokenProvider.get(), putTokenProvider.get(), localizedStringsProvider.get());
  }

  public static OAuthTokenRequestInterceptor_Factory create(
      Provider<RefreshTokenQuery> refreshTokenQueryProvider,
      Provider<GetInteractor<TokenEntity>> getTokenProvider,
      Provider<PutInteractor<TokenEntity>> putTokenProvider,
      Provider<LocalizedStrings> localizedStringsProvider) {
    return new OAuthTokenRequestInterceptor_Factory(refreshTokenQueryProvider, getTokenProvider, putTokenProvider, localizedStringsProvider);
  }

  /**
   * Builds an interceptor straight from resolved dependencies without any provider, for callers
   * that already hold them.
   */
  public static OAuthTokenRequestInterceptor newInstance(RefreshTokenQuery refreshTokenQuery,
      GetInteractor<TokenEntity> getToken, PutInteractor<TokenEntity> putToken,
      LocalizedStrings localizedStrings) {
    return new OAuthTokenRequestInterceptor(refreshTokenQuery, getToken, putToken, localizedStrings);
  }
}
