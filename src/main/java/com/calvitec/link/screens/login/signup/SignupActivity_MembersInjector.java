/*
 * Fills the injectable fields of a SignupActivity once the platform has created it. The injector
 * needs the same eight dependencies as the login screen's injector and follows the same flow.
 * Providers are captured at construction, and injectMembers resolves one value from each. Those
 * values are routed first to base-type fields through the base types' static inject methods, then
 * to the three SignupActivity fields through the static methods at the end of this class.
 */
package com.calvitec.link.screens.login.signup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calvitec.link.main.features.user.interactor.ShowPairingScreenInteractor;
import com.calvitec.link.main.features.user.interactor.ShowTutotialInteractor;
import com.calvitec.link.main.navigation.Navigation;
import com.calvitec.link.main.navigation.NavigatorActivity_MembersInjector;
import com.zalrivex.ble.interactor.GetDeviceBondedInteractor;
import com.zalrivex.harmony.kotlin.android.viewmodel.VMBaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

public final class SignupActivity_MembersInjector implements MembersInjector<SignupActivity> {
  /**
   * Holding Providers defers resolution to each injectMembers call. Scoping of the binding, not
   * this class, decides whether the same object is returned every time.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<NavigatorHolder> navigationHolderProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<ShowTutotialInteractor> showTutotialInteractorProvider;

  private final Provider<ShowPairingScreenInteractor> showPairingScreenInteractorProvider;

  private final Provider<GetDeviceBondedInteractor> getDeviceInteractorProvider;

  /**
   * Stores the eight providers unchanged. No dependency is requested until injectMembers is
   * called.
   */
  public SignupActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Navigation> navigationProvider,
      Provider<NavigatorHolder> navigationHolderProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<ShowTutotialInteractor> showTutotialInteractorProvider,
      Provider<ShowPairingScreenInteractor> showPairingScreenInteractorProvider,
      Provider<GetDeviceBondedInteractor> getDeviceInteractorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.navigationProvider = navigationProvider;
    this.navigationHolderProvider = navigationHolderProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.showTutotialInteractorProvider = showTutotialInteractorProvider;
    this.showPairingScreenInteractorProvider = showPairingScreenInteractorProvider;
    this.getDeviceInteractorProvider = getDeviceInteractorProvider;
  }

  /**
   * Static convenience that simply calls the constructor. Every call yields a distinct injector
   * over the same providers.
   */
  public static MembersInjector<SignupActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Navigation> navigationProvider,
      Provider<NavigatorHolder> navigationHolderProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<ShowTutotialInteractor> showTutotialInteractorProvider,
      Provider<ShowPairingScreenInteractor> showPairingScreenInteractorProvider,
      Provider<GetDeviceBondedInteractor> getDeviceInteractorProvider) {
    return new SignupActivity_MembersInjector(viewModelFactoryProvider, fragmentInjectorProvider, navigationProvider, navigationHolderProvider, localBroadcastManagerProvider, showTutotialInteractorProvider, showPairingScreenInteractorProvider, getDeviceInteractorProvider);
  }

  @Override
  public void injectMembers(SignupActivity instance) {
    // The view-model factory and fragment injector go in first, followed by the navigation fields.
    // A Provider that throws halts the method there, and the remaining fields of the activity stay
    // unset.
    VMBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    VMBaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    NavigatorActivity_MembersInjector.injectNavigation(instance, navigationProvider.get());
    NavigatorActivity_MembersInjector.injectNavigationHolder(instance, navigationHolderProvider.get());
    NavigatorActivity_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    // From here on the targets are fields declared on SignupActivity. They need non-private
    // visibility, because the static setters below write them directly.
    injectShowTutotialInteractor(instance, showTutotialInteractorProvider.get());
    injectShowPairingScreenInteractor(instance, showPairingScreenInteractorProvider.get());
    injectGetDeviceInteractor(instance, getDeviceInteractorProvider.get());
  }

  /**
   * Exposed as static so any caller holding a SignupActivity can set this field without a full
   * injector. No null check is made on the argument.
   */
  public static void injectShowTutotialInteractor(SignupActivity instance,
      ShowTutotialInteractor showTutotialInteractor) {
    instance.showTutotialInteractor = showTutotialInteractor;
  }

  /**
   * Direct field write. Repeating it replaces the earlier interactor.
   */
  public static void injectShowPairingScreenInteractor(SignupActivity instance,
      ShowPairingScreenInteractor showPairingScreenInteractor) {
    instance.showPairingScreenInteractor = showPairingScreenInteractor;
  }

  /**
   * Assigns the bonded-device interactor to the field getDeviceInteractor, matching the provider
   * field name used above.
   */
  public static void injectGetDeviceInteractor(SignupActivity instance,
      GetDeviceBondedInteractor getDeviceInteractor) {
    instance.getDeviceInteractor = getDeviceInteractor;
  }
}
