/*
 * Builds the application's object graph and injects it into the application, its screens, its two
 * services and its upload worker. The Builder takes the application instance, creates one instance
 * of each module and calls the private constructor. The constructor fills every provider field in
 * initialize and then initialize2; the second half reads fields set by the first, so that order
 * must hold. Providers wrapped in DoubleCheck create one instance for the life of this component
 * and share it with every consumer, while unwrapped providers build a new object on each get().
 * Screens and services are injected through small nested subcomponent factories, looked up by
 * class in the map given to the application's DispatchingAndroidInjector; each subcomponent reads
 * shared providers from the enclosing component.
 */
package com.calvitec.link.main.di;

import android.app.Application;
import android.app.PendingIntent;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.ListenableWorker;

import com.calvitec.link.main.TwoNavApplication;
import com.calvitec.link.main.TwoNavApplication_MembersInjector;
import com.calvitec.link.main.di.features.analytics.AnalyticsModule;
import com.calvitec.link.main.di.features.analytics.AnalyticsModule_ProvideBLEAnalyticsFactory;
import com.calvitec.link.main.di.features.category.CategoryModule;
import com.calvitec.link.main.di.features.category.CategoryModule_ProvidesCacheRepositoryFactory;
import com.calvitec.link.main.di.features.category.CategoryModule_ProvidesCategoryServiceFactory;
import com.calvitec.link.main.di.features.category.CategoryModule_ProvidesDeleteFilterInteractorFactory;
import com.calvitec.link.main.di.features.category.CategoryModule_ProvidesFilterRepositoryFactory;
import com.calvitec.link.main.di.features.category.CategoryModule_ProvidesGetCategoriesInteractorFactory;
import com.calvitec.link.main.di.features.category.CategoryModule_ProvidesGetCategoriesNetworkDatasourceFactory;
import com.calvitec.link.main.di.features.category.CategoryModule_ProvidesGetFilterInteractorFactory;
import com.calvitec.link.main.di.features.category.CategoryModule_ProvidesPutFilterInteractorFactory;
import com.calvitec.link.main.di.features.dashboard.DashboardModule;
import com.calvitec.link.main.di.features.dashboard.DashboardModule_ProvicesSeeMeServiceFactory;
import com.calvitec.link.main.di.features.dashboard.DashboardModule_ProvideDashboardEntityToDashboardMapperFactory;
import com.calvitec.link.main.di.features.dashboard.DashboardModule_ProvidesDashBoardServiceFactory;
import com.calvitec.link.main.di.features.dashboard.DashboardModule_ProvidesDevicesStorageAssemblerFactory;
import com.calvitec.link.main.di.features.dashboard.DashboardModule_ProvidesGetSeeMeAssemblerFactory;
import com.calvitec.link.main.di.features.dashboard.DashboardModule_ProvidesGetSeeMeStatusDatasourceFactory;
import com.calvitec.link.main.di.features.dashboard.DashboardModule_ProvidesGetSeeMeStatusInteractorFactory;
import com.calvitec.link.main.di.features.dashboard.DashboardModule_ProvidesSeeMeStatusEntityToSeeMeStatusMapperFactory;
import com.calvitec.link.main.di.features.device.DeviceModule;
import com.calvitec.link.main.di.features.device.DeviceModule_ProvidesConnectionInMopemoryDatasourceFactory;
import com.calvitec.link.main.di.features.device.DeviceModule_ProvidesGetDeviceInteractorFactory;
import com.calvitec.link.main.di.features.device.DeviceModule_ProvidesGetPermissionGrantedInteractorFactory;
import com.calvitec.link.main.di.features.device.DeviceModule_ProvidesLastStatusConnectionInteractorFactory;
import com.calvitec.link.main.di.features.device.DeviceModule_ProvidesPutLastKnownConnectionInteractorFactory;
import com.calvitec.link.main.di.features.device.DeviceModule_ProvidesRemoveDeviceInteractorFactory;
import com.calvitec.link.main.di.features.device.DeviceModule_ProvidesSaveDeviceInteractorFactory;
import com.calvitec.link.main.di.features.device.DeviceModule_ProvidesTokenStorageFactory;
import com.calvitec.link.main.di.features.passwordrecovery.PasswordRecoveryModule;
import com.calvitec.link.main.di.features.passwordrecovery.PasswordRecoveryModule_ProvidesPasswordRecoveryInyteractorFactory;
import com.calvitec.link.main.di.features.passwordrecovery.PasswordRecoveryModule_ProvidesPasswordRecoveryServiceFactory;
import com.calvitec.link.main.di.features.refreshscreen.RefreshScreenModule;
import com.calvitec.link.main.di.features.refreshscreen.RefreshScreenModule_ProvideIsScreenPendingRefreshInteractorFactory;
import com.calvitec.link.main.di.features.refreshscreen.RefreshScreenModule_ProvideRepositoryFactory;
import com.calvitec.link.main.di.features.refreshscreen.RefreshScreenModule_ProvideSetScreenPendingRefreshInteractorFactory;
import com.calvitec.link.main.di.features.seeme.SeeMeModule;
import com.calvitec.link.main.di.features.seeme.SeeMeModule_ProvideSendMePacketInteractorFactory;
import com.calvitec.link.main.di.features.seeme.SeeMeModule_ProvidesSeeMeTCPDataSourceFactory;
import com.calvitec.link.main.di.features.settings.SettingsModule;
import com.calvitec.link.main.di.features.settings.SettingsModule_ProvidesDeviceStorageObjectAssemblerDataSourceFactory;
import com.calvitec.link.main.di.features.settings.SettingsModule_ProvidesGetConnectedServicesInteractorFactory;
import com.calvitec.link.main.di.features.settings.SettingsModule_ProvidesGetNotificattionCheckInteractorFactory;
import com.calvitec.link.main.di.features.settings.SettingsModule_ProvidesSetNotificattionCheckInteractorFactory;
import com.calvitec.link.main.di.features.settings.SettingsModule_ProvidesSettingsServiceFactory;
import com.calvitec.link.main.di.features.token.TokenModule;
import com.calvitec.link.main.di.features.token.TokenModule_ProvidesDeleteTokenInteractorFactory;
import com.calvitec.link.main.di.features.token.TokenModule_ProvidesGetTokenInteractorFactory;
import com.calvitec.link.main.di.features.token.TokenModule_ProvidesPutTokenInteractorFactory;
import com.calvitec.link.main.di.features.token.TokenModule_ProvidesTokenServiceFactory;
import com.calvitec.link.main.di.features.token.TokenModule_ProvidesTokenStorageFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvideFilesDirFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvideShareUrlInteractorFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesActivitiesRepositoryFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesActivityDetailInteractorFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesDeleteActivitiesInteractorFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesDeleteFileInteractorFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesDeleteRoutesInteractorFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesDeleteallActivitiesInteractorFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesDeleteallRoutesInteractorFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesDirectoryContentEntityToDirectoryContentMapperFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesDirectoryNetworkDataSourceFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesDirectoryStorageAssemblerFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesDownloadFileInteractorFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesGetActivitiesInteractorFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesGetLastTracksDatasourceFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesGetRoutesInteractorFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesGetTrackDownloadDatasourceFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesGetTrackDownloadInteractorFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesRouteDetailInteractorFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesRoutesRepositoryFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesTrackServiceFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesUploadActivityInteractorFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesUploadFileInteractorFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesUploadRouteInteractorFactory;
import com.calvitec.link.main.di.features.tracks.TracksModule_ProvidesUploadTrackDatadourceFactory;
import com.calvitec.link.main.di.features.user.UserModule;
import com.calvitec.link.main.di.features.user.UserModule_ProvidesDeleteDataSourceFactory;
import com.calvitec.link.main.di.features.user.UserModule_ProvidesDeviceStorageObjectAssemblerDataSourceFactory;
import com.calvitec.link.main.di.features.user.UserModule_ProvidesGetDataSourceFactory;
import com.calvitec.link.main.di.features.user.UserModule_ProvidesGetUserInteractorFactory;
import com.calvitec.link.main.di.features.user.UserModule_ProvidesLogoutInteractorFactory;
import com.calvitec.link.main.di.features.user.UserModule_ProvidesNetworkDatasourceFactory;
import com.calvitec.link.main.di.features.user.UserModule_ProvidesPutDataSourceFactory;
import com.calvitec.link.main.di.features.user.UserModule_ProvidesShowPairingInteractorFactory;
import com.calvitec.link.main.di.features.user.UserModule_ProvidesShowTutoailInteractorFactory;
import com.calvitec.link.main.di.features.user.UserModule_ProvidesUserNetworkInteractorFactory;
import com.calvitec.link.main.di.features.user.UserModule_ProvidesUserServiceFactory;
import com.calvitec.link.main.di.features.user.UserModule_ProvidesUserStorageInteractorFactory;
import com.calvitec.link.main.di.navigation.CiceroneFactory;
import com.calvitec.link.main.di.navigation.CiceroneFactory_Factory;
import com.calvitec.link.main.features.analytics.TwoNavAnalytics;
import com.calvitec.link.main.features.analytics.TwoNavAnalytics_Factory;
import com.calvitec.link.main.features.category.CategoryService;
import com.calvitec.link.main.features.category.datasource.GetCategoriesNetworkDatasource;
import com.calvitec.link.main.features.category.datasource.GetCategoriesNetworkDatasource_Factory;
import com.calvitec.link.main.features.category.mapper.CategoryEntityToCategoryMapper;
import com.calvitec.link.main.features.category.mapper.CategoryEntityToCategoryMapper_Factory;
import com.calvitec.link.main.features.common.repository.TrackCacheRepository;
import com.calvitec.link.main.features.dashboard.DashboardService;
import com.calvitec.link.main.features.dashboard.datasource.DashboardNetworkDataSource;
import com.calvitec.link.main.features.dashboard.datasource.DashboardNetworkDataSource_Factory;
import com.calvitec.link.main.features.dashboard.entity.DashboardEntity;
import com.calvitec.link.main.features.dashboard.mappers.DashboardEntityToDashboardMapper;
import com.calvitec.link.main.features.dashboard.mappers.DashboardEntityToDashboardMapper_Factory;
import com.calvitec.link.main.features.dashboard.model.Dashboard;
import com.calvitec.link.main.features.files.DownloadFileDatasource;
import com.calvitec.link.main.features.files.DownloadFileDatasource_Factory;
import com.calvitec.link.main.features.files.DownloadFileInteractor;
import com.calvitec.link.main.features.files.DownloadFileInteractor_Factory;
import com.calvitec.link.main.features.files.FileSystemDataSource;
import com.calvitec.link.main.features.files.FileSystemDataSource_Factory;
import com.calvitec.link.main.features.files.interactor.FilterInteractor;
import com.calvitec.link.main.features.files.interactor.FilterInteractor_Factory;
import com.calvitec.link.main.features.passwordrecovery.datasource.PasswordRecoveryNetworkDataSource;
import com.calvitec.link.main.features.passwordrecovery.datasource.PasswordRecoveryNetworkDataSource_Factory;
import com.calvitec.link.main.features.passwordrecovery.service.PasswordRecoveryService;
import com.calvitec.link.main.features.refreshscreen.interactor.IsScreenPendingRefreshInteractor;
import com.calvitec.link.main.features.refreshscreen.interactor.SetScreenPendingRefreshInteractor;
import com.calvitec.link.main.features.seeme.datasource.SeeMeStatusNetworkDatasource;
import com.calvitec.link.main.features.seeme.datasource.SeeMeStatusNetworkDatasource_Factory;
import com.calvitec.link.main.features.seeme.entity.SeeMeStatusEntity;
import com.calvitec.link.main.features.seeme.interactor.GetSeeMeStatusInteractor;
import com.calvitec.link.main.features.seeme.mapper.SeeMeEntityToSeeMeMapper;
import com.calvitec.link.main.features.seeme.mapper.SeeMeEntityToSeeMeMapper_Factory;
import com.calvitec.link.main.features.seeme.model.SeeMeStatus;
import com.calvitec.link.main.features.seeme.service.SeeMeService;
import com.calvitec.link.main.features.settings.entity.ConnectedServiceEntity;
import com.calvitec.link.main.features.settings.model.ConnectedService;
import com.calvitec.link.main.features.settings.service.SettingsService;
import com.calvitec.link.main.features.token.datasource.TokenNetworkDataSource;
import com.calvitec.link.main.features.token.datasource.TokenNetworkDataSource_Factory;
import com.calvitec.link.main.features.token.entity.TokenEntity;
import com.calvitec.link.main.features.token.query.RefreshTokenQuery;
import com.calvitec.link.main.features.token.services.TokenService;
import com.calvitec.link.main.features.track.datasource.DirectoryNetworkDataSource;
import com.calvitec.link.main.features.track.datasource.DirectoryNetworkDataSource_Factory;
import com.calvitec.link.main.features.track.datasource.GetLastTracksNetworkDataSource;
import com.calvitec.link.main.features.track.datasource.GetLastTracksNetworkDataSource_Factory;
import com.calvitec.link.main.features.track.datasource.GetTrackDownloadUrlDataSource;
import com.calvitec.link.main.features.track.datasource.GetTrackDownloadUrlDataSource_Factory;
import com.calvitec.link.main.features.track.datasource.GetTrackShareUrlDataSource;
import com.calvitec.link.main.features.track.datasource.GetTrackShareUrlDataSource_Factory;
import com.calvitec.link.main.features.track.datasource.TrackNetworkDataSource;
import com.calvitec.link.main.features.track.datasource.TrackNetworkDataSource_Factory;
import com.calvitec.link.main.features.track.datasource.TrackUploadNetworkDataSource;
import com.calvitec.link.main.features.track.datasource.TrackUploadNetworkDataSource_Factory;
import com.calvitec.link.main.features.track.entity.CategoryEntity;
import com.calvitec.link.main.features.track.entity.DirectoryContentEntity;
import com.calvitec.link.main.features.track.entity.TrackEntity;
import com.calvitec.link.main.features.track.interactor.DefaultUploadActivityFileInteractor;
import com.calvitec.link.main.features.track.interactor.DefaultUploadActivityFileInteractor_Factory;
import com.calvitec.link.main.features.track.interactor.DeleteActivityInteractor;
import com.calvitec.link.main.features.track.interactor.DeleteRouteInteractor;
import com.calvitec.link.main.features.track.interactor.GetDirectoryContentInteractor;
import com.calvitec.link.main.features.track.interactor.GetDirectoryContentInteractor_Factory;
import com.calvitec.link.main.features.track.interactor.GetFileDataInteractor;
import com.calvitec.link.main.features.track.interactor.GetFileDataInteractor_Factory;
import com.calvitec.link.main.features.track.interactor.GetShareUrlInteractor;
import com.calvitec.link.main.features.track.interactor.UploadActivityInteractor;
import com.calvitec.link.main.features.track.interactor.UploadRouteInteractor;
import com.calvitec.link.main.features.track.mapper.DirectoryContentEntityToDirectoryContentMapper_Factory;
import com.calvitec.link.main.features.track.mapper.GraphicEntityToChartsMapper;
import com.calvitec.link.main.features.track.mapper.GraphicEntityToChartsMapper_Factory;
import com.calvitec.link.main.features.track.mapper.TrackEntityToActivityMapper;
import com.calvitec.link.main.features.track.mapper.TrackEntityToActivityMapper_Factory;
import com.calvitec.link.main.features.track.mapper.TrackEntitytoTrackDetailMapper;
import com.calvitec.link.main.features.track.mapper.TrackEntitytoTrackDetailMapper_Factory;
import com.calvitec.link.main.features.track.mapper.TrackerEntityToRouteMapper;
import com.calvitec.link.main.features.track.mapper.TrackerEntityToRouteMapper_Factory;
import com.calvitec.link.main.features.track.model.Activity;
import com.calvitec.link.main.features.track.model.Category;
import com.calvitec.link.main.features.track.model.DefaultTrackDetail;
import com.calvitec.link.main.features.track.model.DirectoryContent;
import com.calvitec.link.main.features.track.model.DownloadTrackUrl;
import com.calvitec.link.main.features.track.model.Route;
import com.calvitec.link.main.features.track.model.TrackLastUploadsIdsEntity;
import com.calvitec.link.main.features.track.repository.TrackUploadRepository;
import com.calvitec.link.main.features.track.repository.TrackUploadRepository_Factory;
import com.calvitec.link.main.features.track.service.TrackService;
import com.calvitec.link.main.features.user.datasource.UserNetworkDataSource;
import com.calvitec.link.main.features.user.datasource.UserNetworkDataSource_Factory;
import com.calvitec.link.main.features.user.entity.UserEntity;
import com.calvitec.link.main.features.user.interactor.IsEmailValidInteractor;
import com.calvitec.link.main.features.user.interactor.IsEmailValidInteractor_Factory;
import com.calvitec.link.main.features.user.interactor.IsPasswordValidInteractor;
import com.calvitec.link.main.features.user.interactor.IsPasswordValidInteractor_Factory;
import com.calvitec.link.main.features.user.interactor.LoginInteractor;
import com.calvitec.link.main.features.user.interactor.LoginInteractor_Factory;
import com.calvitec.link.main.features.user.interactor.LogoutInteractor;
import com.calvitec.link.main.features.user.interactor.LogoutInteractor_Factory;
import com.calvitec.link.main.features.user.interactor.ShowPairingScreenInteractor;
import com.calvitec.link.main.features.user.interactor.ShowTutotialInteractor;
import com.calvitec.link.main.features.user.interactor.SignupInteractor;
import com.calvitec.link.main.features.user.interactor.SignupInteractor_Factory;
import com.calvitec.link.main.features.user.mapper.UserEntityToUserMapper_Factory;
import com.calvitec.link.main.features.user.mapper.UserToUserEntityMapper_Factory;
import com.calvitec.link.main.features.user.model.User;
import com.calvitec.link.main.features.user.service.UserService;
import com.calvitec.link.main.helpers.TwonavWorkerFactory;
import com.calvitec.link.main.helpers.network.OAuthTokenRequestInterceptor;
import com.calvitec.link.main.helpers.network.OAuthTokenRequestInterceptor_Factory;
import com.calvitec.link.main.helpers.network.UserNameInterceptor;
import com.calvitec.link.main.helpers.network.UserNameInterceptor_Factory;
import com.calvitec.link.main.helpers.network.error.ErrorInterceptor;
import com.calvitec.link.main.helpers.structure.StringToUnitMapper_Factory;
import com.calvitec.link.main.navigation.Navigation;
import com.calvitec.link.main.navigation.Navigation_Factory;
import com.calvitec.link.main.navigation.NavigatorActivity_MembersInjector;
import com.calvitec.link.main.navigation.NavigatorFragment_MembersInjector;
import com.calvitec.link.main.navigation.TabFragment;
import com.calvitec.link.main.navigation.TabFragment_MembersInjector;
import com.calvitec.link.screens.MockFragment;
import com.calvitec.link.screens.ble.DeviceScanningActivity;
import com.calvitec.link.screens.ble.DeviceScanningActivity_MembersInjector;
import com.calvitec.link.screens.ble.DeviceScanningViewModel;
import com.calvitec.link.screens.ble.DeviceScanningViewModel_Factory;
import com.calvitec.link.screens.dashboard.DashboardFragment;
import com.calvitec.link.screens.dashboard.DashboardFragment_MembersInjector;
import com.calvitec.link.screens.dashboard.DashboardViewModel;
import com.calvitec.link.screens.dashboard.DashboardViewModel_Factory;
import com.calvitec.link.screens.filter.FilterFragment;
import com.calvitec.link.screens.filter.FilterViewModel;
import com.calvitec.link.screens.filter.FilterViewModel_Factory;
import com.calvitec.link.screens.filter.model.Filter;
import com.calvitec.link.screens.login.login.LoginActivity;
import com.calvitec.link.screens.login.login.LoginActivity_MembersInjector;
import com.calvitec.link.screens.login.login.LoginViewModel;
import com.calvitec.link.screens.login.login.LoginViewModel_Factory;
import com.calvitec.link.screens.login.signup.SignupActivity;
import com.calvitec.link.screens.login.signup.SignupActivity_MembersInjector;
import com.calvitec.link.screens.login.signup.SignupViewModel;
import com.calvitec.link.screens.login.signup.SignupViewModel_Factory;
import com.calvitec.link.screens.login.welcome.WelcomeActivity;
import com.calvitec.link.screens.main.HomeActivity;
import com.calvitec.link.screens.map.MapActivity;
import com.calvitec.link.screens.recoverpassword.RecoverPasswordActivity;
import com.calvitec.link.screens.recoverpassword.RecoverPasswordViewModel;
import com.calvitec.link.screens.recoverpassword.RecoverPasswordViewModel_Factory;
import com.calvitec.link.screens.settings.SettingsFragment;
import com.calvitec.link.screens.settings.SettingsFragment_MembersInjector;
import com.calvitec.link.screens.settings.SettingsViewModel;
import com.calvitec.link.screens.settings.SettingsViewModel_Factory;
import com.calvitec.link.screens.settings.about.AboutActivity;
import com.calvitec.link.screens.settings.about.AboutViewModel;
import com.calvitec.link.screens.settings.about.AboutViewModel_Factory;
import com.calvitec.link.screens.settings.links.LinkFragment;
import com.calvitec.link.screens.settings.links.LinkViewModel;
import com.calvitec.link.screens.settings.links.LinkViewModel_Factory;
import com.calvitec.link.screens.settings.services.ConnectedServicesActivity;
import com.calvitec.link.screens.settings.services.ConnectedServicesViewModel;
import com.calvitec.link.screens.settings.services.ConnectedServicesViewModel_Factory;
import com.calvitec.link.screens.settings.tutorial.TutorialActivity;
import com.calvitec.link.screens.splash.SplashActivity;
import com.calvitec.link.screens.splash.SplashViewModel;
import com.calvitec.link.screens.splash.SplashViewModel_Factory;
import com.calvitec.link.screens.trackdetails.TrackDetailsActivity;
import com.calvitec.link.screens.trackdetails.TrackDetailsActivity_MembersInjector;
import com.calvitec.link.screens.trackdetails.TrackDetailsViewModel;
import com.calvitec.link.screens.trackdetails.TrackDetailsViewModel_Factory;
import com.calvitec.link.screens.tracklist.TrackListFragment;
import com.calvitec.link.screens.tracklist.TrackListFragment_MembersInjector;
import com.calvitec.link.screens.tracklist.TrackListViewModel;
import com.calvitec.link.screens.tracklist.TrackListViewModel_Factory;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.zalrivex.ble.BLEScanManager;
import com.zalrivex.ble.DefaultBLEScanManager;
import com.zalrivex.ble.DefaultBLEScanManager_Factory;
import com.zalrivex.ble.TwoNavNotificationInterceptorService;
import com.zalrivex.ble.TwoNavNotificationInterceptorService_MembersInjector;
import com.zalrivex.ble.TwoNavSyncService;
import com.zalrivex.ble.TwoNavSyncService_MembersInjector;
import com.zalrivex.ble.analytics.BLEAnalytics;
import com.zalrivex.ble.helper.AssistedWorkerFactory;
import com.zalrivex.ble.interactor.GetBluetoothStatusInteractor;
import com.zalrivex.ble.interactor.GetDeviceBondedInteractor;
import com.zalrivex.ble.interactor.GetLastKnownConnectionInteractor;
import com.zalrivex.ble.interactor.GetPermissionGrantedInteractor;
import com.zalrivex.ble.interactor.NotificationsPermissionInteractor;
import com.zalrivex.ble.interactor.RemoveDeviceBondedInteractor;
import com.zalrivex.ble.interactor.SaveDeviceBondedInteractor;
import com.zalrivex.ble.interactor.SendFileOverBTInteractor_Factory;
import com.zalrivex.ble.interactor.SetLastKnownConnectionInteractor;
import com.zalrivex.ble.interactor.SetNotificationPermissionInteractor;
import com.zalrivex.ble.model.Device;
import com.zalrivex.ble.upload.UploadWorker;
import com.zalrivex.ble.upload.UploadWorker_Factory_Factory;
import com.zalrivex.ble.upload.interactor.SendSeeMePacketInteractor;
import com.zalrivex.ble.upload.interactor.UploadActivityFileInteractor;
import com.zalrivex.harmony.kotlin.android.di.ViewModelFactory;
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings;
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings_Factory;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageDataSource;
import com.zalrivex.harmony.kotlin.android.repository.datasource.srpreferences.DeviceStorageObjectAssemblerDataSource;
import com.zalrivex.harmony.kotlin.android.viewmodel.VMBaseActivity_MembersInjector;
import com.zalrivex.harmony.kotlin.android.viewmodel.VMBaseFragment_MembersInjector;
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteAllInteractor;
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteInteractor;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetAllInteractor;
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor;
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor;
import com.zalrivex.harmony.kotlin.core.repository.CacheRepository;
import com.zalrivex.harmony.kotlin.core.repository.SingleDataSourceRepository;
import com.zalrivex.harmony.kotlin.core.repository.datasource.DeleteDataSource;
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource;
import com.zalrivex.harmony.kotlin.core.repository.datasource.PutDataSource;
import com.zalrivex.harmony.kotlin.core.repository.datasource.memory.InMemoryDataSource;
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import logger.Logger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * Both suppressed warnings come from the raw (Provider) casts. These casts fit typed providers
 * into the injector, worker and view-model maps, and let the Application provider serve as the
 * Context provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Scoped Context provider. Its readers are localized strings, the broadcast manager, the
  // Bluetooth manager, the files directory, both track repositories, the permission check, the
  // storage assemblers, the see-me assembler and every TwoNavAnalytics.
  private Provider<Context> providesContextProvider;

  // Retrofit over the base client, which has only the logging interceptor. Only the token service
  // is built from it, which keeps the chain acyclic: the OAuth interceptor needs the put-token
  // interactor, and that interactor reaches this Retrofit through the token service.
  private Provider<Retrofit> providesTokenRetrofitProvider;

  // Base OkHttp client built from the application and the logging interceptor alone. It backs the
  // token Retrofit and is also passed directly to DownloadFileDatasource.
  private Provider<OkHttpClient> providesHttpClientProvider;

  // One logging interceptor instance is added to all three OkHttp clients: the base client, the
  // user client and the OAuth client.
  private Provider<HttpLoggingInterceptor> providesChuckInterceptorProvider;

  // Retrofit over the user client. The track, dashboard, see-me, category and settings services
  // are all created from this one instance, so they share its interceptor chain.
  private Provider<Retrofit> providesUserRetrofitProvider;

  // The client with the most interceptors: user-name, OAuth, logging and error. Besides backing
  // the user Retrofit, it is passed straight to TrackUploadNetworkDataSource rather than through a
  // service.
  private Provider<OkHttpClient> providesUserhHttpClientProvider;

  // Scoped interceptor that reads the current user through providesGetUserInteractorProvider on
  // the application coroutine scope. Only the user client takes it.
  private Provider<UserNameInterceptor> userNameInterceptorProvider;

  // Scoped query object. Every OAuth interceptor built from oAuthTokenRequestInterceptorProvider
  // receives this same instance.
  private Provider<RefreshTokenQuery> providesRefreshTokenQueryProvider;

  // Retrofit over the OAuth client, which has the OAuth, logging and error interceptors but not
  // the user-name interceptor. The user service and the password-recovery service are built from
  // it.
  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<Application> applicationProvider;

  // Single SharedPreferences instance at the root of every persisted store here: user strings and
  // booleans, token, device, track and directory storage, and the Gson instance.
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  // Token persistence over SharedPreferences. The get, put and delete token interactors all
  // receive this one instance, so they work on the same stored token state.
  private Provider<DeviceStorageObjectAssemblerDataSource<TokenEntity>> providesTokenStorageProvider;

  private Provider<GetDataSource<UserEntity>> providesGetDataSourceProvider;

  // UserEntity object storage layered on the shared string storage. The user get, put and delete
  // data sources all wrap this same instance.
  private Provider<DeviceStorageObjectAssemblerDataSource<UserEntity>> providesDeviceStorageObjectAssemblerDataSourceProvider;

  // String storage over SharedPreferences. The user assembler, the filter repository, the category
  // cache repository and the connected-services assembler all persist through this one instance.
  private Provider<DeviceStorageDataSource<String>> providesUserDeviceStorageDatasourceProvider;

  // Reads the stored user and maps it with UserEntityToUserMapper. The user-name interceptor and
  // every SplashViewModel use this instance.
  private Provider<GetInteractor<User>> providesGetUserInteractorProvider;

  // One application-wide coroutine scope. It is passed to the user-name interceptor and to each
  // interactor here that takes a CoroutineScope.
  private Provider<CoroutineScope> provideAppCoroutineScopeProvider;

  // Unscoped, so each get() builds a new interceptor. The user client and the OAuth client
  // therefore each get their own instance, but both instances are backed by the same scoped query
  // and token interactors.
  private Provider<OAuthTokenRequestInterceptor> oAuthTokenRequestInterceptorProvider;

  // Reads the persisted token through providesTokenStorageProvider.
  private Provider<GetInteractor<TokenEntity>> providesGetTokenInteractorProvider;

  // Combines the token network data source with token storage. Only the OAuth interceptor consumes
  // it here.
  private Provider<PutInteractor<TokenEntity>> providesPutTokenInteractorProvider;

  // Unscoped string lookup over the context. Each consumer that asks gets a new LocalizedStrings.
  private Provider<LocalizedStrings> localizedStringsProvider;

  // Scoped broadcast manager. It is shared by the error interceptor, the Bluetooth-status
  // interactor, both services and every navigator screen, so all of them hold the same manager.
  private Provider<LocalBroadcastManager> providesLocalBroadcastManagerProvider;

  // Scoped logger created from the application. Every class here that takes a Logger receives this
  // instance.
  private Provider<Logger> providesLoggerProvider;

  // Scoped error interceptor built from the broadcast manager and the logger. It is added to both
  // the user client and the OAuth client.
  private Provider<ErrorInterceptor> providesErrorInterceptorProvider;

  // String storage over SharedPreferences, separate from the user string storage. Only the
  // dashboard assembler reads it.
  private Provider<DeviceStorageDataSource<String>> providesTrackStorageDatasourceProvider;

  // Scoped route repository built from the track network data source and the context. The upload,
  // delete, delete-all, detail and list interactors for routes share it, and TrackUploadRepository
  // receives it as well.
  private Provider<TrackCacheRepository<TrackEntity>> providesRoutesRepositoryProvider;

  // Put data source for upload files. It wraps TrackUploadNetworkDataSource and feeds
  // TrackUploadRepository.
  private Provider<PutDataSource<File>> providesUploadTrackDatadourceProvider;

  // Source of the last uploaded track ids. TrackUploadRepository is its only consumer here.
  private Provider<GetDataSource<TrackLastUploadsIdsEntity>> providesGetLastTracksDatasourceProvider;

  // Scoped Gson created by the storage module from the preferences. Only TrackUploadRepository
  // takes it here.
  private Provider<Gson> providesGsonProvider;

  // Scoped activity repository, a separate instance from the route repository even though both
  // come from the same network data source. Its upload, delete, delete-all, detail and list
  // interactors share it.
  private Provider<TrackCacheRepository<TrackEntity>> providesActivitiesRepositoryProvider;

  // Unscoped activity mapper. The dashboard mapper, the upload-activity interactor and the
  // get-activities interactor each get their own instance, and all of those instances share the
  // scoped category mapper.
  private Provider<TrackEntityToActivityMapper> trackEntityToActivityMapperProvider;

  // Scoped Cicerone. The router and the navigator holder are both taken from this one instance,
  // which is what links commands sent on the router to the navigator set on the holder.
  private Provider<Cicerone<Router>> providesCiceroneProvider;

  private Provider<Router> providesRouterProvider;

  // Scoped Navigation over the router, the CiceroneFactory and the logger. Every navigator screen
  // and every view model that takes a Navigation receives this instance.
  private Provider<Navigation> navigationProvider;

  // Unscoped network data source over the user service. Only the network put data source reads it.
  private Provider<UserNetworkDataSource> userNetworkDataSourceProvider;

  // Scoped storage of Device objects over SharedPreferences. The get-device, save-device and
  // remove-device interactors share it.
  private Provider<DeviceStorageObjectAssemblerDataSource<Device>> providesTokenStorageProvider2;

  // The first of four delete-all interactors that logoutInteractorProvider combines. This one
  // works through providesDeleteDataSourceProvider on the stored user.
  private Provider<DeleteAllInteractor> providesLogoutInteractorProvider;

  // Delete-all over the activity repository, taken only by LogoutInteractor.
  private Provider<DeleteAllInteractor> providesDeleteallActivitiesInteractorProvider;

  // Delete-all over the route repository, taken only by LogoutInteractor.
  private Provider<DeleteAllInteractor> providesDeleteallRoutesInteractorProvider;

  // Delete-all over token storage, taken only by LogoutInteractor.
  private Provider<DeleteAllInteractor> providesDeleteTokenInteractorProvider;

  // Scoped BluetoothManager obtained from the context. It is read by the BLE scan manager and
  // injected into DeviceScanningActivity.
  private Provider<BluetoothManager> providesBluethoothManagerProvider;

  // Each subcomponent-factory provider field is an anonymous Provider whose get() returns a new
  // factory object. All of them end up as values in the class-keyed injector map.
  private Provider<ActivityModule_Welcome.WelcomeActivitySubcomponent.Factory> welcomeActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_Login.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_RecoverPassword.RecoverPasswordActivitySubcomponent.Factory> recoverPasswordActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_Signup.SignupActivitySubcomponent.Factory> signupActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_Home.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_Map.MapActivitySubcomponent.Factory> mapActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TrackDetail.TrackDetailsActivitySubcomponent.Factory> trackDetailsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_DeviceScanningActivity.DeviceScanningActivitySubcomponent.Factory> deviceScanningActivitySubcomponentFactoryProvider;

  // Unscoped network data source over the dashboard service, read once when the scoped dashboard
  // assembler is built.
  private Provider<DashboardNetworkDataSource> dashboardNetworkDataSourceProvider;

  // Scoped see-me service created from the user Retrofit.
  private Provider<SeeMeService> provicesSeeMeServiceProvider;

  // Not cached. Its only reader is the scoped see-me assembler, so the mapper is fetched once,
  // when that assembler is first built.
  private Provider<Mapper<SeeMeStatusEntity, SeeMeStatus>> providesSeeMeStatusEntityToSeeMeStatusMapperProvider;

  // Scoped get data source for see-me status, wrapping SeeMeStatusNetworkDatasource.
  private Provider<GetDataSource<SeeMeStatusEntity>> providesGetSeeMeStatusDatasourceProvider;

  // Scoped see-me assembler that combines the status data source, the see-me mapper and the
  // context.
  private Provider<GetInteractor<SeeMeStatus>> providesGetSeeMeAssemblerProvider;

  private Provider<GetTrackDownloadUrlDataSource> getTrackDownloadUrlDataSourceProvider;

  // Scoped get data source for download URLs, read by the download-url interactor.
  private Provider<GetDataSource<DownloadTrackUrl>> providesGetTrackDownloadDatasourceProvider;

  private Provider<GetTrackShareUrlDataSource> getTrackShareUrlDataSourceProvider;

  // Scoped files directory taken from the context. The download data source and the file-system
  // data source both receive this same File object.
  private Provider<File> provideFilesDirProvider;

  // Unscoped file-system source over the shared files directory. It is read by the download-file
  // and delete-file interactors.
  private Provider<FileSystemDataSource> fileSystemDataSourceProvider;

  // Unscoped download source holding both the base client and the shared files directory.
  private Provider<DownloadFileDatasource> downloadFileDatasourceProvider;

  // Unscoped detail mapper built on the charts mapper. The route-detail and activity-detail
  // interactors each get their own instance.
  private Provider<TrackEntitytoTrackDetailMapper> trackEntitytoTrackDetailMapperProvider;

  // Scoped activity detail lookup that maps repository entities with the detail mapper.
  private Provider<GetInteractor<DefaultTrackDetail>> providesActivityDetailInteractorProvider;

  // Scoped track service created from the user Retrofit. The track, last-tracks, share-url,
  // download-url and directory network sources are all built over it.
  private Provider<TrackService> providesTrackServiceProvider;

  // Unscoped network source over the track service. Each repository receives its own instance of
  // this source.
  private Provider<TrackNetworkDataSource> trackNetworkDataSourceProvider;

  // Scoped categories source wrapping GetCategoriesNetworkDatasource. Only the category cache
  // repository reads it.
  private Provider<GetDataSource<CategoryEntity>> providesGetCategoriesNetworkDatasourceProvider;

  private Provider<DirectoryNetworkDataSource> directoryNetworkDataSourceProvider;

  private Provider<DeviceStorageDataSource<String>> providesDirectoriesStorageDatasourceProvider;

  // Scoped route detail lookup, the counterpart of the activity detail lookup but over the route
  // repository.
  private Provider<GetInteractor<DefaultTrackDetail>> providesRouteDetailInteractorProvider;

  private Provider<GraphicEntityToChartsMapper> graphicEntityToChartsMapperProvider;

  private Provider<TrackerEntityToRouteMapper> trackerEntityToRouteMapperProvider;

  // Unscoped upload source over the user client.
  private Provider<TrackUploadNetworkDataSource> trackUploadNetworkDataSourceProvider;

  // Unscoped. The scoped upload-activity and upload-route interactors each build their own
  // TrackUploadRepository when they are first created.
  private Provider<TrackUploadRepository> trackUploadRepositoryProvider;

  private Provider<GetLastTracksNetworkDataSource> getLastTracksNetworkDataSourceProvider;

  // Scoped share-URL interactor over GetTrackShareUrlDataSource and the application scope.
  private Provider<GetShareUrlInteractor> provideShareUrlInteractorProvider;

  // Scoped upload-route interactor. It mirrors the activity one, using the route repository and
  // the route mapper.
  private Provider<UploadRouteInteractor> providesUploadRouteInteractorProvider;

  private Provider<GetInteractor<DownloadTrackUrl>> providesGetTrackDownloadInteractorProvider;

  // Scoped file download interactor. It combines the download data source and the file-system data
  // source.
  private Provider<GetInteractor<File>> providesDownloadFileInteractorProvider;

  // Scoped category mapper. The activity, route and see-me mappers and the categories interactor
  // all share this instance.
  private Provider<CategoryEntityToCategoryMapper> categoryEntityToCategoryMapperProvider;

  // Unscoped wrapper around the upload-activity interactor. It is read only by the upload-file
  // provider.
  private Provider<DefaultUploadActivityFileInteractor> defaultUploadActivityFileInteractorProvider;

  // Scoped upload-activity interactor. The dashboard, track-details and track-list view models and
  // the file-upload chain all share it.
  private Provider<UploadActivityInteractor> providesUploadActivityInteractorProvider;

  // The upload-file interactor passed to every UploadWorker.Factory. It is scoped, so every
  // factory built holds the same instance.
  private Provider<UploadActivityFileInteractor> providesUploadFileInteractorProvider;

  private Provider<DeleteRouteInteractor> providesDeleteRoutesInteractorProvider;

  private Provider<DeleteActivityInteractor> providesDeleteActivitiesInteractorProvider;

  // Unscoped. It combines the download-url, file-download, route-detail and activity-detail
  // interactors, so each view model and each GetFileDataInteractor gets a new instance.
  private Provider<DownloadFileInteractor> downloadFileInteractorProvider;

  // Scoped delete-file interactor over the same download and file-system data sources as the
  // download-file interactor.
  private Provider<DeleteInteractor> providesDeleteFileInteractorProvider;

  // Unscoped. It wraps a new DownloadFileInteractor together with the delete-file interactor and
  // the application scope.
  private Provider<GetFileDataInteractor> getFileDataInteractorProvider;

  private Provider<PasswordRecoveryNetworkDataSource> passwordRecoveryNetworkDataSourceProvider;

  // Scoped password-recovery service created from the OAuth Retrofit.
  private Provider<PasswordRecoveryService> providesPasswordRecoveryServiceProvider;

  // Scoped put interactor that sends a String through the password-recovery network data source.
  private Provider<PutInteractor<String>> providesPasswordRecoveryInyteractorProvider;

  // Unscoped email validator used by the login, signup and recover-password view models.
  private Provider<IsEmailValidInteractor> isEmailValidInteractorProvider;

  // Unscoped PendingIntent from the application. A new one is requested each time an
  // UploadWorker.Factory is built.
  private Provider<PendingIntent> providesIntentToOpenAppProvider;

  // Unscoped factory for UploadWorker. It is the only value in the worker factory map, keyed by
  // UploadWorker.class.
  private Provider<UploadWorker.Factory> factoryProvider;

  // Scoped CiceroneFactory. Navigation and every fragment that receives cicerones share it.
  private Provider<CiceroneFactory> ciceroneFactoryProvider;

  private Provider<IsPasswordValidInteractor> isPasswordValidInteractorProvider;

  // Unscoped login interactor that combines the network and storage put interactors with the
  // logger and the scope.
  private Provider<LoginInteractor> loginInteractorProvider;

  // Scoped check over the shared refresh repository. It is read by TrackListViewModel.
  private Provider<IsScreenPendingRefreshInteractor> provideIsScreenPendingRefreshInteractorProvider;

  private Provider<TokenNetworkDataSource> tokenNetworkDataSourceProvider;

  private Provider<PutDataSource<UserEntity>> providesPutDataSourceProvider;

  // Unscoped signup interactor with the same four dependencies as the login interactor.
  private Provider<SignupInteractor> signupInteractorProvider;

  // Scoped delete data source over the user assembler. The first logout delete-all interactor
  // wraps it.
  private Provider<DeleteDataSource> providesDeleteDataSourceProvider;

  // Scoped permission check built from the context. The get-device interactor uses it.
  private Provider<GetPermissionGrantedInteractor> providesGetPermissionGrantedInteractorProvider;

  // Scoped BLE scan manager. It is shared by the get-device interactor, the sync service, the
  // dashboard and track-list fragments, and the track-details and device-scanning activities.
  private Provider<BLEScanManager> providesBleDevicemanagerProvider;

  // In-memory Integer shared by the last-known-connection getter and setter. Because both hold
  // this one instance, a value the sync service stores through the setter is what the settings and
  // dashboard view models read back.
  private Provider<InMemoryDataSource<Integer>> providesConnectionInMopemoryDatasourceProvider;

  // Boolean storage over SharedPreferences. The notification get and set interactors, the tutorial
  // interactor and the pairing interactor share it.
  private Provider<DeviceStorageDataSource<Boolean>> providesUserDeviceStorageBooleanDatasourceProvider;

  // Scoped notification-permission reader. The settings view model and the notification
  // interceptor service both receive it.
  private Provider<NotificationsPermissionInteractor> providesGetNotificattionCheckInteractorProvider;

  // Scoped notification-permission writer over the same boolean storage as the reader.
  private Provider<SetNotificationPermissionInteractor> providesSetNotificattionCheckInteractorProvider;

  // Scoped reader of the in-memory connection state.
  private Provider<GetLastKnownConnectionInteractor> providesLastStatusConnectionInteractorProvider;

  // Scoped remove-device interactor over the Device storage. Only the settings view model takes
  // it.
  private Provider<RemoveDeviceBondedInteractor> providesRemoveDeviceInteractorProvider;

  // View-model providers are unscoped: each get() builds a new view model. They are reached only
  // through the class-keyed view-model map.
  private Provider<RecoverPasswordViewModel> recoverPasswordViewModelProvider;

  private Provider<DashboardEntityToDashboardMapper> dashboardEntityToDashboardMapperProvider;

  // Scoped module view of the dashboard mapper typed as Mapper<DashboardEntity, Dashboard>.
  private Provider<Mapper<DashboardEntity, Dashboard>> provideDashboardEntityToDashboardMapperProvider;

  // Scoped GetInteractor<Dashboard> assembled from the track string storage, the dashboard network
  // source, the dashboard mapper and the context.
  private Provider<GetInteractor<Dashboard>> providesDevicesStorageAssemblerProvider;

  // Scoped Filter storage over the user string storage. The get, put and delete filter interactors
  // all use it.
  private Provider<DeviceStorageObjectAssemblerDataSource<Filter>> providesFilterRepositoryProvider;

  private Provider<GetInteractor<Filter>> providesGetFilterInteractorProvider;

  // Unscoped filter interactor. The dashboard, track-list and filter view models each get a new
  // instance over the same scoped get-filter interactor.
  private Provider<FilterInteractor> filterInteractorProvider;

  private Provider<GetAllInteractor<Activity>> providesGetActivitiesInteractorProvider;

  private Provider<GetAllInteractor<Route>> providesGetRoutesInteractorProvider;

  private Provider<DashboardViewModel> dashboardViewModelProvider;

  private Provider<TrackDetailsViewModel> trackDetailsViewModelProvider;

  // Scoped category cache that combines the user string storage with the network categories
  // source.
  private Provider<CacheRepository<CategoryEntity>> providesCacheRepositoryProvider;

  // Scoped GetInteractor<DirectoryContent> assembled from the directory storage, the directory
  // network source, the directory mapper and the context.
  private Provider<GetInteractor<DirectoryContent>> providesDirectoryStorageAssemblerProvider;

  private Provider<GetAllInteractor<Category>> providesGetCategoriesInteractorProvider;

  private Provider<PutInteractor<Filter>> providesPutFilterInteractorProvider;

  private Provider<DeleteInteractor> providesDeleteFilterInteractorProvider;

  private Provider<TrackListViewModel> trackListViewModelProvider;

  private Provider<FilterViewModel> filterViewModelProvider;

  // Scoped save-device interactor over the Device storage. Only the device-scanning view model
  // takes it.
  private Provider<SaveDeviceBondedInteractor> providesSaveDeviceInteractorProvider;

  private Provider<DeviceScanningViewModel> deviceScanningViewModelProvider;

  private Provider<SettingsService> providesSettingsServiceProvider;

  // Scoped connected-services reader that combines the settings service with
  // ConnectedServiceEntity storage.
  private Provider<GetAllInteractor<ConnectedService>> providesGetConnectedServicesInteractorProvider;

  private Provider<ConnectedServicesViewModel> connectedServicesViewModelProvider;

  private Provider<AboutViewModel> aboutViewModelProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  // Scoped Bluetooth-status interactor built on the broadcast manager. Only the sync service
  // receives it.
  private Provider<GetBluetoothStatusInteractor> providesbluetoothStatusInteractorProvider;

  // Scoped writer of the in-memory connection state. Only the sync service receives it.
  private Provider<SetLastKnownConnectionInteractor> providesPutLastKnownConnectionInteractorProvider;

  // Scoped byte-array put data source created by the see-me module with no other dependencies.
  private Provider<PutDataSource<byte[]>> providesSeeMeTCPDataSourceProvider;

  private Provider<SeeMeEntityToSeeMeMapper> seeMeEntityToSeeMeMapperProvider;

  // Scoped send-see-me-packet interactor that combines the TCP source, a send-file interactor, the
  // scope and the logger.
  private Provider<SendSeeMePacketInteractor> provideSendMePacketInteractorProvider;

  // Unscoped analytics provider, separate from getTwoNavAnalytics(). View models built through it
  // and fragments injected through that method never share an analytics instance.
  private Provider<TwoNavAnalytics> twoNavAnalyticsProvider;

  // Scoped BLE analytics. The sync service gets one BLEAnalytics built over a TwoNavAnalytics
  // obtained once from twoNavAnalyticsProvider.
  private Provider<BLEAnalytics> provideBLEAnalyticsProvider;

  // Scoped tutorial interactor over the shared boolean storage. The login and signup activities
  // receive it.
  private Provider<ShowTutotialInteractor> providesShowTutoailInteractorProvider;

  // Scoped pairing-screen interactor over the same boolean storage. It is injected alongside the
  // tutorial interactor.
  private Provider<ShowPairingScreenInteractor> providesShowPairingInteractorProvider;

  private Provider<SignupViewModel> signupViewModelProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<FragmentsModule_Settings.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_TrackList.TrackListFragmentSubcomponent.Factory> trackListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_Dashboard.DashboardFragmentSubcomponent.Factory> dashboardFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_Mock.MockFragmentSubcomponent.Factory> mockFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_Tab.TabFragmentSubcomponent.Factory> tabFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_Filter.FilterFragmentSubcomponent.Factory> filterFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ConnectedServices.ConnectedServicesActivitySubcomponent.Factory> connectedServicesActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_Tutorial.TutorialActivitySubcomponent.Factory> tutorialActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_About.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_Link.LinkFragmentSubcomponent.Factory> linkFragmentSubcomponentFactoryProvider;

  private Provider<ServiceModule_SyncService.TwoNavSyncServiceSubcomponent.Factory> twoNavSyncServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_NotificationService.TwoNavNotificationInterceptorServiceSubcomponent.Factory> twoNavNotificationInterceptorServiceSubcomponentFactoryProvider;

  // Scoped NavigatorHolder taken from the same Cicerone as the router. Every activity subcomponent
  // injects it.
  private Provider<NavigatorHolder> providesNavigatorHolderProvider;

  private Provider<ActivityModule_HomeActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  // Unscoped scan manager. Its only reader is the scoped module provider, so one scan manager is
  // built.
  private Provider<DefaultBLEScanManager> defaultBLEScanManagerProvider;

  private Provider<GetCategoriesNetworkDatasource> getCategoriesNetworkDatasourceProvider;

  private Provider<GetDirectoryContentInteractor> getDirectoryContentInteractorProvider;

  private Provider<LogoutInteractor> logoutInteractorProvider;

  // Scoped String repository shared by the set-pending and is-pending refresh interactors. A flag
  // set from track details is therefore visible to track list.
  private Provider<SingleDataSourceRepository<String>> provideRepositoryProvider;

  private Provider<SetScreenPendingRefreshInteractor> provideSetScreenPendingRefreshInteractorProvider;

  private Provider<CategoryService> providesCategoryServiceProvider;

  private Provider<DashboardService> providesDashBoardServiceProvider;

  // Scoped ConnectedServiceEntity storage over the user string storage.
  private Provider<DeviceStorageObjectAssemblerDataSource<ConnectedServiceEntity>> providesDeviceStorageObjectAssemblerDataSourceProvider2;

  private Provider<Mapper<DirectoryContentEntity, DirectoryContent>> providesDirectoryContentEntityToDirectoryContentMapperProvider;

  private Provider<GetDataSource<DirectoryContentEntity>> providesDirectoryNetworkDataSourceProvider;

  // Scoped get-device interactor. It is shared by four view models, the sync service, and the
  // login and signup activities.
  private Provider<GetDeviceBondedInteractor> providesGetDeviceInteractorProvider;

  private Provider<GetSeeMeStatusInteractor> providesGetSeeMeStatusInteractorProvider;

  private Provider<PutDataSource<UserEntity>> providesNetworkDatasourceProvider;

  // Client with the OAuth, logging and error interceptors but without the user-name interceptor.
  private Provider<OkHttpClient> providesOauthHttpClientProvider;

  private Provider<TokenService> providesTokenServiceProvider;

  // Scoped network put for User, mapped through UserEntityToUserMapper.
  private Provider<PutInteractor<User>> providesUserNetworkInteractorProvider;

  private Provider<UserService> providesUserServiceProvider;

  // Scoped storage put for User. It receives both mapper directions.
  private Provider<PutInteractor<User>> providesUserStorageInteractorProvider;

  private Provider<SeeMeStatusNetworkDatasource> seeMeStatusNetworkDatasourceProvider;

  // Reached only from Builder.build(), which supplies one instance of each module, the seeded
  // TwoNavApplication and the Application.
  private DaggerAppComponent(NetworkModule networkModuleParam,
      NavigationModule navigationModuleParam, HarmonyModule harmonyModuleParam,
      AndroidModule androidModuleParam, TokenModule tokenModuleParam, UserModule userModuleParam,
      DashboardModule dashboardModuleParam, CategoryModule categoryModuleParam,
      TracksModule tracksModuleParam, PasswordRecoveryModule passwordRecoveryModuleParam,
      LoggerModule loggerModuleParam, StorageModule storageModuleParam,
      BluetoothModule bluetoothModuleParam, DeviceModule deviceModuleParam,
      SettingsModule settingsModuleParam, SeeMeModule seeMeModuleParam,
      AnalyticsModule analyticsModuleParam, RefreshScreenModule refreshScreenModuleParam,
      TwoNavApplication twoNavApplicationParam, Application applicationParam) {
    // initialize2 reads fields that only initialize assigns, such as navigationProvider,
    // logoutInteractorProvider, providesRetrofitProvider and
    // categoryEntityToCategoryMapperProvider. Swapping these two calls would pass null providers
    // into the factories initialize2 creates.
    initialize(networkModuleParam, navigationModuleParam, harmonyModuleParam, androidModuleParam, tokenModuleParam, userModuleParam, dashboardModuleParam, categoryModuleParam, tracksModuleParam, passwordRecoveryModuleParam, loggerModuleParam, storageModuleParam, bluetoothModuleParam, deviceModuleParam, settingsModuleParam, seeMeModuleParam, analyticsModuleParam, refreshScreenModuleParam, twoNavApplicationParam, applicationParam);
    initialize2(networkModuleParam, navigationModuleParam, harmonyModuleParam, androidModuleParam, tokenModuleParam, userModuleParam, dashboardModuleParam, categoryModuleParam, tracksModuleParam, passwordRecoveryModuleParam, loggerModuleParam, storageModuleParam, bluetoothModuleParam, deviceModuleParam, settingsModuleParam, seeMeModuleParam, analyticsModuleParam, refreshScreenModuleParam, twoNavApplicationParam, applicationParam);
  }

  // Entry point for building the component. The returned builder must receive both seedInstance
  // and application before build().
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  // Single-entry map. factoryProvider is cast through raw Provider to fit the value type
  // Provider<AssistedWorkerFactory>. A new immutable map is built on every call.
  private Map<Class<? extends ListenableWorker>, Provider<AssistedWorkerFactory>> getMapOfClassOfAndProviderOfAssistedWorkerFactory(
      ) {
    return ImmutableMap.<Class<? extends ListenableWorker>, Provider<AssistedWorkerFactory>>of(UploadWorker.class, (Provider) factoryProvider);
  }

  // A new TwonavWorkerFactory over a freshly built worker map. It is called once per application
  // injection.
  private TwonavWorkerFactory getTwonavWorkerFactory() {
    return new TwonavWorkerFactory(getMapOfClassOfAndProviderOfAssistedWorkerFactory());
  }

  // Builds 21 entries for fragments, activities and both services; the expected size matches the
  // number of puts, so the builder need not grow. ImmutableMap rejects duplicate keys at build(),
  // so each class may be registered once.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(21).put(TabFragment.class, (Provider) tabFragmentSubcomponentFactoryProvider).put(MockFragment.class, (Provider) mockFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(DashboardFragment.class, (Provider) dashboardFragmentSubcomponentFactoryProvider).put(TrackListFragment.class, (Provider) trackListFragmentSubcomponentFactoryProvider).put(FilterFragment.class, (Provider) filterFragmentSubcomponentFactoryProvider).put(ConnectedServicesActivity.class, (Provider) connectedServicesActivitySubcomponentFactoryProvider).put(TutorialActivity.class, (Provider) tutorialActivitySubcomponentFactoryProvider).put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider).put(LinkFragment.class, (Provider) linkFragmentSubcomponentFactoryProvider).put(TwoNavSyncService.class, (Provider) twoNavSyncServiceSubcomponentFactoryProvider).put(TwoNavNotificationInterceptorService.class, (Provider) twoNavNotificationInterceptorServiceSubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(RecoverPasswordActivity.class, (Provider) recoverPasswordActivitySubcomponentFactoryProvider).put(SignupActivity.class, (Provider) signupActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(MapActivity.class, (Provider) mapActivitySubcomponentFactoryProvider).put(TrackDetailsActivity.class, (Provider) trackDetailsActivitySubcomponentFactoryProvider).put(DeviceScanningActivity.class, (Provider) deviceScanningActivitySubcomponentFactoryProvider).build();
  }

  // A new object-typed DispatchingAndroidInjector over the class map, plus an empty String-keyed
  // map. Nothing is cached between calls.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  // A fragment-typed injector over the same 21-entry map, so it also holds the activity and
  // service entries. Each activity injection builds a new one.
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  // 13 view-model entries. LinkViewModel has no provider field and is registered with
  // LinkViewModel_Factory.create() directly, so its provider object is created anew on each call.
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
      ) {
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(13).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SplashViewModel.class, (Provider) splashViewModelProvider).put(SignupViewModel.class, (Provider) signupViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(RecoverPasswordViewModel.class, (Provider) recoverPasswordViewModelProvider).put(DashboardViewModel.class, (Provider) dashboardViewModelProvider).put(TrackDetailsViewModel.class, (Provider) trackDetailsViewModelProvider).put(TrackListViewModel.class, (Provider) trackListViewModelProvider).put(FilterViewModel.class, (Provider) filterViewModelProvider).put(DeviceScanningViewModel.class, (Provider) deviceScanningViewModelProvider).put(ConnectedServicesViewModel.class, (Provider) connectedServicesViewModelProvider).put(AboutViewModel.class, (Provider) aboutViewModelProvider).put(LinkViewModel.class, (Provider) LinkViewModel_Factory.create()).build();
  }

  // Each injected screen gets its own ViewModelFactory, but the view-model providers inside the
  // map are the shared fields.
  private ViewModelFactory getViewModelFactory() {
    return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
  }

  // Creates a new TwoNavAnalytics on every call from the scoped context. Settings, dashboard,
  // track-list and device-scanning screens each get a separate instance.
  private TwoNavAnalytics getTwoNavAnalytics() {
    return new TwoNavAnalytics(providesContextProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModuleParam,
      final NavigationModule navigationModuleParam, final HarmonyModule harmonyModuleParam,
      final AndroidModule androidModuleParam, final TokenModule tokenModuleParam,
      final UserModule userModuleParam, final DashboardModule dashboardModuleParam,
      final CategoryModule categoryModuleParam, final TracksModule tracksModuleParam,
      final PasswordRecoveryModule passwordRecoveryModuleParam,
      final LoggerModule loggerModuleParam, final StorageModule storageModuleParam,
      final BluetoothModule bluetoothModuleParam, final DeviceModule deviceModuleParam,
      final SettingsModule settingsModuleParam, final SeeMeModule seeMeModuleParam,
      final AnalyticsModule analyticsModuleParam,
      final RefreshScreenModule refreshScreenModuleParam,
      final TwoNavApplication twoNavApplicationParam, final Application applicationParam) {
    // The subcomponent-factory providers read no other field when created, so they can come first.
    // The inner factory classes reach the shared providers through DaggerAppComponent.this only
    // when a screen is injected.
    this.tabFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_Tab.TabFragmentSubcomponent.Factory>() {
      @Override
      public FragmentsModule_Tab.TabFragmentSubcomponent.Factory get() {
        return new TabFragmentSubcomponentFactory();
      }
    };
    this.mockFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_Mock.MockFragmentSubcomponent.Factory>() {
      @Override
      public FragmentsModule_Mock.MockFragmentSubcomponent.Factory get() {
        return new MockFragmentSubcomponentFactory();
      }
    };
    this.settingsFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_Settings.SettingsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentsModule_Settings.SettingsFragmentSubcomponent.Factory get() {
        return new SettingsFragmentSubcomponentFactory();
      }
    };
    this.dashboardFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_Dashboard.DashboardFragmentSubcomponent.Factory>() {
      @Override
      public FragmentsModule_Dashboard.DashboardFragmentSubcomponent.Factory get() {
        return new DashboardFragmentSubcomponentFactory();
      }
    };
    this.trackListFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_TrackList.TrackListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentsModule_TrackList.TrackListFragmentSubcomponent.Factory get() {
        return new TrackListFragmentSubcomponentFactory();
      }
    };
    this.filterFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_Filter.FilterFragmentSubcomponent.Factory>() {
      @Override
      public FragmentsModule_Filter.FilterFragmentSubcomponent.Factory get() {
        return new FilterFragmentSubcomponentFactory();
      }
    };
    this.connectedServicesActivitySubcomponentFactoryProvider = new Provider<FragmentsModule_ConnectedServices.ConnectedServicesActivitySubcomponent.Factory>() {
      @Override
      public FragmentsModule_ConnectedServices.ConnectedServicesActivitySubcomponent.Factory get() {
        return new ConnectedServicesActivitySubcomponentFactory();
      }
    };
    this.tutorialActivitySubcomponentFactoryProvider = new Provider<FragmentsModule_Tutorial.TutorialActivitySubcomponent.Factory>() {
      @Override
      public FragmentsModule_Tutorial.TutorialActivitySubcomponent.Factory get() {
        return new TutorialActivitySubcomponentFactory();
      }
    };
    this.aboutActivitySubcomponentFactoryProvider = new Provider<FragmentsModule_About.AboutActivitySubcomponent.Factory>() {
      @Override
      public FragmentsModule_About.AboutActivitySubcomponent.Factory get() {
        return new AboutActivitySubcomponentFactory();
      }
    };
    this.linkFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_Link.LinkFragmentSubcomponent.Factory>() {
      @Override
      public FragmentsModule_Link.LinkFragmentSubcomponent.Factory get() {
        return new LinkFragmentSubcomponentFactory();
      }
    };
    // The two service factory providers go into the same injector map as the screens. The injector
    // picks each entry by the service's class.
    this.twoNavSyncServiceSubcomponentFactoryProvider = new Provider<ServiceModule_SyncService.TwoNavSyncServiceSubcomponent.Factory>() {
      @Override
      public ServiceModule_SyncService.TwoNavSyncServiceSubcomponent.Factory get() {
        return new TwoNavSyncServiceSubcomponentFactory();
      }
    };
    this.twoNavNotificationInterceptorServiceSubcomponentFactoryProvider = new Provider<ServiceModule_NotificationService.TwoNavNotificationInterceptorServiceSubcomponent.Factory>() {
      @Override
      public ServiceModule_NotificationService.TwoNavNotificationInterceptorServiceSubcomponent.Factory get(
          ) {
        return new TwoNavNotificationInterceptorServiceSubcomponentFactory();
      }
    };
    // Registered under SplashActivity.class in the injector map. Its interface is nested in
    // ActivityModule_HomeActivity.
    this.splashActivitySubcomponentFactoryProvider = new Provider<ActivityModule_HomeActivity.SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_HomeActivity.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    this.welcomeActivitySubcomponentFactoryProvider = new Provider<ActivityModule_Welcome.WelcomeActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_Welcome.WelcomeActivitySubcomponent.Factory get() {
        return new WelcomeActivitySubcomponentFactory();
      }
    };
    this.loginActivitySubcomponentFactoryProvider = new Provider<ActivityModule_Login.LoginActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_Login.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }
    };
    this.recoverPasswordActivitySubcomponentFactoryProvider = new Provider<ActivityModule_RecoverPassword.RecoverPasswordActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_RecoverPassword.RecoverPasswordActivitySubcomponent.Factory get() {
        return new RecoverPasswordActivitySubcomponentFactory();
      }
    };
    this.signupActivitySubcomponentFactoryProvider = new Provider<ActivityModule_Signup.SignupActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_Signup.SignupActivitySubcomponent.Factory get() {
        return new SignupActivitySubcomponentFactory();
      }
    };
    this.homeActivitySubcomponentFactoryProvider = new Provider<ActivityModule_Home.HomeActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_Home.HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory();
      }
    };
    this.mapActivitySubcomponentFactoryProvider = new Provider<ActivityModule_Map.MapActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_Map.MapActivitySubcomponent.Factory get() {
        return new MapActivitySubcomponentFactory();
      }
    };
    this.trackDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TrackDetail.TrackDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_TrackDetail.TrackDetailsActivitySubcomponent.Factory get() {
        return new TrackDetailsActivitySubcomponentFactory();
      }
    };
    this.deviceScanningActivitySubcomponentFactoryProvider = new Provider<ActivityModule_DeviceScanningActivity.DeviceScanningActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_DeviceScanningActivity.DeviceScanningActivitySubcomponent.Factory get(
          ) {
        return new DeviceScanningActivitySubcomponentFactory();
      }
    };
    // Root of the graph: InstanceFactory hands back the builder's Application on every get(). The
    // logger and SharedPreferences below need it first.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // The logger is assigned early because the error interceptor, the repositories, the
    // interactors and the screens created later all capture this field.
    this.providesLoggerProvider = DoubleCheck.provider(LoggerModule_ProvidesLoggerFactory.create(loggerModuleParam, applicationProvider));
    // SharedPreferences must precede every storage provider, because each storage factory below
    // captures this field when it is created.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(AndroidModule_ProvideSharedPreferencesFactory.create(androidModuleParam, applicationProvider));
    // User read chain, from the bottom up: string storage over preferences, a UserEntity object
    // assembler on top, a get data source on that, and finally the get interactor.
    this.providesUserDeviceStorageDatasourceProvider = DoubleCheck.provider(StorageModule_ProvidesUserDeviceStorageDatasourceFactory.create(storageModuleParam, provideSharedPreferencesProvider));
    this.providesDeviceStorageObjectAssemblerDataSourceProvider = DoubleCheck.provider(UserModule_ProvidesDeviceStorageObjectAssemblerDataSourceFactory.create(userModuleParam, providesUserDeviceStorageDatasourceProvider));
    this.providesGetDataSourceProvider = DoubleCheck.provider(UserModule_ProvidesGetDataSourceFactory.create(userModuleParam, providesDeviceStorageObjectAssemblerDataSourceProvider));
    // UserEntityToUserMapper has no field of its own; its factory is created inline here and again
    // for the network and storage put interactors.
    this.providesGetUserInteractorProvider = DoubleCheck.provider(UserModule_ProvidesGetUserInteractorFactory.create(userModuleParam, providesGetDataSourceProvider, UserEntityToUserMapper_Factory.create()));
    // The scope comes before the user-name interceptor and every interactor that takes it.
    this.provideAppCoroutineScopeProvider = DoubleCheck.provider(HarmonyModule_ProvideAppCoroutineScopeFactory.create(harmonyModuleParam));
    // The user-name interceptor must be assigned before the user client, which captures it.
    this.userNameInterceptorProvider = DoubleCheck.provider(UserNameInterceptor_Factory.create(providesGetUserInteractorProvider, provideAppCoroutineScopeProvider));
    // Scoped refresh-token query created by the network module. Only the OAuth interceptor reads
    // it.
    this.providesRefreshTokenQueryProvider = DoubleCheck.provider(NetworkModule_ProvidesRefreshTokenQueryFactory.create(networkModuleParam));
    // Token storage and its reader come before the OAuth interceptor, which needs the reader.
    this.providesTokenStorageProvider = DoubleCheck.provider(TokenModule_ProvidesTokenStorageFactory.create(tokenModuleParam, provideSharedPreferencesProvider));
    this.providesGetTokenInteractorProvider = DoubleCheck.provider(TokenModule_ProvidesGetTokenInteractorFactory.create(tokenModuleParam, providesTokenStorageProvider));
    this.providesChuckInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvidesChuckInterceptorFactory.create(networkModuleParam));
    // The base client must precede the token Retrofit, whose factory captures this field. It also
    // precedes the download data source built in initialize2.
    this.providesHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesHttpClientFactory.create(networkModuleParam, applicationProvider, providesChuckInterceptorProvider));
    this.providesTokenRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvidesTokenRetrofitFactory.create(networkModuleParam, providesHttpClientProvider));
    // Token write path: the service from the token Retrofit, an unscoped network source over it,
    // and a scoped put interactor that takes both the network source and the token storage.
    this.providesTokenServiceProvider = DoubleCheck.provider(TokenModule_ProvidesTokenServiceFactory.create(tokenModuleParam, providesTokenRetrofitProvider));
    this.tokenNetworkDataSourceProvider = TokenNetworkDataSource_Factory.create(providesTokenServiceProvider);
    this.providesPutTokenInteractorProvider = DoubleCheck.provider(TokenModule_ProvidesPutTokenInteractorFactory.create(tokenModuleParam, tokenNetworkDataSourceProvider, providesTokenStorageProvider));
    // The application instance is what gets handed out as the Context
    this.providesContextProvider = DoubleCheck.provider((Provider) applicationProvider);
    // Must follow providesContextProvider, because the factory captures that field, which is still
    // null one line earlier.
    this.localizedStringsProvider = LocalizedStrings_Factory.create(providesContextProvider);
    // The OAuth interceptor gathers the refresh query, the token read and write interactors, and
    // localized strings. Both the user client and the OAuth client use it.
    this.oAuthTokenRequestInterceptorProvider = OAuthTokenRequestInterceptor_Factory.create(providesRefreshTokenQueryProvider, providesGetTokenInteractorProvider, providesPutTokenInteractorProvider, localizedStringsProvider);
    // The broadcast manager is built from the context; the error interceptor on the next line
    // captures it.
    this.providesLocalBroadcastManagerProvider = DoubleCheck.provider(BluetoothModule_ProvidesLocalBroadcastManagerFactory.create(bluetoothModuleParam, providesContextProvider));
    this.providesErrorInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvidesErrorInterceptorFactory.create(networkModuleParam, providesLocalBroadcastManagerProvider, providesLoggerProvider));
    // User client: its factory takes the user-name, OAuth, logging and error interceptors, so all
    // four are assigned above.
    this.providesUserhHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesUserhHttpClientFactory.create(networkModuleParam, applicationProvider, userNameInterceptorProvider, oAuthTokenRequestInterceptorProvider, providesChuckInterceptorProvider, providesErrorInterceptorProvider));
    this.providesUserRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvidesUserRetrofitFactory.create(networkModuleParam, providesUserhHttpClientProvider));
    // The track service is created once from the user Retrofit. Both repositories and the share,
    // download, last-tracks and directory sources reach it.
    this.providesTrackServiceProvider = DoubleCheck.provider(TracksModule_ProvidesTrackServiceFactory.create(tracksModuleParam, providesUserRetrofitProvider));
    this.trackNetworkDataSourceProvider = TrackNetworkDataSource_Factory.create(providesTrackServiceProvider);
    // The activity and route repositories are separate scoped instances built from the same
    // network source factory and the same context.
    this.providesActivitiesRepositoryProvider = DoubleCheck.provider(TracksModule_ProvidesActivitiesRepositoryFactory.create(tracksModuleParam, trackNetworkDataSourceProvider, providesContextProvider));
    this.providesRoutesRepositoryProvider = DoubleCheck.provider(TracksModule_ProvidesRoutesRepositoryFactory.create(tracksModuleParam, trackNetworkDataSourceProvider, providesContextProvider));
    // The upload source receives the user client itself rather than a Retrofit service.
    this.trackUploadNetworkDataSourceProvider = TrackUploadNetworkDataSource_Factory.create(providesUserhHttpClientProvider);
    this.providesUploadTrackDatadourceProvider = DoubleCheck.provider(TracksModule_ProvidesUploadTrackDatadourceFactory.create(tracksModuleParam, trackUploadNetworkDataSourceProvider));
    this.getLastTracksNetworkDataSourceProvider = GetLastTracksNetworkDataSource_Factory.create(providesTrackServiceProvider);
    this.providesGetLastTracksDatasourceProvider = DoubleCheck.provider(TracksModule_ProvidesGetLastTracksDatasourceFactory.create(tracksModuleParam, getLastTracksNetworkDataSourceProvider));
    // Gson is built from the preferences and is needed below by TrackUploadRepository.
    this.providesGsonProvider = DoubleCheck.provider(StorageModule_ProvidesGsonFactory.create(storageModuleParam, provideSharedPreferencesProvider));
    // TrackUploadRepository is left unscoped. It pulls both repositories, the upload and
    // last-tracks sources, Gson and the logger, so it must follow all of them.
    this.trackUploadRepositoryProvider = TrackUploadRepository_Factory.create(providesActivitiesRepositoryProvider, providesRoutesRepositoryProvider, providesUploadTrackDatadourceProvider, providesGetLastTracksDatasourceProvider, providesGsonProvider, providesLoggerProvider);
    // The scoped category mapper is assigned before any mapper that shares it.
    this.categoryEntityToCategoryMapperProvider = DoubleCheck.provider(CategoryEntityToCategoryMapper_Factory.create());
    this.trackEntityToActivityMapperProvider = TrackEntityToActivityMapper_Factory.create(categoryEntityToCategoryMapperProvider);
    // The upload-activity interactor combines the activity repository, a new
    // TrackUploadRepository, the activity mapper and the application scope.
    this.providesUploadActivityInteractorProvider = DoubleCheck.provider(TracksModule_ProvidesUploadActivityInteractorFactory.create(tracksModuleParam, providesActivitiesRepositoryProvider, trackUploadRepositoryProvider, trackEntityToActivityMapperProvider, provideAppCoroutineScopeProvider));
    // Upload-file chain: DefaultUploadActivityFileInteractor wraps the upload-activity interactor,
    // and the tracks module exposes it as the UploadActivityFileInteractor type.
    this.defaultUploadActivityFileInteractorProvider = DefaultUploadActivityFileInteractor_Factory.create(providesUploadActivityInteractorProvider);
    this.providesUploadFileInteractorProvider = DoubleCheck.provider(TracksModule_ProvidesUploadFileInteractorFactory.create(tracksModuleParam, defaultUploadActivityFileInteractorProvider));
    // The PendingIntent is unscoped and is built from the application each time it is requested.
    this.providesIntentToOpenAppProvider = AndroidModule_ProvidesIntentToOpenAppFactory.create(androidModuleParam, applicationProvider);
    // The worker factory takes the upload-file interactor, the logger and the pending intent. This
    // provider is the only value in the worker factory map.
    this.factoryProvider = UploadWorker_Factory_Factory.create(providesUploadFileInteractorProvider, providesLoggerProvider, providesIntentToOpenAppProvider);
    // The Cicerone must precede the router, which is derived from it.
    this.providesCiceroneProvider = DoubleCheck.provider(NavigationModule_ProvidesCiceroneFactory.create(navigationModuleParam));
    this.providesRouterProvider = DoubleCheck.provider(NavigationModule_ProvidesRouterFactory.create(navigationModuleParam, providesCiceroneProvider));
    // CiceroneFactory is scoped and shared between Navigation and every fragment that receives
    // cicerones.
    this.ciceroneFactoryProvider = DoubleCheck.provider(CiceroneFactory_Factory.create());
    // Navigation needs the router, the CiceroneFactory and the logger, so it comes after all
    // three.
    this.navigationProvider = DoubleCheck.provider(Navigation_Factory.create(providesRouterProvider, ciceroneFactoryProvider, providesLoggerProvider));
    // OAuth client: the same interceptors as the user client minus the user-name interceptor.
    this.providesOauthHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOauthHttpClientFactory.create(networkModuleParam, applicationProvider, oAuthTokenRequestInterceptorProvider, providesChuckInterceptorProvider, providesErrorInterceptorProvider));
    this.providesRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvidesRetrofitFactory.create(networkModuleParam, providesOauthHttpClientProvider));
    // The user service comes from the OAuth Retrofit, not from the user Retrofit.
    this.providesUserServiceProvider = DoubleCheck.provider(UserModule_ProvidesUserServiceFactory.create(userModuleParam, providesRetrofitProvider));
    // User write paths: the network put interactor sends through UserNetworkDataSource, and the
    // storage put interactor writes through the shared user assembler.
    this.userNetworkDataSourceProvider = UserNetworkDataSource_Factory.create(providesUserServiceProvider);
    this.providesNetworkDatasourceProvider = DoubleCheck.provider(UserModule_ProvidesNetworkDatasourceFactory.create(userModuleParam, userNetworkDataSourceProvider));
    this.providesUserNetworkInteractorProvider = DoubleCheck.provider(UserModule_ProvidesUserNetworkInteractorFactory.create(userModuleParam, providesNetworkDatasourceProvider, UserEntityToUserMapper_Factory.create()));
    this.providesPutDataSourceProvider = DoubleCheck.provider(UserModule_ProvidesPutDataSourceFactory.create(userModuleParam, providesDeviceStorageObjectAssemblerDataSourceProvider));
    this.providesUserStorageInteractorProvider = DoubleCheck.provider(UserModule_ProvidesUserStorageInteractorFactory.create(userModuleParam, providesPutDataSourceProvider, UserEntityToUserMapper_Factory.create(), UserToUserEntityMapper_Factory.create()));
    // The login and signup interactors are unscoped and combine the same network and storage put
    // interactors, the logger and the scope.
    this.loginInteractorProvider = LoginInteractor_Factory.create(providesUserNetworkInteractorProvider, providesUserStorageInteractorProvider, providesLoggerProvider, provideAppCoroutineScopeProvider);
    // The email validator is unscoped and used by the login, signup and recover-password view
    // models.
    this.isEmailValidInteractorProvider = IsEmailValidInteractor_Factory.create(provideAppCoroutineScopeProvider);
    // LoginViewModel takes Navigation, the login interactor, the email validator, localized
    // strings and the logger.
    this.loginViewModelProvider = LoginViewModel_Factory.create(navigationProvider, loginInteractorProvider, isEmailValidInteractorProvider, localizedStringsProvider, providesLoggerProvider);
    // SplashViewModel reads the stored user through the scoped get-user interactor and navigates
    // from there.
    this.splashViewModelProvider = SplashViewModel_Factory.create(providesGetUserInteractorProvider, navigationProvider, providesLoggerProvider);
    this.signupInteractorProvider = SignupInteractor_Factory.create(providesUserNetworkInteractorProvider, providesUserStorageInteractorProvider, providesLoggerProvider, provideAppCoroutineScopeProvider);
    // The password validator is used only by SignupViewModel.
    this.isPasswordValidInteractorProvider = IsPasswordValidInteractor_Factory.create(provideAppCoroutineScopeProvider);
    this.signupViewModelProvider = SignupViewModel_Factory.create(signupInteractorProvider, navigationProvider, providesLoggerProvider, isEmailValidInteractorProvider, isPasswordValidInteractorProvider, localizedStringsProvider);
    // Logout chain: a delete data source on the user assembler, its delete-all interactor,
    // delete-all interactors on both track repositories and on token storage, and then
    // LogoutInteractor over all four.
    this.providesDeleteDataSourceProvider = DoubleCheck.provider(UserModule_ProvidesDeleteDataSourceFactory.create(userModuleParam, providesDeviceStorageObjectAssemblerDataSourceProvider));
    this.providesLogoutInteractorProvider = DoubleCheck.provider(UserModule_ProvidesLogoutInteractorFactory.create(userModuleParam, providesDeleteDataSourceProvider));
    this.providesDeleteallActivitiesInteractorProvider = DoubleCheck.provider(TracksModule_ProvidesDeleteallActivitiesInteractorFactory.create(tracksModuleParam, providesActivitiesRepositoryProvider));
    this.providesDeleteallRoutesInteractorProvider = DoubleCheck.provider(TracksModule_ProvidesDeleteallRoutesInteractorFactory.create(tracksModuleParam, providesRoutesRepositoryProvider));
    this.providesDeleteTokenInteractorProvider = DoubleCheck.provider(TokenModule_ProvidesDeleteTokenInteractorFactory.create(tokenModuleParam, providesTokenStorageProvider));
    // LogoutInteractor is scoped, so every SettingsViewModel built later shares it.
    this.logoutInteractorProvider = DoubleCheck.provider(LogoutInteractor_Factory.create(providesLogoutInteractorProvider, providesDeleteallActivitiesInteractorProvider, providesDeleteallRoutesInteractorProvider, providesDeleteTokenInteractorProvider, providesLoggerProvider, provideAppCoroutineScopeProvider));
    // The Bluetooth manager comes from the context and must precede the scan manager.
    this.providesBluethoothManagerProvider = DoubleCheck.provider(BluetoothModule_ProvidesBluethoothManagerFactory.create(bluetoothModuleParam, providesContextProvider));
    // DefaultBLEScanManager combines the Bluetooth manager with the logger.
    this.defaultBLEScanManagerProvider = DefaultBLEScanManager_Factory.create(providesBluethoothManagerProvider, providesLoggerProvider);
    this.providesBleDevicemanagerProvider = DoubleCheck.provider(BluetoothModule_ProvidesBleDevicemanagerFactory.create(bluetoothModuleParam, defaultBLEScanManagerProvider));
    this.providesTokenStorageProvider2 = DoubleCheck.provider(DeviceModule_ProvidesTokenStorageFactory.create(deviceModuleParam, provideSharedPreferencesProvider));
    this.providesGetPermissionGrantedInteractorProvider = DoubleCheck.provider(DeviceModule_ProvidesGetPermissionGrantedInteractorFactory.create(deviceModuleParam, providesContextProvider));
    // The get-device interactor joins the BLE scan manager, the Device storage, the permission
    // check, the scope and the logger.
    this.providesGetDeviceInteractorProvider = DoubleCheck.provider(DeviceModule_ProvidesGetDeviceInteractorFactory.create(deviceModuleParam, providesBleDevicemanagerProvider, providesTokenStorageProvider2, providesGetPermissionGrantedInteractorProvider, provideAppCoroutineScopeProvider, providesLoggerProvider));
    // Boolean storage over preferences. The notification, tutorial and pairing interactors read
    // and write through it.
    this.providesUserDeviceStorageBooleanDatasourceProvider = DoubleCheck.provider(StorageModule_ProvidesUserDeviceStorageBooleanDatasourceFactory.create(storageModuleParam, provideSharedPreferencesProvider));
    // The notification getter and setter share the same boolean storage. The getter is also
    // injected into the notification interceptor service.
    this.providesGetNotificattionCheckInteractorProvider = DoubleCheck.provider(SettingsModule_ProvidesGetNotificattionCheckInteractorFactory.create(settingsModuleParam, providesUserDeviceStorageBooleanDatasourceProvider, provideAppCoroutineScopeProvider));
    this.providesSetNotificattionCheckInteractorProvider = DoubleCheck.provider(SettingsModule_ProvidesSetNotificattionCheckInteractorFactory.create(settingsModuleParam, providesUserDeviceStorageBooleanDatasourceProvider, provideAppCoroutineScopeProvider));
    // The in-memory connection source has no dependencies and must precede both of its
    // interactors.
    this.providesConnectionInMopemoryDatasourceProvider = DoubleCheck.provider(DeviceModule_ProvidesConnectionInMopemoryDatasourceFactory.create(deviceModuleParam));
    this.providesLastStatusConnectionInteractorProvider = DoubleCheck.provider(DeviceModule_ProvidesLastStatusConnectionInteractorFactory.create(deviceModuleParam, providesConnectionInMopemoryDatasourceProvider, provideAppCoroutineScopeProvider));
    // The remove-device interactor works on the same Device storage as the get-device interactor.
    this.providesRemoveDeviceInteractorProvider = DoubleCheck.provider(DeviceModule_ProvidesRemoveDeviceInteractorFactory.create(deviceModuleParam, providesTokenStorageProvider2, provideAppCoroutineScopeProvider));
  }

  @SuppressWarnings("unchecked")
  private void initialize2(final NetworkModule networkModuleParam,
      final NavigationModule navigationModuleParam, final HarmonyModule harmonyModuleParam,
      final AndroidModule androidModuleParam, final TokenModule tokenModuleParam,
      final UserModule userModuleParam, final DashboardModule dashboardModuleParam,
      final CategoryModule categoryModuleParam, final TracksModule tracksModuleParam,
      final PasswordRecoveryModule passwordRecoveryModuleParam,
      final LoggerModule loggerModuleParam, final StorageModule storageModuleParam,
      final BluetoothModule bluetoothModuleParam, final DeviceModule deviceModuleParam,
      final SettingsModule settingsModuleParam, final SeeMeModule seeMeModuleParam,
      final AnalyticsModule analyticsModuleParam,
      final RefreshScreenModule refreshScreenModuleParam,
      final TwoNavApplication twoNavApplicationParam, final Application applicationParam) {
    // SettingsViewModel needs nine providers, all assigned at the end of initialize, which is why
    // this half runs second.
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(logoutInteractorProvider, navigationProvider, providesGetDeviceInteractorProvider, localizedStringsProvider, providesGetNotificattionCheckInteractorProvider, providesSetNotificattionCheckInteractorProvider, providesLastStatusConnectionInteractorProvider, providesRemoveDeviceInteractorProvider, providesLoggerProvider);
    // Password recovery goes through the OAuth Retrofit, not through the user Retrofit.
    this.providesPasswordRecoveryServiceProvider = DoubleCheck.provider(PasswordRecoveryModule_ProvidesPasswordRecoveryServiceFactory.create(passwordRecoveryModuleParam, providesRetrofitProvider));
    this.passwordRecoveryNetworkDataSourceProvider = PasswordRecoveryNetworkDataSource_Factory.create(providesPasswordRecoveryServiceProvider);
    this.providesPasswordRecoveryInyteractorProvider = DoubleCheck.provider(PasswordRecoveryModule_ProvidesPasswordRecoveryInyteractorFactory.create(passwordRecoveryModuleParam, passwordRecoveryNetworkDataSourceProvider));
    // RecoverPasswordViewModel takes no Navigation, unlike the login and signup view models.
    this.recoverPasswordViewModelProvider = RecoverPasswordViewModel_Factory.create(providesPasswordRecoveryInyteractorProvider, isEmailValidInteractorProvider, localizedStringsProvider, providesLoggerProvider);
    // The track string storage comes from preferences and is needed by the dashboard assembler
    // below.
    this.providesTrackStorageDatasourceProvider = DoubleCheck.provider(StorageModule_ProvidesTrackStorageDatasourceFactory.create(storageModuleParam, provideSharedPreferencesProvider));
    // The dashboard service comes from the user Retrofit, with an unscoped network source over it.
    this.providesDashBoardServiceProvider = DoubleCheck.provider(DashboardModule_ProvidesDashBoardServiceFactory.create(dashboardModuleParam, providesUserRetrofitProvider));
    this.dashboardNetworkDataSourceProvider = DashboardNetworkDataSource_Factory.create(providesDashBoardServiceProvider);
    // The route mapper is unscoped and shares the scoped category mapper with the activity mapper.
    this.trackerEntityToRouteMapperProvider = TrackerEntityToRouteMapper_Factory.create(categoryEntityToCategoryMapperProvider);
    // The dashboard mapper is scoped, so the activity and route mappers it receives are created
    // once, when it is first built.
    this.dashboardEntityToDashboardMapperProvider = DoubleCheck.provider(DashboardEntityToDashboardMapper_Factory.create(trackEntityToActivityMapperProvider, trackerEntityToRouteMapperProvider));
    this.provideDashboardEntityToDashboardMapperProvider = DoubleCheck.provider(DashboardModule_ProvideDashboardEntityToDashboardMapperFactory.create(dashboardModuleParam, dashboardEntityToDashboardMapperProvider));
    // The dashboard assembler combines the track storage, the network source, the typed mapper and
    // the context.
    this.providesDevicesStorageAssemblerProvider = DoubleCheck.provider(DashboardModule_ProvidesDevicesStorageAssemblerFactory.create(dashboardModuleParam, providesTrackStorageDatasourceProvider, dashboardNetworkDataSourceProvider, provideDashboardEntityToDashboardMapperProvider, providesContextProvider));
    // Filter storage sits on the user string storage, the same instance the user and category
    // stores use.
    this.providesFilterRepositoryProvider = DoubleCheck.provider(CategoryModule_ProvidesFilterRepositoryFactory.create(categoryModuleParam, providesUserDeviceStorageDatasourceProvider));
    this.providesGetFilterInteractorProvider = DoubleCheck.provider(CategoryModule_ProvidesGetFilterInteractorFactory.create(categoryModuleParam, providesFilterRepositoryProvider));
    // FilterInteractor is unscoped and wraps the scoped get-filter interactor with the application
    // scope.
    this.filterInteractorProvider = FilterInteractor_Factory.create(providesGetFilterInteractorProvider, provideAppCoroutineScopeProvider);
    // The share-URL source and interactor are built over the track service.
    this.getTrackShareUrlDataSourceProvider = GetTrackShareUrlDataSource_Factory.create(providesTrackServiceProvider);
    this.provideShareUrlInteractorProvider = DoubleCheck.provider(TracksModule_ProvideShareUrlInteractorFactory.create(tracksModuleParam, provideAppCoroutineScopeProvider, getTrackShareUrlDataSourceProvider));
    // The upload-route interactor receives its own new TrackUploadRepository, separate from the
    // one in the upload-activity interactor.
    this.providesUploadRouteInteractorProvider = DoubleCheck.provider(TracksModule_ProvidesUploadRouteInteractorFactory.create(tracksModuleParam, providesRoutesRepositoryProvider, trackUploadRepositoryProvider, trackerEntityToRouteMapperProvider, provideAppCoroutineScopeProvider));
    // Download-URL chain: a source over the track service, a scoped get data source over it, and a
    // scoped interactor.
    this.getTrackDownloadUrlDataSourceProvider = GetTrackDownloadUrlDataSource_Factory.create(providesTrackServiceProvider);
    this.providesGetTrackDownloadDatasourceProvider = DoubleCheck.provider(TracksModule_ProvidesGetTrackDownloadDatasourceFactory.create(tracksModuleParam, getTrackDownloadUrlDataSourceProvider));
    this.providesGetTrackDownloadInteractorProvider = DoubleCheck.provider(TracksModule_ProvidesGetTrackDownloadInteractorFactory.create(tracksModuleParam, providesGetTrackDownloadDatasourceProvider));
    // The files directory is resolved once from the context and then shared.
    this.provideFilesDirProvider = DoubleCheck.provider(TracksModule_ProvideFilesDirFactory.create(tracksModuleParam, providesContextProvider));
    // The download source and the file-system source both receive the scoped File, so they point
    // at the same directory object.
    this.downloadFileDatasourceProvider = DownloadFileDatasource_Factory.create(providesHttpClientProvider, provideFilesDirProvider);
    this.fileSystemDataSourceProvider = FileSystemDataSource_Factory.create(provideFilesDirProvider);
    // The download-file interactor combines the download source with the file-system source.
    this.providesDownloadFileInteractorProvider = DoubleCheck.provider(TracksModule_ProvidesDownloadFileInteractorFactory.create(tracksModuleParam, downloadFileDatasourceProvider, fileSystemDataSourceProvider));
    // The charts mapper is built over a new StringToUnitMapper factory.
    this.graphicEntityToChartsMapperProvider = GraphicEntityToChartsMapper_Factory.create(StringToUnitMapper_Factory.create());
    this.trackEntitytoTrackDetailMapperProvider = TrackEntitytoTrackDetailMapper_Factory.create(graphicEntityToChartsMapperProvider);
    // The route and activity detail interactors read the same unscoped mapper provider, so each
    // holds its own detail mapper.
    this.providesRouteDetailInteractorProvider = DoubleCheck.provider(TracksModule_ProvidesRouteDetailInteractorFactory.create(tracksModuleParam, trackEntitytoTrackDetailMapperProvider, providesRoutesRepositoryProvider));
    this.providesActivityDetailInteractorProvider = DoubleCheck.provider(TracksModule_ProvidesActivityDetailInteractorFactory.create(tracksModuleParam, trackEntitytoTrackDetailMapperProvider, providesActivitiesRepositoryProvider));
    // DownloadFileInteractor combines the download-URL, file-download, route-detail and
    // activity-detail interactors.
    this.downloadFileInteractorProvider = DownloadFileInteractor_Factory.create(providesGetTrackDownloadInteractorProvider, providesDownloadFileInteractorProvider, providesRouteDetailInteractorProvider, providesActivityDetailInteractorProvider);
    // Delete-file uses the same download and file-system sources as the download-file interactor.
    this.providesDeleteFileInteractorProvider = DoubleCheck.provider(TracksModule_ProvidesDeleteFileInteractorFactory.create(tracksModuleParam, downloadFileDatasourceProvider, fileSystemDataSourceProvider));
    // GetFileDataInteractor wraps a DownloadFileInteractor together with the delete-file
    // interactor and the scope.
    this.getFileDataInteractorProvider = GetFileDataInteractor_Factory.create(downloadFileInteractorProvider, providesDeleteFileInteractorProvider, provideAppCoroutineScopeProvider);
    // The see-me service comes from the user Retrofit, with an unscoped network source over it.
    this.provicesSeeMeServiceProvider = DoubleCheck.provider(DashboardModule_ProvicesSeeMeServiceFactory.create(dashboardModuleParam, providesUserRetrofitProvider));
    this.seeMeStatusNetworkDatasourceProvider = SeeMeStatusNetworkDatasource_Factory.create(provicesSeeMeServiceProvider);
    this.providesGetSeeMeStatusDatasourceProvider = DoubleCheck.provider(DashboardModule_ProvidesGetSeeMeStatusDatasourceFactory.create(dashboardModuleParam, seeMeStatusNetworkDatasourceProvider));
    // The see-me mapper also shares the scoped category mapper.
    this.seeMeEntityToSeeMeMapperProvider = SeeMeEntityToSeeMeMapper_Factory.create(categoryEntityToCategoryMapperProvider);
    this.providesSeeMeStatusEntityToSeeMeStatusMapperProvider = DashboardModule_ProvidesSeeMeStatusEntityToSeeMeStatusMapperFactory.create(dashboardModuleParam, seeMeEntityToSeeMeMapperProvider);
    // The see-me assembler combines the status source, the typed mapper and the context. The
    // status interactor on the next line wraps it with the scope.
    this.providesGetSeeMeAssemblerProvider = DoubleCheck.provider(DashboardModule_ProvidesGetSeeMeAssemblerFactory.create(dashboardModuleParam, providesGetSeeMeStatusDatasourceProvider, providesSeeMeStatusEntityToSeeMeStatusMapperProvider, providesContextProvider));
    this.providesGetSeeMeStatusInteractorProvider = DoubleCheck.provider(DashboardModule_ProvidesGetSeeMeStatusInteractorFactory.create(dashboardModuleParam, providesGetSeeMeAssemblerProvider, provideAppCoroutineScopeProvider));
    // twoNavAnalyticsProvider is unscoped, so each view model gets a new TwoNavAnalytics.
    this.twoNavAnalyticsProvider = TwoNavAnalytics_Factory.create(providesContextProvider);
    // DashboardViewModel takes 14 dependencies. SendFileOverBTInteractor_Factory.create() is
    // called inline, as it is for the other view models that take it.
    this.dashboardViewModelProvider = DashboardViewModel_Factory.create(navigationProvider, providesDevicesStorageAssemblerProvider, filterInteractorProvider, provideShareUrlInteractorProvider, providesGetDeviceInteractorProvider, providesUploadActivityInteractorProvider, providesUploadRouteInteractorProvider, getFileDataInteractorProvider, localizedStringsProvider, providesLastStatusConnectionInteractorProvider, providesGetSeeMeStatusInteractorProvider, SendFileOverBTInteractor_Factory.create(), providesLoggerProvider, twoNavAnalyticsProvider);
    // The delete-route and delete-activity interactors work on the scoped repositories with the
    // application scope.
    this.providesDeleteRoutesInteractorProvider = DoubleCheck.provider(TracksModule_ProvidesDeleteRoutesInteractorFactory.create(tracksModuleParam, providesRoutesRepositoryProvider, provideAppCoroutineScopeProvider));
    this.providesDeleteActivitiesInteractorProvider = DoubleCheck.provider(TracksModule_ProvidesDeleteActivitiesInteractorFactory.create(tracksModuleParam, providesActivitiesRepositoryProvider, provideAppCoroutineScopeProvider));
    // The refresh repository must precede both refresh interactors, which share it.
    this.provideRepositoryProvider = DoubleCheck.provider(RefreshScreenModule_ProvideRepositoryFactory.create(refreshScreenModuleParam));
    this.provideSetScreenPendingRefreshInteractorProvider = DoubleCheck.provider(RefreshScreenModule_ProvideSetScreenPendingRefreshInteractorFactory.create(refreshScreenModuleParam, provideAppCoroutineScopeProvider, provideRepositoryProvider));
    // TrackDetailsViewModel takes 17 dependencies, including the set-pending-refresh interactor
    // that shares its repository with TrackListViewModel's check.
    this.trackDetailsViewModelProvider = TrackDetailsViewModel_Factory.create(providesRouteDetailInteractorProvider, providesActivityDetailInteractorProvider, localizedStringsProvider, providesUploadRouteInteractorProvider, providesUploadActivityInteractorProvider, providesDeleteRoutesInteractorProvider, providesDeleteActivitiesInteractorProvider, downloadFileInteractorProvider, provideShareUrlInteractorProvider, getFileDataInteractorProvider, providesDeleteFileInteractorProvider, providesGetDeviceInteractorProvider, navigationProvider, providesLoggerProvider, SendFileOverBTInteractor_Factory.create(), provideSetScreenPendingRefreshInteractorProvider, twoNavAnalyticsProvider);
    // The get-activities and get-routes interactors map entities from the scoped repositories with
    // their unscoped mappers.
    this.providesGetActivitiesInteractorProvider = DoubleCheck.provider(TracksModule_ProvidesGetActivitiesInteractorFactory.create(tracksModuleParam, trackEntityToActivityMapperProvider, providesActivitiesRepositoryProvider));
    this.providesGetRoutesInteractorProvider = DoubleCheck.provider(TracksModule_ProvidesGetRoutesInteractorFactory.create(tracksModuleParam, trackerEntityToRouteMapperProvider, providesRoutesRepositoryProvider));
    // Directory string storage over preferences, used only by the directory assembler.
    this.providesDirectoriesStorageDatasourceProvider = DoubleCheck.provider(StorageModule_ProvidesDirectoriesStorageDatasourceFactory.create(storageModuleParam, provideSharedPreferencesProvider));
    this.directoryNetworkDataSourceProvider = DirectoryNetworkDataSource_Factory.create(providesTrackServiceProvider);
    this.providesDirectoryNetworkDataSourceProvider = DoubleCheck.provider(TracksModule_ProvidesDirectoryNetworkDataSourceFactory.create(tracksModuleParam, directoryNetworkDataSourceProvider));
    // The directory mapper is unscoped; a new DirectoryContentEntityToDirectoryContentMapper
    // factory is created inline.
    this.providesDirectoryContentEntityToDirectoryContentMapperProvider = TracksModule_ProvidesDirectoryContentEntityToDirectoryContentMapperFactory.create(tracksModuleParam, DirectoryContentEntityToDirectoryContentMapper_Factory.create());
    // The directory assembler combines the directory storage, the directory network source, the
    // mapper and the context.
    this.providesDirectoryStorageAssemblerProvider = DoubleCheck.provider(TracksModule_ProvidesDirectoryStorageAssemblerFactory.create(tracksModuleParam, providesDirectoriesStorageDatasourceProvider, providesDirectoryNetworkDataSourceProvider, providesDirectoryContentEntityToDirectoryContentMapperProvider, providesContextProvider));
    // GetDirectoryContentInteractor is unscoped over the scoped directory assembler.
    this.getDirectoryContentInteractorProvider = GetDirectoryContentInteractor_Factory.create(providesDirectoryStorageAssemblerProvider, provideAppCoroutineScopeProvider);
    // The is-pending-refresh interactor reads the same repository that the set interactor writes.
    this.provideIsScreenPendingRefreshInteractorProvider = DoubleCheck.provider(RefreshScreenModule_ProvideIsScreenPendingRefreshInteractorFactory.create(refreshScreenModuleParam, provideAppCoroutineScopeProvider, provideRepositoryProvider));
    // TrackListViewModel takes 19 dependencies, so every provider listed here must already be
    // assigned.
    this.trackListViewModelProvider = TrackListViewModel_Factory.create(navigationProvider, providesGetActivitiesInteractorProvider, providesGetRoutesInteractorProvider, providesUploadActivityInteractorProvider, providesUploadRouteInteractorProvider, providesDeleteRoutesInteractorProvider, providesDeleteActivitiesInteractorProvider, downloadFileInteractorProvider, provideShareUrlInteractorProvider, filterInteractorProvider, localizedStringsProvider, getDirectoryContentInteractorProvider, getFileDataInteractorProvider, providesGetDeviceInteractorProvider, providesDeleteFileInteractorProvider, providesLoggerProvider, SendFileOverBTInteractor_Factory.create(), provideIsScreenPendingRefreshInteractorProvider, twoNavAnalyticsProvider);
    // Category chain: the service from the user Retrofit, a network source, a scoped get data
    // source, and a cache repository that also uses the user string storage.
    this.providesCategoryServiceProvider = DoubleCheck.provider(CategoryModule_ProvidesCategoryServiceFactory.create(categoryModuleParam, providesUserRetrofitProvider));
    this.getCategoriesNetworkDatasourceProvider = GetCategoriesNetworkDatasource_Factory.create(providesCategoryServiceProvider);
    this.providesGetCategoriesNetworkDatasourceProvider = DoubleCheck.provider(CategoryModule_ProvidesGetCategoriesNetworkDatasourceFactory.create(categoryModuleParam, getCategoriesNetworkDatasourceProvider));
    this.providesCacheRepositoryProvider = DoubleCheck.provider(CategoryModule_ProvidesCacheRepositoryFactory.create(categoryModuleParam, providesUserDeviceStorageDatasourceProvider, providesGetCategoriesNetworkDatasourceProvider));
    // The categories interactor maps cached CategoryEntity values with the shared category mapper.
    this.providesGetCategoriesInteractorProvider = DoubleCheck.provider(CategoryModule_ProvidesGetCategoriesInteractorFactory.create(categoryModuleParam, providesCacheRepositoryProvider, categoryEntityToCategoryMapperProvider));
    // The put-filter and delete-filter interactors use the same Filter storage as the get-filter
    // interactor.
    this.providesPutFilterInteractorProvider = DoubleCheck.provider(CategoryModule_ProvidesPutFilterInteractorFactory.create(categoryModuleParam, providesFilterRepositoryProvider));
    this.providesDeleteFilterInteractorProvider = DoubleCheck.provider(CategoryModule_ProvidesDeleteFilterInteractorFactory.create(categoryModuleParam, providesFilterRepositoryProvider));
    // FilterViewModel combines the categories interactor, put-filter, a new FilterInteractor,
    // delete-filter and the logger.
    this.filterViewModelProvider = FilterViewModel_Factory.create(providesGetCategoriesInteractorProvider, providesPutFilterInteractorProvider, filterInteractorProvider, providesDeleteFilterInteractorProvider, providesLoggerProvider);
    // The save-device interactor shares the Device storage with the get and remove interactors.
    this.providesSaveDeviceInteractorProvider = DoubleCheck.provider(DeviceModule_ProvidesSaveDeviceInteractorFactory.create(deviceModuleParam, providesTokenStorageProvider2, provideAppCoroutineScopeProvider));
    // DeviceScanningViewModel takes only the save-device interactor.
    this.deviceScanningViewModelProvider = DeviceScanningViewModel_Factory.create(providesSaveDeviceInteractorProvider);
    // The settings service comes from the user Retrofit, and the connected-service storage from
    // the user string storage.
    this.providesSettingsServiceProvider = DoubleCheck.provider(SettingsModule_ProvidesSettingsServiceFactory.create(settingsModuleParam, providesUserRetrofitProvider));
    this.providesDeviceStorageObjectAssemblerDataSourceProvider2 = DoubleCheck.provider(SettingsModule_ProvidesDeviceStorageObjectAssemblerDataSourceFactory.create(settingsModuleParam, providesUserDeviceStorageDatasourceProvider));
    this.providesGetConnectedServicesInteractorProvider = DoubleCheck.provider(SettingsModule_ProvidesGetConnectedServicesInteractorFactory.create(settingsModuleParam, providesSettingsServiceProvider, providesDeviceStorageObjectAssemblerDataSourceProvider2));
    this.connectedServicesViewModelProvider = ConnectedServicesViewModel_Factory.create(providesGetConnectedServicesInteractorProvider, providesLoggerProvider);
    // AboutViewModel takes only localized strings.
    this.aboutViewModelProvider = AboutViewModel_Factory.create(localizedStringsProvider);
    // The navigator holder comes from the same scoped Cicerone as the router assigned in
    // initialize.
    this.providesNavigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvidesNavigatorHolderFactory.create(navigationModuleParam, providesCiceroneProvider));
    // The Bluetooth-status interactor is built on the broadcast manager and the application scope.
    this.providesbluetoothStatusInteractorProvider = DoubleCheck.provider(BluetoothModule_ProvidesbluetoothStatusInteractorFactory.create(bluetoothModuleParam, providesLocalBroadcastManagerProvider, provideAppCoroutineScopeProvider));
    // The setter for the in-memory connection state, paired with the getter built in initialize.
    this.providesPutLastKnownConnectionInteractorProvider = DoubleCheck.provider(DeviceModule_ProvidesPutLastKnownConnectionInteractorFactory.create(deviceModuleParam, providesConnectionInMopemoryDatasourceProvider, provideAppCoroutineScopeProvider));
    this.providesSeeMeTCPDataSourceProvider = DoubleCheck.provider(SeeMeModule_ProvidesSeeMeTCPDataSourceFactory.create(seeMeModuleParam));
    // The send-packet interactor combines the TCP source, a new send-file interactor factory, the
    // scope and the logger.
    this.provideSendMePacketInteractorProvider = DoubleCheck.provider(SeeMeModule_ProvideSendMePacketInteractorFactory.create(seeMeModuleParam, providesSeeMeTCPDataSourceProvider, SendFileOverBTInteractor_Factory.create(), provideAppCoroutineScopeProvider, providesLoggerProvider));
    // BLE analytics wraps twoNavAnalyticsProvider and is scoped.
    this.provideBLEAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideBLEAnalyticsFactory.create(analyticsModuleParam, twoNavAnalyticsProvider));
    // The tutorial and pairing interactors both use the shared boolean storage with the
    // application scope.
    this.providesShowTutoailInteractorProvider = DoubleCheck.provider(UserModule_ProvidesShowTutoailInteractorFactory.create(userModuleParam, providesUserDeviceStorageBooleanDatasourceProvider, provideAppCoroutineScopeProvider));
    this.providesShowPairingInteractorProvider = DoubleCheck.provider(UserModule_ProvidesShowPairingInteractorFactory.create(userModuleParam, providesUserDeviceStorageBooleanDatasourceProvider, provideAppCoroutineScopeProvider));
  }

  // Application entry point; it delegates to injectTwoNavApplication.
  @Override
  public void inject(TwoNavApplication app) {
    injectTwoNavApplication(app);
  }

  // Sets four members in order: the object-typed AndroidInjector, the fragment injector, the
  // scoped logger and a new TwonavWorkerFactory. Both injectors are built fresh over the same
  // 21-entry map.
  private TwoNavApplication injectTwoNavApplication(TwoNavApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    TwoNavApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    TwoNavApplication_MembersInjector.injectLogger(instance, providesLoggerProvider.get());
    TwoNavApplication_MembersInjector.injectWorkerFactory(instance, getTwonavWorkerFactory());
    return instance;
  }

  // Collects the two required instances. Modules are not configurable here; build() creates them
  // itself.
  private static final class Builder extends AppComponent.Builder {
    /**
     * The TwoNavApplication handed to the constructor alongside the Application.
     */
    private TwoNavApplication seedInstance;

    private Application application;

    /**
     * Stores the instance; Preconditions.checkNotNull throws NullPointerException on null. This
     * setter returns nothing, unlike application().
     */
    @Override
    public void seedInstance(TwoNavApplication instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * Stores the Application and returns this builder for chaining. A null argument throws
     * NullPointerException.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Validates both required instances, then creates the component with new module instances.
     */
    @Override
    public AppComponent build() {
      // Both requirements are checked before any module exists. A missing instance throws
      // IllegalStateException and no component is created.
      Preconditions.checkBuilderRequirement(seedInstance, TwoNavApplication.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() creates new module instances, so two components built this way share no
      // scoped objects.
      return new DaggerAppComponent(
          new NetworkModule(),
          new NavigationModule(),
          new HarmonyModule(),
          new AndroidModule(),
          new TokenModule(),
          new UserModule(),
          new DashboardModule(),
          new CategoryModule(),
          new TracksModule(),
          new PasswordRecoveryModule(),
          new LoggerModule(),
          new StorageModule(),
          new BluetoothModule(),
          new DeviceModule(),
          new SettingsModule(),
          new SeeMeModule(),
          new AnalyticsModule(),
          new RefreshScreenModule(),
          seedInstance,
          application);
    }
  }

  // Each subcomponent factory rejects a null instance with NullPointerException and then builds a
  // new subcomponent. The instance is not kept, because the Impl constructors ignore their
  // argument.
  private final class MockFragmentSubcomponentFactory implements FragmentsModule_Mock.MockFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_Mock.MockFragmentSubcomponent create(MockFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MockFragmentSubcomponentImpl(instance);
    }
  }

  // Produces a SettingsFragment subcomponent; the fragment still arrives again through inject().
  private final class SettingsFragmentSubcomponentFactory implements FragmentsModule_Settings.SettingsFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_Settings.SettingsFragmentSubcomponent create(SettingsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SettingsFragmentSubcomponentImpl(instance);
    }
  }

  // Produces a DashboardFragment subcomponent on each create call.
  private final class DashboardFragmentSubcomponentFactory implements FragmentsModule_Dashboard.DashboardFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_Dashboard.DashboardFragmentSubcomponent create(DashboardFragment instance) {
      Preconditions.checkNotNull(instance);
      return new DashboardFragmentSubcomponentImpl(instance);
    }
  }

  // Produces a TrackListFragment subcomponent on each create call.
  private final class TrackListFragmentSubcomponentFactory implements FragmentsModule_TrackList.TrackListFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_TrackList.TrackListFragmentSubcomponent create(TrackListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TrackListFragmentSubcomponentImpl(instance);
    }
  }

  // Produces a FilterFragment subcomponent on each create call.
  private final class FilterFragmentSubcomponentFactory implements FragmentsModule_Filter.FilterFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_Filter.FilterFragmentSubcomponent create(FilterFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FilterFragmentSubcomponentImpl(instance);
    }
  }

  // Produces a ConnectedServicesActivity subcomponent, although it is declared under
  // FragmentsModule_ConnectedServices.
  private final class ConnectedServicesActivitySubcomponentFactory implements FragmentsModule_ConnectedServices.ConnectedServicesActivitySubcomponent.Factory {
    @Override
    public FragmentsModule_ConnectedServices.ConnectedServicesActivitySubcomponent create(
        ConnectedServicesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ConnectedServicesActivitySubcomponentImpl(instance);
    }
  }

  private final class TutorialActivitySubcomponentFactory implements FragmentsModule_Tutorial.TutorialActivitySubcomponent.Factory {
    @Override
    public FragmentsModule_Tutorial.TutorialActivitySubcomponent create(TutorialActivity instance) {
      Preconditions.checkNotNull(instance);
      return new TutorialActivitySubcomponentImpl(instance);
    }
  }

  private final class AboutActivitySubcomponentFactory implements FragmentsModule_About.AboutActivitySubcomponent.Factory {
    @Override
    public FragmentsModule_About.AboutActivitySubcomponent create(AboutActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AboutActivitySubcomponentImpl(instance);
    }
  }

  private final class LinkFragmentSubcomponentFactory implements FragmentsModule_Link.LinkFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_Link.LinkFragmentSubcomponent create(LinkFragment instance) {
      Preconditions.checkNotNull(instance);
      return new LinkFragmentSubcomponentImpl(instance);
    }
  }

  private final class TabFragmentSubcomponentFactory implements FragmentsModule_Tab.TabFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_Tab.TabFragmentSubcomponent create(TabFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TabFragmentSubcomponentImpl(instance);
    }
  }

  // Service factory; the same null check applies to the service argument.
  private final class TwoNavSyncServiceSubcomponentFactory implements ServiceModule_SyncService.TwoNavSyncServiceSubcomponent.Factory {
    @Override
    public ServiceModule_SyncService.TwoNavSyncServiceSubcomponent create(TwoNavSyncService service) {
      Preconditions.checkNotNull(service);
      return new TwoNavSyncServiceSubcomponentImpl(service);
    }
  }

  // Produces the notification-interceptor service subcomponent on each create call.
  private final class TwoNavNotificationInterceptorServiceSubcomponentFactory implements ServiceModule_NotificationService.TwoNavNotificationInterceptorServiceSubcomponent.Factory {
    @Override
    public ServiceModule_NotificationService.TwoNavNotificationInterceptorServiceSubcomponent create(
        TwoNavNotificationInterceptorService service) {
      Preconditions.checkNotNull(service);
      return new TwoNavNotificationInterceptorServiceSubcomponentImpl(service);
    }
  }

  // Activity factories from here on follow the same pattern, one per activity class in the
  // injector map.
  private final class WelcomeActivitySubcomponentFactory implements ActivityModule_Welcome.WelcomeActivitySubcomponent.Factory {
    @Override
    public ActivityModule_Welcome.WelcomeActivitySubcomponent create(WelcomeActivity instance) {
      Preconditions.checkNotNull(instance);
      return new WelcomeActivitySubcomponentImpl(instance);
    }
  }

  private final class LoginActivitySubcomponentFactory implements ActivityModule_Login.LoginActivitySubcomponent.Factory {
    @Override
    public ActivityModule_Login.LoginActivitySubcomponent create(LoginActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LoginActivitySubcomponentImpl(instance);
    }
  }

  private final class RecoverPasswordActivitySubcomponentFactory implements ActivityModule_RecoverPassword.RecoverPasswordActivitySubcomponent.Factory {
    @Override
    public ActivityModule_RecoverPassword.RecoverPasswordActivitySubcomponent create(
        RecoverPasswordActivity instance) {
      Preconditions.checkNotNull(instance);
      return new RecoverPasswordActivitySubcomponentImpl(instance);
    }
  }

  private final class SignupActivitySubcomponentFactory implements ActivityModule_Signup.SignupActivitySubcomponent.Factory {
    @Override
    public ActivityModule_Signup.SignupActivitySubcomponent create(SignupActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SignupActivitySubcomponentImpl(instance);
    }
  }

  private final class SplashActivitySubcomponentFactory implements ActivityModule_HomeActivity.SplashActivitySubcomponent.Factory {
    @Override
    public ActivityModule_HomeActivity.SplashActivitySubcomponent create(SplashActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SplashActivitySubcomponentImpl(instance);
    }
  }

  private final class HomeActivitySubcomponentFactory implements ActivityModule_Home.HomeActivitySubcomponent.Factory {
    @Override
    public ActivityModule_Home.HomeActivitySubcomponent create(HomeActivity instance) {
      Preconditions.checkNotNull(instance);
      return new HomeActivitySubcomponentImpl(instance);
    }
  }

  private final class MapActivitySubcomponentFactory implements ActivityModule_Map.MapActivitySubcomponent.Factory {
    @Override
    public ActivityModule_Map.MapActivitySubcomponent create(MapActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MapActivitySubcomponentImpl(instance);
    }
  }

  private final class TrackDetailsActivitySubcomponentFactory implements ActivityModule_TrackDetail.TrackDetailsActivitySubcomponent.Factory {
    @Override
    public ActivityModule_TrackDetail.TrackDetailsActivitySubcomponent create(
        TrackDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new TrackDetailsActivitySubcomponentImpl(instance);
    }
  }

  private final class DeviceScanningActivitySubcomponentFactory implements ActivityModule_DeviceScanningActivity.DeviceScanningActivitySubcomponent.Factory {
    @Override
    public ActivityModule_DeviceScanningActivity.DeviceScanningActivitySubcomponent create(
        DeviceScanningActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DeviceScanningActivitySubcomponentImpl(instance);
    }
  }

  // Fragment injection pattern shared with Settings, Dashboard, TrackList, Filter and Link: a new
  // ViewModelFactory, then the scoped Navigation, CiceroneFactory and broadcast manager.
  private final class MockFragmentSubcomponentImpl implements FragmentsModule_Mock.MockFragmentSubcomponent {
    private MockFragmentSubcomponentImpl(MockFragment fragment) {
    }

    @Override
    public void inject(MockFragment fragment) {
      injectMockFragment(fragment);
    }

    /**
     * Injects MockFragment with only that base set; it returns the same instance it was given.
     */
    private MockFragment injectMockFragment(MockFragment instance) {
      VMBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      NavigatorFragment_MembersInjector.injectNavigation(instance, DaggerAppComponent.this.navigationProvider.get());
      NavigatorFragment_MembersInjector.injectCicerones(instance, DaggerAppComponent.this.ciceroneFactoryProvider.get());
      NavigatorFragment_MembersInjector.injectLocalBroadcastManager(instance, DaggerAppComponent.this.providesLocalBroadcastManagerProvider.get());
      return instance;
    }
  }

  private final class SettingsFragmentSubcomponentImpl implements FragmentsModule_Settings.SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * Adds the scoped logger and a new TwoNavAnalytics on top of the base fragment set.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      VMBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      NavigatorFragment_MembersInjector.injectNavigation(instance, DaggerAppComponent.this.navigationProvider.get());
      NavigatorFragment_MembersInjector.injectCicerones(instance, DaggerAppComponent.this.ciceroneFactoryProvider.get());
      NavigatorFragment_MembersInjector.injectLocalBroadcastManager(instance, DaggerAppComponent.this.providesLocalBroadcastManagerProvider.get());
      SettingsFragment_MembersInjector.injectLogger(instance, DaggerAppComponent.this.providesLoggerProvider.get());
      SettingsFragment_MembersInjector.injectAnalytics(instance, getTwoNavAnalytics());
      return instance;
    }
  }

  private final class DashboardFragmentSubcomponentImpl implements FragmentsModule_Dashboard.DashboardFragmentSubcomponent {
    private DashboardFragmentSubcomponentImpl(DashboardFragment fragment) {
    }

    @Override
    public void inject(DashboardFragment fragment) {
      injectDashboardFragment(fragment);
    }

    /**
     * Adds the scoped BLE scan manager and a new TwoNavAnalytics on top of the base fragment set.
     */
    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      VMBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      NavigatorFragment_MembersInjector.injectNavigation(instance, DaggerAppComponent.this.navigationProvider.get());
      NavigatorFragment_MembersInjector.injectCicerones(instance, DaggerAppComponent.this.ciceroneFactoryProvider.get());
      NavigatorFragment_MembersInjector.injectLocalBroadcastManager(instance, DaggerAppComponent.this.providesLocalBroadcastManagerProvider.get());
      DashboardFragment_MembersInjector.injectBleManager(instance, DaggerAppComponent.this.providesBleDevicemanagerProvider.get());
      DashboardFragment_MembersInjector.injectAnalytics(instance, getTwoNavAnalytics());
      return instance;
    }
  }

  private final class TrackListFragmentSubcomponentImpl implements FragmentsModule_TrackList.TrackListFragmentSubcomponent {
    private TrackListFragmentSubcomponentImpl(TrackListFragment fragment) {
    }

    @Override
    public void inject(TrackListFragment fragment) {
      injectTrackListFragment(fragment);
    }

    /**
     * Same extras as the dashboard fragment: the shared BLE scan manager and a new
     * TwoNavAnalytics.
     */
    private TrackListFragment injectTrackListFragment(TrackListFragment instance) {
      VMBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      NavigatorFragment_MembersInjector.injectNavigation(instance, DaggerAppComponent.this.navigationProvider.get());
      NavigatorFragment_MembersInjector.injectCicerones(instance, DaggerAppComponent.this.ciceroneFactoryProvider.get());
      NavigatorFragment_MembersInjector.injectLocalBroadcastManager(instance, DaggerAppComponent.this.providesLocalBroadcastManagerProvider.get());
      TrackListFragment_MembersInjector.injectBleManager(instance, DaggerAppComponent.this.providesBleDevicemanagerProvider.get());
      TrackListFragment_MembersInjector.injectAnalytics(instance, getTwoNavAnalytics());
      return instance;
    }
  }

  private final class FilterFragmentSubcomponentImpl implements FragmentsModule_Filter.FilterFragmentSubcomponent {
    private FilterFragmentSubcomponentImpl(FilterFragment fragment) {
    }

    @Override
    public void inject(FilterFragment fragment) {
      injectFilterFragment(fragment);
    }

    /**
     * Only the base fragment set; FilterViewModel reaches its interactors through the view-model
     * map.
     */
    private FilterFragment injectFilterFragment(FilterFragment instance) {
      VMBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      NavigatorFragment_MembersInjector.injectNavigation(instance, DaggerAppComponent.this.navigationProvider.get());
      NavigatorFragment_MembersInjector.injectCicerones(instance, DaggerAppComponent.this.ciceroneFactoryProvider.get());
      NavigatorFragment_MembersInjector.injectLocalBroadcastManager(instance, DaggerAppComponent.this.providesLocalBroadcastManagerProvider.get());
      return instance;
    }
  }

  // Activity injection pattern shared by every activity subcomponent: a new ViewModelFactory, a
  // new fragment injector, Navigation, the NavigatorHolder and the broadcast manager.
  private final class ConnectedServicesActivitySubcomponentImpl implements FragmentsModule_ConnectedServices.ConnectedServicesActivitySubcomponent {
    private ConnectedServicesActivitySubcomponentImpl(ConnectedServicesActivity activity) {
    }

    @Override
    public void inject(ConnectedServicesActivity activity) {
      injectConnectedServicesActivity(activity);
    }

    private ConnectedServicesActivity injectConnectedServicesActivity(
        ConnectedServicesActivity instance) {
      VMBaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      // Gives this activity its own DispatchingAndroidInjector<Fragment> over the shared class
      // map.
      VMBaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      NavigatorActivity_MembersInjector.injectNavigation(instance, DaggerAppComponent.this.navigationProvider.get());
      NavigatorActivity_MembersInjector.injectNavigationHolder(instance, DaggerAppComponent.this.providesNavigatorHolderProvider.get());
      NavigatorActivity_MembersInjector.injectLocalBroadcastManager(instance, DaggerAppComponent.this.providesLocalBroadcastManagerProvider.get());
      return instance;
    }
  }

  private final class TutorialActivitySubcomponentImpl implements FragmentsModule_Tutorial.TutorialActivitySubcomponent {
    private TutorialActivitySubcomponentImpl(TutorialActivity activity) {
    }

    @Override
    public void inject(TutorialActivity activity) {
      injectTutorialActivity(activity);
    }

    /**
     * Only the base activity set.
     */
    private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
      VMBaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      VMBaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      NavigatorActivity_MembersInjector.injectNavigation(instance, DaggerAppComponent.this.navigationProvider.get());
      NavigatorActivity_MembersInjector.injectNavigationHolder(instance, DaggerAppComponent.this.providesNavigatorHolderProvider.get());
      NavigatorActivity_MembersInjector.injectLocalBroadcastManager(instance, DaggerAppComponent.this.providesLocalBroadcastManagerProvider.get());
      return instance;
    }
  }

  private final class AboutActivitySubcomponentImpl implements FragmentsModule_About.AboutActivitySubcomponent {
    private AboutActivitySubcomponentImpl(AboutActivity activity) {
    }

    @Override
    public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    /**
     * Only the base activity set; AboutViewModel comes through the view-model map.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      VMBaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      VMBaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      NavigatorActivity_MembersInjector.injectNavigation(instance, DaggerAppComponent.this.navigationProvider.get());
      NavigatorActivity_MembersInjector.injectNavigationHolder(instance, DaggerAppComponent.this.providesNavigatorHolderProvider.get());
      NavigatorActivity_MembersInjector.injectLocalBroadcastManager(instance, DaggerAppComponent.this.providesLocalBroadcastManagerProvider.get());
      return instance;
    }
  }

  private final class LinkFragmentSubcomponentImpl implements FragmentsModule_Link.LinkFragmentSubcomponent {
    private LinkFragmentSubcomponentImpl(LinkFragment fragment) {
    }

    @Override
    public void inject(LinkFragment fragment) {
      injectLinkFragment(fragment);
    }

    /**
     * Only the base fragment set.
     */
    private LinkFragment injectLinkFragment(LinkFragment instance) {
      VMBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      NavigatorFragment_MembersInjector.injectNavigation(instance, DaggerAppComponent.this.navigationProvider.get());
      NavigatorFragment_MembersInjector.injectCicerones(instance, DaggerAppComponent.this.ciceroneFactoryProvider.get());
      NavigatorFragment_MembersInjector.injectLocalBroadcastManager(instance, DaggerAppComponent.this.providesLocalBroadcastManagerProvider.get());
      return instance;
    }
  }

  // Smaller than the other fragment subcomponents.
  private final class TabFragmentSubcomponentImpl implements FragmentsModule_Tab.TabFragmentSubcomponent {
    private TabFragmentSubcomponentImpl(TabFragment fragment) {
    }

    @Override
    public void inject(TabFragment fragment) {
      injectTabFragment(fragment);
    }

    /**
     * TabFragment gets only the ViewModelFactory and the shared CiceroneFactory, without
     * Navigation or the broadcast manager.
     */
    private TabFragment injectTabFragment(TabFragment instance) {
      VMBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      TabFragment_MembersInjector.injectCiceroneFactory(instance, DaggerAppComponent.this.ciceroneFactoryProvider.get());
      return instance;
    }
  }

  private final class TwoNavSyncServiceSubcomponentImpl implements ServiceModule_SyncService.TwoNavSyncServiceSubcomponent {
    private TwoNavSyncServiceSubcomponentImpl(TwoNavSyncService service) {
    }

    @Override
    public void inject(TwoNavSyncService service) {
      injectTwoNavSyncService(service);
    }

    /**
     * Injects eight scoped members, including the connection-state setter and the BLE analytics.
     * No view-model factory or navigation is involved.
     */
    private TwoNavSyncService injectTwoNavSyncService(TwoNavSyncService instance) {
      TwoNavSyncService_MembersInjector.injectLocalBroadcasManager(instance, DaggerAppComponent.this.providesLocalBroadcastManagerProvider.get());
      TwoNavSyncService_MembersInjector.injectGetDeviceInteractor(instance, DaggerAppComponent.this.providesGetDeviceInteractorProvider.get());
      TwoNavSyncService_MembersInjector.injectBluetoothStatusInteractor(instance, DaggerAppComponent.this.providesbluetoothStatusInteractorProvider.get());
      TwoNavSyncService_MembersInjector.injectBleScanManager(instance, DaggerAppComponent.this.providesBleDevicemanagerProvider.get());
      TwoNavSyncService_MembersInjector.injectSetLastKnownConnectionInteractor(instance, DaggerAppComponent.this.providesPutLastKnownConnectionInteractorProvider.get());
      TwoNavSyncService_MembersInjector.injectLogger(instance, DaggerAppComponent.this.providesLoggerProvider.get());
      TwoNavSyncService_MembersInjector.injectSendSeeMePacketInteractor(instance, DaggerAppComponent.this.provideSendMePacketInteractorProvider.get());
      TwoNavSyncService_MembersInjector.injectBleAnalytics(instance, DaggerAppComponent.this.provideBLEAnalyticsProvider.get());
      return instance;
    }
  }

  private final class TwoNavNotificationInterceptorServiceSubcomponentImpl implements ServiceModule_NotificationService.TwoNavNotificationInterceptorServiceSubcomponent {
    private TwoNavNotificationInterceptorServiceSubcomponentImpl(
        TwoNavNotificationInterceptorService service) {
    }

    @Override
    public void inject(TwoNavNotificationInterceptorService service) {
      injectTwoNavNotificationInterceptorService(service);
    }

    /**
     * Three members: the broadcast manager, the notification-permission reader and the logger.
     */
    private TwoNavNotificationInterceptorService injectTwoNavNotificationInterceptorService(
        TwoNavNotificationInterceptorService instance) {
      TwoNavNotificationInterceptorService_MembersInjector.injectLocalBroadcastManager(instance, DaggerAppComponent.this.providesLocalBroadcastManagerProvider.get());
      TwoNavNotificationInterceptorService_MembersInjector.injectNotificationsPermissionInteractor(instance, DaggerAppComponent.this.providesGetNotificattionCheckInteractorProvider.get());
      TwoNavNotificationInterceptorService_MembersInjector.injectLogger(instance, DaggerAppComponent.this.providesLoggerProvider.get());
      return instance;
    }
  }

  private final class WelcomeActivitySubcomponentImpl implements ActivityModule_Welcome.WelcomeActivitySubcomponent {
    private WelcomeActivitySubcomponentImpl(WelcomeActivity activity) {
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }

    /**
     * Only the base activity set.
     */
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      VMBaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      VMBaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      NavigatorActivity_MembersInjector.injectNavigation(instance, DaggerAppComponent.this.navigationProvider.get());
      NavigatorActivity_MembersInjector.injectNavigationHolder(instance, DaggerAppComponent.this.providesNavigatorHolderProvider.get());
      NavigatorActivity_MembersInjector.injectLocalBroadcastManager(instance, DaggerAppComponent.this.providesLocalBroadcastManagerProvider.get());
      return instance;
    }
  }

  private final class LoginActivitySubcomponentImpl implements ActivityModule_Login.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity activity) {
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Adds the tutorial, pairing and get-device interactors on top of the base activity set.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      VMBaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      VMBaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      NavigatorActivity_MembersInjector.injectNavigation(instance, DaggerAppComponent.this.navigationProvider.get());
      NavigatorActivity_MembersInjector.injectNavigationHolder(instance, DaggerAppComponent.this.providesNavigatorHolderProvider.get());
      NavigatorActivity_MembersInjector.injectLocalBroadcastManager(instance, DaggerAppComponent.this.providesLocalBroadcastManagerProvider.get());
      LoginActivity_MembersInjector.injectShowTutotialInteractor(instance, DaggerAppComponent.this.providesShowTutoailInteractorProvider.get());
      LoginActivity_MembersInjector.injectShowPairingScreenInteractor(instance, DaggerAppComponent.this.providesShowPairingInteractorProvider.get());
      LoginActivity_MembersInjector.injectGetDeviceInteractor(instance, DaggerAppComponent.this.providesGetDeviceInteractorProvider.get());
      return instance;
    }
  }

  private final class RecoverPasswordActivitySubcomponentImpl implements ActivityModule_RecoverPassword.RecoverPasswordActivitySubcomponent {
    private RecoverPasswordActivitySubcomponentImpl(RecoverPasswordActivity activity) {
    }

    @Override
    public void inject(RecoverPasswordActivity activity) {
      injectRecoverPasswordActivity(activity);
    }

    /**
     * Only the base activity set.
     */
    private RecoverPasswordActivity injectRecoverPasswordActivity(
        RecoverPasswordActivity instance) {
      VMBaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      VMBaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      NavigatorActivity_MembersInjector.injectNavigation(instance, DaggerAppComponent.this.navigationProvider.get());
      NavigatorActivity_MembersInjector.injectNavigationHolder(instance, DaggerAppComponent.this.providesNavigatorHolderProvider.get());
      NavigatorActivity_MembersInjector.injectLocalBroadcastManager(instance, DaggerAppComponent.this.providesLocalBroadcastManagerProvider.get());
      return instance;
    }
  }

  private final class SignupActivitySubcomponentImpl implements ActivityModule_Signup.SignupActivitySubcomponent {
    private SignupActivitySubcomponentImpl(SignupActivity activity) {
    }

    @Override
    public void inject(SignupActivity activity) {
      injectSignupActivity(activity);
    }

    /**
     * Same extras as the login activity: the tutorial, pairing and get-device interactors.
     */
    private SignupActivity injectSignupActivity(SignupActivity instance) {
      VMBaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      VMBaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      NavigatorActivity_MembersInjector.injectNavigation(instance, DaggerAppComponent.this.navigationProvider.get());
      NavigatorActivity_MembersInjector.injectNavigationHolder(instance, DaggerAppComponent.this.providesNavigatorHolderProvider.get());
      NavigatorActivity_MembersInjector.injectLocalBroadcastManager(instance, DaggerAppComponent.this.providesLocalBroadcastManagerProvider.get());
      SignupActivity_MembersInjector.injectShowTutotialInteractor(instance, DaggerAppComponent.this.providesShowTutoailInteractorProvider.get());
      SignupActivity_MembersInjector.injectShowPairingScreenInteractor(instance, DaggerAppComponent.this.providesShowPairingInteractorProvider.get());
      SignupActivity_MembersInjector.injectGetDeviceInteractor(instance, DaggerAppComponent.this.providesGetDeviceInteractorProvider.get());
      return instance;
    }
  }

  private final class SplashActivitySubcomponentImpl implements ActivityModule_HomeActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity activity) {
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Only the base activity set.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      VMBaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      VMBaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      NavigatorActivity_MembersInjector.injectNavigation(instance, DaggerAppComponent.this.navigationProvider.get());
      NavigatorActivity_MembersInjector.injectNavigationHolder(instance, DaggerAppComponent.this.providesNavigatorHolderProvider.get());
      NavigatorActivity_MembersInjector.injectLocalBroadcastManager(instance, DaggerAppComponent.this.providesLocalBroadcastManagerProvider.get());
      return instance;
    }
  }

  private final class HomeActivitySubcomponentImpl implements ActivityModule_Home.HomeActivitySubcomponent {
    private HomeActivitySubcomponentImpl(HomeActivity activity) {
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * Only the base activity set.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      VMBaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      VMBaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      NavigatorActivity_MembersInjector.injectNavigation(instance, DaggerAppComponent.this.navigationProvider.get());
      NavigatorActivity_MembersInjector.injectNavigationHolder(instance, DaggerAppComponent.this.providesNavigatorHolderProvider.get());
      NavigatorActivity_MembersInjector.injectLocalBroadcastManager(instance, DaggerAppComponent.this.providesLocalBroadcastManagerProvider.get());
      return instance;
    }
  }

  private final class MapActivitySubcomponentImpl implements ActivityModule_Map.MapActivitySubcomponent {
    private MapActivitySubcomponentImpl(MapActivity activity) {
    }

    @Override
    public void inject(MapActivity activity) {
      injectMapActivity(activity);
    }

    /**
     * Only the base activity set.
     */
    private MapActivity injectMapActivity(MapActivity instance) {
      VMBaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      VMBaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      NavigatorActivity_MembersInjector.injectNavigation(instance, DaggerAppComponent.this.navigationProvider.get());
      NavigatorActivity_MembersInjector.injectNavigationHolder(instance, DaggerAppComponent.this.providesNavigatorHolderProvider.get());
      NavigatorActivity_MembersInjector.injectLocalBroadcastManager(instance, DaggerAppComponent.this.providesLocalBroadcastManagerProvider.get());
      return instance;
    }
  }

  private final class TrackDetailsActivitySubcomponentImpl implements ActivityModule_TrackDetail.TrackDetailsActivitySubcomponent {
    private TrackDetailsActivitySubcomponentImpl(TrackDetailsActivity activity) {
    }

    @Override
    public void inject(TrackDetailsActivity activity) {
      injectTrackDetailsActivity(activity);
    }

    /**
     * Adds the shared BLE scan manager on top of the base activity set.
     */
    private TrackDetailsActivity injectTrackDetailsActivity(TrackDetailsActivity instance) {
      VMBaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      VMBaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      NavigatorActivity_MembersInjector.injectNavigation(instance, DaggerAppComponent.this.navigationProvider.get());
      NavigatorActivity_MembersInjector.injectNavigationHolder(instance, DaggerAppComponent.this.providesNavigatorHolderProvider.get());
      NavigatorActivity_MembersInjector.injectLocalBroadcastManager(instance, DaggerAppComponent.this.providesLocalBroadcastManagerProvider.get());
      TrackDetailsActivity_MembersInjector.injectBleManager(instance, DaggerAppComponent.this.providesBleDevicemanagerProvider.get());
      return instance;
    }
  }

  private final class DeviceScanningActivitySubcomponentImpl implements ActivityModule_DeviceScanningActivity.DeviceScanningActivitySubcomponent {
    private DeviceScanningActivitySubcomponentImpl(DeviceScanningActivity activity) {
    }

    @Override
    public void inject(DeviceScanningActivity activity) {
      injectDeviceScanningActivity(activity);
    }

    /**
     * Adds the BLE scan manager, the Bluetooth manager, the logger and a new TwoNavAnalytics on
     * top of the base activity set.
     */
    private DeviceScanningActivity injectDeviceScanningActivity(DeviceScanningActivity instance) {
      VMBaseActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      VMBaseActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      NavigatorActivity_MembersInjector.injectNavigation(instance, DaggerAppComponent.this.navigationProvider.get());
      NavigatorActivity_MembersInjector.injectNavigationHolder(instance, DaggerAppComponent.this.providesNavigatorHolderProvider.get());
      NavigatorActivity_MembersInjector.injectLocalBroadcastManager(instance, DaggerAppComponent.this.providesLocalBroadcastManagerProvider.get());
      DeviceScanningActivity_MembersInjector.injectBleManager(instance, DaggerAppComponent.this.providesBleDevicemanagerProvider.get());
      DeviceScanningActivity_MembersInjector.injectBluetoothManager(instance, DaggerAppComponent.this.providesBluethoothManagerProvider.get());
      DeviceScanningActivity_MembersInjector.injectLogger(instance, DaggerAppComponent.this.providesLoggerProvider.get());
      DeviceScanningActivity_MembersInjector.injectAnalytics(instance, getTwoNavAnalytics());
      return instance;
    }
  }
}
