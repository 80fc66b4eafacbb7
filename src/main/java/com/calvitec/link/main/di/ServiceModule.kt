/*
 * Registers the two BLE services with dagger.android, so each gets a generated subcomponent and
 * can have its fields injected when it starts.
 */
package com.calvitec.link.main.di

import com.zalrivex.ble.TwoNavNotificationInterceptorService
import com.zalrivex.ble.TwoNavSyncService
import dagger.Module
import dagger.android.ContributesAndroidInjector

/*** Service Dependency injection module class */
@Module
abstract class ServiceModule {
    @ContributesAndroidInjector
    abstract fun notificationService(): TwoNavNotificationInterceptorService

    @ContributesAndroidInjector
    abstract fun syncService(): TwoNavSyncService
}
