/*
 * Provides SharedPreferences-backed storage sources for Dagger, one per name argument, plus the
 * shared Gson instance.
 */
package com.calvitec.link.main.di

import android.content.SharedPreferences
import com.google.gson.Gson
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class StorageModule {
    /**
     * Qualifier names that pick between the String storage sources, since three of them share the
     * same return type.
     */
    companion object {
        const val TRACK = "track"
        const val DIRECTORIES = "directories"
    }

    /**
     * Unqualified String source; the Boolean source below receives the same name argument over the
     * same SharedPreferences.
     */
    @Singleton
    @Provides
    fun providesUserDeviceStorageDatasource(sharedPreferences: SharedPreferences): DeviceStorageDataSource<String> {
        return DeviceStorageDataSource(sharedPreferences, "storage.user")
    }

    /**
     * Uses a Boolean type argument, so Dagger can tell it apart from the String source without a
     * qualifier.
     */
    @Singleton
    @Provides
    fun providesUserDeviceStorageBooleanDatasource(sharedPreferences: SharedPreferences): DeviceStorageDataSource<Boolean> {
        return DeviceStorageDataSource(sharedPreferences, "storage.user")
    }

    @Singleton
    @Provides
    @Named(TRACK)
    fun providesTrackStorageDatasource(sharedPreferences: SharedPreferences): DeviceStorageDataSource<String> {
        return DeviceStorageDataSource(sharedPreferences, "track")
    }

    @Singleton
    @Provides
    @Named(DIRECTORIES)
    fun providesDirectoriesStorageDatasource(sharedPreferences: SharedPreferences): DeviceStorageDataSource<String> {
        return DeviceStorageDataSource(sharedPreferences, "directories")
    }

    @Singleton
    @Provides
    fun providesGson(sharedPreferences: SharedPreferences): Gson {
        return Gson()
    }

}
