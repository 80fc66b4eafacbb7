/*
 * Fills the localBroadcastManager, notificationsPermissionInteractor and logger fields of an
 * already constructed TwoNavNotificationInterceptorService. injectMembers takes one value from
 * each of the three stored providers and hands it to the matching static inject method, which
 * writes the field directly. Those static methods can also be called on their own to set a single
 * field without touching the others.
 */
package com.zalrivex.ble;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalrivex.ble.interactor.NotificationsPermissionInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

import logger.Logger;

public final class TwoNavNotificationInterceptorService_MembersInjector implements MembersInjector<TwoNavNotificationInterceptorService> {
  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<NotificationsPermissionInteractor> notificationsPermissionInteractorProvider;

  private final Provider<Logger> loggerProvider;

  public TwoNavNotificationInterceptorService_MembersInjector(
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<NotificationsPermissionInteractor> notificationsPermissionInteractorProvider,
      Provider<Logger> loggerProvider) {
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.notificationsPermissionInteractorProvider = notificationsPermissionInteractorProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<TwoNavNotificationInterceptorService> create(
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<NotificationsPermissionInteractor> notificationsPermissionInteractorProvider,
      Provider<Logger> loggerProvider) {
    return new TwoNavNotificationInterceptorService_MembersInjector(localBroadcastManagerProvider, notificationsPermissionInteractorProvider, loggerProvider);
  }

  @Override
  public void injectMembers(TwoNavNotificationInterceptorService instance) {
    // Fields are set in a fixed order, with one provider get() per field per call. The service
    // must already exist, because this only assigns fields and creates nothing.
    injectLocalBroadcastManager(instance, localBroadcastManagerProvider.get());
    injectNotificationsPermissionInteractor(instance, notificationsPermissionInteractorProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLocalBroadcastManager(TwoNavNotificationInterceptorService instance,
      LocalBroadcastManager localBroadcastManager) {
    // Plain assignment, so the target field must be reachable from this package, and a later call
    // overwrites whatever was stored before.
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static void injectNotificationsPermissionInteractor(
      TwoNavNotificationInterceptorService instance,
      NotificationsPermissionInteractor notificationsPermissionInteractor) {
    instance.notificationsPermissionInteractor = notificationsPermissionInteractor;
  }

  public static void injectLogger(TwoNavNotificationInterceptorService instance, Logger logger) {
    instance.logger = logger;
  }
}
