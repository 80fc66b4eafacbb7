/*
 * Dagger module that registers injectors for the app's activities.
 */
package com.calvitec.link.main.di

import com.calvitec.link.screens.ble.DeviceScanningActivity
import com.calvitec.link.screens.login.login.LoginActivity
import com.calvitec.link.screens.login.signup.SignupActivity
import com.calvitec.link.screens.login.welcome.WelcomeActivity
import com.calvitec.link.screens.main.HomeActivity
import com.calvitec.link.screens.map.MapActivity
import com.calvitec.link.screens.recoverpassword.RecoverPasswordActivity
import com.calvitec.link.screens.splash.SplashActivity
import com.calvitec.link.screens.trackdetails.TrackDetailsActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Included modules join whichever component installs this one, so fragment and service injectors
 * are registered in the application graph without being listed there.
 */
@Module(
    includes = [
        FragmentsModule::class,
        ServiceModule::class
    ]
)
abstract class ActivityModule {

    @ContributesAndroidInjector
    abstract fun deviceScanningActivity(): DeviceScanningActivity

    @ContributesAndroidInjector
    abstract fun home(): HomeActivity

    @ContributesAndroidInjector
    abstract fun homeActivity(): SplashActivity

    @ContributesAndroidInjector
    abstract fun login(): LoginActivity

    @ContributesAndroidInjector
    abstract fun map(): MapActivity

    @ContributesAndroidInjector
    abstract fun recoverPassword(): RecoverPasswordActivity

    @ContributesAndroidInjector
    abstract fun signup(): SignupActivity

    @ContributesAndroidInjector
    abstract fun trackDetail(): TrackDetailsActivity

    @ContributesAndroidInjector
    abstract fun welcome(): WelcomeActivity
}
