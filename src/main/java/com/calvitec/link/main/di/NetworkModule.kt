/*
 * Builds the app's HTTP stack for Dagger: a logging interceptor, an error interceptor, four
 * OkHttpClient variants and four Retrofit instances. The variants are told apart by the TOKEN,
 * USER and USER_NO_AUTH qualifiers, plus one unqualified client and Retrofit pair. Each client
 * stacks a different subset of interceptors behind logging, and all of them share one disk Cache
 * held by the module. The TOKEN client has no auth or error interceptor and feeds the Retrofit
 * with the shorter base address; each other client feeds the Retrofit with the matching qualifier.
 */
package com.calvitec.link.main.di

import android.app.Application
import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.calvitec.link.main.features.token.query.RefreshTokenQuery
import com.calvitec.link.main.helpers.network.OAuthTokenRequestInterceptor
import com.calvitec.link.main.helpers.network.UserNameInterceptor
import com.calvitec.link.main.helpers.network.serverUrl
import com.calvitec.link.main.helpers.network.error.ErrorInterceptor
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Named
import javax.inject.Singleton
import logger.Logger
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.guava.GuavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {
    companion object {
        const val TOKEN = "TOKEN"
        const val USER = "USER"
        const val USER_NO_AUTH = "USER_NO_AUTH"
    }

    /**
     * Created on the first client build and then reused by every client, because OkHttp expects a
     * single Cache instance per directory.
     */
    private var sharedHttpCache: Cache? = null

    /**
     * Synchronized on the module so that concurrent provider calls cannot create two caches; only
     * the first call's directory and size take effect, and later arguments are ignored.
     */
    @Synchronized
    private fun sharedCache(directory: File, size: Long): Cache =
        sharedHttpCache ?: Cache(directory, size).also { sharedHttpCache = it }

    @Provides
    @Singleton
    fun providesErrorInterceptor(localBroadcastManager: LocalBroadcastManager, logger: Logger) =
        ErrorInterceptor(localBroadcastManager, logger)

    @Provides
    @Singleton
    fun providesChuckInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        // BASIC logs only the request and response lines, without headers or bodies.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        return loggingInterceptor
    }

    @Named(TOKEN)
    @Singleton
    @Provides
    fun providesTokenRetrofit(@Named(TOKEN) httpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(httpClient)
            .baseUrl(serverUrl("https://go.service.example"))
            .build()
    }

    @Named(TOKEN)
    @Singleton
    @Provides
    fun providesHttpClient(
        application: Application,
        httpInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        val httpClient = OkHttpClient.Builder()
        httpClient.apply {
            // Logging is the only interceptor in this chain.
            addInterceptor(httpInterceptor)
            val httpCacheDirectory = application.getDir("network_cache", Context.MODE_PRIVATE)
            val cacheSize = 10 * 1024 * 1024L // 10 MiB
            cache(sharedCache(httpCacheDirectory, cacheSize))
        }
        return httpClient.build()
    }

    @Singleton
    @Provides
    fun providesOauthHttpClient(
        application: Application,
        authInterceptor: OAuthTokenRequestInterceptor,
        httpInterceptor: HttpLoggingInterceptor,
        errorInterceptor: ErrorInterceptor
    ): OkHttpClient {
        val httpClient = OkHttpClient.Builder()
        httpClient.apply {
            // Application interceptors run in the order they are added, so logging sees the
            // request before the later interceptors act on it and sees the response after they
            // have handled it.
            addInterceptor(httpInterceptor)
            addInterceptor(authInterceptor)
            addInterceptor(errorInterceptor)
            val httpCacheDirectory = application.getDir("network_cache", Context.MODE_PRIVATE)
            val cacheSize = 10 * 1024 * 1024L // 10 MiB
            cache(sharedCache(httpCacheDirectory, cacheSize))
        }
        return httpClient.build()
    }

    @Named(USER)
    @Singleton
    @Provides
    fun providesUserhHttpClient(
        application: Application,
        userInterceptor: UserNameInterceptor,
        authInterceptor: OAuthTokenRequestInterceptor,
        httpInterceptor: HttpLoggingInterceptor,
        errorInterceptor: ErrorInterceptor
    ): OkHttpClient {
        val httpClient = OkHttpClient.Builder()
        httpClient.apply {
            // Same chain as the unqualified client, with the user interceptor placed between
            // logging and auth.
            addInterceptor(httpInterceptor)
            addInterceptor(userInterceptor)
            addInterceptor(authInterceptor)
            addInterceptor(errorInterceptor)
            val httpCacheDirectory = application.getDir("network_cache", Context.MODE_PRIVATE)
            val cacheSize = 10 * 1024 * 1024L // 10 MiB
            cache(sharedCache(httpCacheDirectory, cacheSize))
        }
        return httpClient.build()
    }

    @Named(USER_NO_AUTH)
    @Singleton
    @Provides
    fun providesUserNoAuthhHttpClient(
        application: Application,
        userInterceptor: UserNameInterceptor,
        httpInterceptor: HttpLoggingInterceptor,
        errorInterceptor: ErrorInterceptor
    ): OkHttpClient {
        val httpClient = OkHttpClient.Builder()
        httpClient.apply {
            addInterceptor(httpInterceptor)
            // Same chain as the USER client, but without the auth interceptor.
            addInterceptor(userInterceptor)
            addInterceptor(errorInterceptor)
            val httpCacheDirectory = application.getDir("network_cache", Context.MODE_PRIVATE)
            val cacheSize = 10 * 1024 * 1024L // 10 MiB
            cache(sharedCache(httpCacheDirectory, cacheSize))
        }
        return httpClient.build()
    }

    @Singleton
    @Provides
    fun providesRetrofit(httpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(httpClient)
            .baseUrl(serverUrl("https://go.service.example/mobileapp/"))
            .build()
    }

    @Named(USER)
    @Singleton
    @Provides
    fun providesUserRetrofit(@Named(USER) httpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(GuavaCallAdapterFactory.create())
            .client(httpClient)
            .baseUrl(serverUrl("https://go.service.example/mobileapp/"))
            .build()
    }

    @Named(USER_NO_AUTH)
    @Singleton
    @Provides
    fun providesUserNoAuthRetrofit(@Named(USER_NO_AUTH) httpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(GuavaCallAdapterFactory.create())
            .client(httpClient)
            .baseUrl(serverUrl("https://go.service.example/mobileapp/"))
            .build()
    }

    @Singleton
    @Provides
    fun providesRefreshTokenQuery(): RefreshTokenQuery {
        return RefreshTokenQuery(
            "client_credentials",
            "CLIENT_ID_PLACEHOLDER",
            "CLIENT_SECRET_PLACEHOLDER"
        )
    }
}
