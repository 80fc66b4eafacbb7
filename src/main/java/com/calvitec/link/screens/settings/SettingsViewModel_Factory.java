/*
 * Builds SettingsViewModel objects under Dagger's Factory contract. Nine providers are stored at
 * construction. get() resolves each one once and passes the results positionally to newInstance,
 * which calls the view-model constructor. newInstance can also be called directly with
 * dependencies that are already resolved, bypassing the providers. Nothing is cached here, so
 * every get() call yields a new SettingsViewModel built from whatever the providers return at that
 * moment.
 */
package com.calvitec.link.screens.settings;

import com.calvitec.link.main.features.user.interactor.LogoutInteractor;
import com.calvitec.link.main.navigation.Navigation;
import com.zalrivex.ble.interactor.GetDeviceBondedInteractor;
import com.zalrivex.ble.interactor.GetLastKnownConnectionInteractor;
import com.zalrivex.ble.interactor.NotificationsPermissionInteractor;
import com.zalrivex.ble.interactor.RemoveDeviceBondedInteractor;
import com.zalrivex.ble.interactor.SetNotificationPermissionInteractor;
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings;

import dagger.internal.Factory;

import javax.inject.Provider;

import logger.Logger;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Each provider maps to one constructor parameter of SettingsViewModel in the same position;
   * adding or reordering a dependency needs matching edits in the fields, both constructors,
   * create, get and newInstance.
   */
  private final Provider<LogoutInteractor> logoutInteractorProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<GetDeviceBondedInteractor> getDeviceInteractorProvider;

  private final Provider<LocalizedStrings> localizedStringsProvider;

  private final Provider<NotificationsPermissionInteractor> notificationsPermissionInteractorProvider;

  private final Provider<SetNotificationPermissionInteractor> setNotificationPermissionInteractorProvider;

  private final Provider<GetLastKnownConnectionInteractor> getLastKnownConnectionInteractorProvider;

  private final Provider<RemoveDeviceBondedInteractor> removeDeviceBondedInteractorProvider;

  private final Provider<Logger> loggerProvider;

  public SettingsViewModel_Factory(Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<Navigation> navigationProvider,
      Provider<GetDeviceBondedInteractor> getDeviceInteractorProvider,
      Provider<LocalizedStrings> localizedStringsProvider,
      Provider<NotificationsPermissionInteractor> notificationsPermissionInteractorProvider,
      Provider<SetNotificationPermissionInteractor> setNotificationPermissionInteractorProvider,
      Provider<GetLastKnownConnectionInteractor> getLastKnownConnectionInteractorProvider,
      Provider<RemoveDeviceBondedInteractor> removeDeviceBondedInteractorProvider,
      Provider<Logger> loggerProvider) {
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.navigationProvider = navigationProvider;
    this.getDeviceInteractorProvider = getDeviceInteractorProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.notificationsPermissionInteractorProvider = notificationsPermissionInteractorProvider;
    this.setNotificationPermissionInteractorProvider = setNotificationPermissionInteractorProvider;
    this.getLastKnownConnectionInteractorProvider = getLastKnownConnectionInteractorProvider;
    this.removeDeviceBondedInteractorProvider = removeDeviceBondedInteractorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Providers are asked left to right as written, once each. If any get() throws, the remaining
    // providers are not asked and no view model is constructed.
    return newInstance(logoutInteractorProvider.get(), navigationProvider.get(), getDeviceInteractorProvider.get(), localizedStringsProvider.get(), notificationsPermissionInteractorProvider.get(), setNotificationPermissionInteractorProvider.get(), getLastKnownConnectionInteractorProvider.get(), removeDeviceBondedInteractorProvider.get(), loggerProvider.get());
  }

  /**
   * Only forwards to the constructor; no argument is validated, so a null provider fails on the
   * first get() call.
   */
  public static SettingsViewModel_Factory create(
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<Navigation> navigationProvider,
      Provider<GetDeviceBondedInteractor> getDeviceInteractorProvider,
      Provider<LocalizedStrings> localizedStringsProvider,
      Provider<NotificationsPermissionInteractor> notificationsPermissionInteractorProvider,
      Provider<SetNotificationPermissionInteractor> setNotificationPermissionInteractorProvider,
      Provider<GetLastKnownConnectionInteractor> getLastKnownConnectionInteractorProvider,
      Provider<RemoveDeviceBondedInteractor> removeDeviceBondedInteractorProvider,
      Provider<Logger> loggerProvider) {
    return new SettingsViewModel_Factory(logoutInteractorProvider, navigationProvider, getDeviceInteractorProvider, localizedStringsProvider, notificationsPermissionInteractorProvider, setNotificationPermissionInteractorProvider, getLastKnownConnectionInteractorProvider, removeDeviceBondedInteractorProvider, loggerProvider);
  }

  /**
   * Holds the single place where the view model's constructor is called, so get() and any direct
   * caller build it the same way. Arguments are passed through unchanged, null included.
   */
  public static SettingsViewModel newInstance(LogoutInteractor logoutInteractor,
      Navigation navigation, GetDeviceBondedInteractor getDeviceInteractor,
      LocalizedStrings localizedStrings,
      NotificationsPermissionInteractor notificationsPermissionInteractor,
      SetNotificationPermissionInteractor setNotificationPermissionInteractor,
      GetLastKnownConnectionInteractor getLastKnownConnectionInteractor,
      RemoveDeviceBondedInteractor removeDeviceBondedInteractor, Logger logger) {
    return new SettingsViewModel(logoutInteractor, navigation, getDeviceInteractor, localizedStrings, notificationsPermissionInteractor, setNotificationPermissionInteractor, getLastKnownConnectionInteractor, removeDeviceBondedInteractor, logger);
  }
}
