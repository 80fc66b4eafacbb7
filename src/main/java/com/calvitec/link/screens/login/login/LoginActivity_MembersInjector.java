/*
 * Fills the injectable fields of a LoginActivity after the platform has created it, because an
 * activity is built through its no-argument constructor and cannot receive dependencies that way.
 * Eight Providers are captured once when the injector is built. Each injectMembers call pulls one
 * value from each Provider and writes it into the activity. The first five values go to fields
 * declared by the activity's base types, through those types' own static inject methods. The last
 * three go to LoginActivity's own fields, through the static methods at the end of this class.
 */
package com.calvitec.link.screens.login.login;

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

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Providers are held rather than values, so each injection resolves its dependency at call time.
   * Whether a fresh or a shared object comes back depends on how that binding is scoped, not on
   * this class.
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
   * The constructor only stores references. No provider is called here, so building the injector
   * resolves nothing.
   */
  public LoginActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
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
   * Static entry point that returns a new injector on every call and adds nothing beyond the
   * constructor.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Navigation> navigationProvider,
      Provider<NavigatorHolder> navigationHolderProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<ShowTutotialInteractor> showTutotialInteractorProvider,
      Provider<ShowPairingScreenInteractor> showPairingScreenInteractorProvider,
      Provider<GetDeviceBondedInteractor> getDeviceInteractorProvider) {
    return new LoginActivity_MembersInjector(viewModelFactoryProvider, fragmentInjectorProvider, navigationProvider, navigationHolderProvider, localBroadcastManagerProvider, showTutotialInteractorProvider, showPairingScreenInteractorProvider, getDeviceInteractorProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Base-type fields are written first, then the activity's own. If any get() throws, every
    // assignment after it is skipped and the activity is left partly injected.
    VMBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    VMBaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    NavigatorActivity_MembersInjector.injectNavigation(instance, navigationProvider.get());
    NavigatorActivity_MembersInjector.injectNavigationHolder(instance, navigationHolderProvider.get());
    NavigatorActivity_MembersInjector.injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    // These three fields belong to LoginActivity itself. They must not be private, because the
    // static methods below assign them directly from outside the class.
    injectShowTutotialInteractor(instance, showTutotialInteractorProvider.get());
    injectShowPairingScreenInteractor(instance, showPairingScreenInteractorProvider.get());
    injectGetDeviceInteractor(instance, getDeviceInteractorProvider.get());
  }

  /**
   * Static, so the same assignment can be reused for any LoginActivity instance, the way this
   * class reuses its base types' inject methods. It stores whatever is passed, including null,
   * without a check.
   */
  public static void injectShowTutotialInteractor(LoginActivity instance,
      ShowTutotialInteractor showTutotialInteractor) {
    instance.showTutotialInteractor = showTutotialInteractor;
  }

  /**
   * Same plain assignment as above. A second call simply overwrites the earlier value.
   */
  public static void injectShowPairingScreenInteractor(LoginActivity instance,
      ShowPairingScreenInteractor showPairingScreenInteractor) {
    instance.showPairingScreenInteractor = showPairingScreenInteractor;
  }

  /**
   * Writes the bonded-device interactor into the field named getDeviceInteractor, fed by the
   * provider field of the same name.
   */
  public static void injectGetDeviceInteractor(LoginActivity instance,
      GetDeviceBondedInteractor getDeviceInteractor) {
    instance.getDeviceInteractor = getDeviceInteractor;
  }
}
