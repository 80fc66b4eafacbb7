/*
 * Collects the screen ViewModels into a Dagger multibound map so that they can be built with their
 * injected dependencies. Each @Binds @IntoMap method adds one entry, keyed by the class passed to
 * @ViewModelKey, whose value provides that concrete ViewModel upcast to ViewModel. The method
 * names have no effect on the map; only the key class and the parameter type count. Each parameter
 * type must itself be injectable, for example through an @Inject constructor, or Dagger fails at
 * compile time.
 */
package com.calvitec.link.main.di

import androidx.lifecycle.ViewModel
import com.calvitec.link.screens.ble.DeviceScanningViewModel
import com.calvitec.link.screens.dashboard.DashboardViewModel
import com.calvitec.link.screens.filter.FilterViewModel
import com.calvitec.link.screens.login.login.LoginViewModel
import com.calvitec.link.screens.login.signup.SignupViewModel
import com.calvitec.link.screens.recoverpassword.RecoverPasswordViewModel
import com.calvitec.link.screens.settings.SettingsViewModel
import com.calvitec.link.screens.settings.about.AboutViewModel
import com.calvitec.link.screens.settings.links.LinkViewModel
import com.calvitec.link.screens.settings.services.ConnectedServicesViewModel
import com.calvitec.link.screens.splash.SplashViewModel
import com.calvitec.link.screens.trackdetails.TrackDetailsViewModel
import com.calvitec.link.screens.tracklist.TrackListViewModel
import com.zalrivex.harmony.kotlin.android.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * All ViewModels that will live in ViewModelProvider to be injectable with Dagger.
 */
@Module
abstract class ViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    abstract fun bindSplashViewModel(vm: SplashViewModel): ViewModel

    /**
     * The typo in the method name has no effect, because lookups go through the LoginViewModel
     * key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginVieModel(vm: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignupViewModel::class)
    abstract fun bindSignupViewModel(vm: SignupViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecoverPasswordViewModel::class)
    abstract fun bindRecoverPasswordViewModel(vm: RecoverPasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DashboardViewModel::class)
    abstract fun bindDashboardViewModel(vm: DashboardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun bindSettingsViewModel(vm: SettingsViewModel): ViewModel

    /**
     * Methods without the bind prefix still contribute normally, because only the annotations
     * matter.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DeviceScanningViewModel::class)
    abstract fun deviceScanningViewModel(vm: DeviceScanningViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AboutViewModel::class)
    abstract fun aboutViewModelViewModel(vm: AboutViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConnectedServicesViewModel::class)
    abstract fun connectedServicesViewModel(vm: ConnectedServicesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TrackListViewModel::class)
    abstract fun bindTrackListViewModel(vm: TrackListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TrackDetailsViewModel::class)
    abstract fun bindTrackDetailViewModel(vm: TrackDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LinkViewModel::class)
    abstract fun links(vm: LinkViewModel): ViewModel

    /**
     * Adds the final entry, giving thirteen ViewModel classes in the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FilterViewModel::class)
    abstract fun filterViewModel(vm: FilterViewModel): ViewModel

}
