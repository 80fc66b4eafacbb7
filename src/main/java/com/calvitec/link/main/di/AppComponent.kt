/*
 * Root Dagger component: a singleton-scoped graph assembled from the listed modules that also
 * serves as the AndroidInjector for TwoNavApplication. TwoNavApplication creates it through the
 * generated DaggerAppComponent builder, binds itself as Application, and has its own fields
 * injected. Activities and fragments are then injected through AndroidSupportInjectionModule and
 * the contributed injectors.
 */
package com.calvitec.link.main.di

import android.app.Application
import com.calvitec.link.main.TwoNavApplication
import com.calvitec.link.main.di.features.analytics.AnalyticsModule
import com.calvitec.link.main.di.features.category.CategoryModule
import com.calvitec.link.main.di.features.dashboard.DashboardModule
import com.calvitec.link.main.di.features.device.DeviceModule
import com.calvitec.link.main.di.features.passwordrecovery.PasswordRecoveryModule
import com.calvitec.link.main.di.features.refreshscreen.RefreshScreenModule
import com.calvitec.link.main.di.features.seeme.SeeMeModule
import com.calvitec.link.main.di.features.settings.SettingsModule
import com.calvitec.link.main.di.features.token.TokenModule
import com.calvitec.link.main.di.features.tracks.TracksModule
import com.calvitec.link.main.di.features.user.UserModule
import com.calvitec.link.main.di.worker.WorkerBindings
import com.calvitec.link.main.di.worker.WorkerFacotryBuilder
import com.zalrivex.harmony.kotlin.android.di.ViewModelBuilder
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
        modules = [
        AndroidSupportInjectionModule::class,
        NetworkModule::class,
        ActivityModule::class,
        NavigationModule::class,
        ViewModelModule::class,
        ViewModelBuilder::class,
        HarmonyModule::class,
        AndroidModule::class,
        TokenModule::class,
        UserModule::class,
        DashboardModule::class,
        CategoryModule::class,
        TracksModule::class,
        PasswordRecoveryModule::class,
        LoggerModule::class,
        AppMpdule::class,
        StorageModule::class,
        BluetoothModule::class,
        DeviceModule::class,
        SettingsModule::class,
        WorkerFacotryBuilder::class,
        WorkerBindings::class,
        SeeMeModule::class,
        AnalyticsModule::class,
        RefreshScreenModule::class
    ]
)
interface AppComponent : AndroidInjector<TwoNavApplication> {

    /**
     * create(app) from AndroidInjector.Builder seeds the TwoNavApplication and builds the
     * component. application() must be called first, because AndroidModule, AppMpdule and
     * LoggerModule depend on Application, and building without it fails.
     */
    @Component.Builder
    abstract class Builder : AndroidInjector.Builder<TwoNavApplication>() {

        @BindsInstance
        abstract fun application(application: Application): Builder
    }
}
