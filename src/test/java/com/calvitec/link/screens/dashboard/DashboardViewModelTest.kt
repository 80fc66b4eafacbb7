package com.calvitec.link.screens.dashboard

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.calvitec.link.main.di.navigation.CiceroneFactory
import com.calvitec.link.main.features.analytics.TwoNavAnalytics
import com.calvitec.link.main.features.dashboard.model.Dashboard
import com.calvitec.link.main.features.dashboard.model.DashboardStatistics
import com.calvitec.link.main.features.files.DownloadFileInteractor
import com.calvitec.link.main.features.files.interactor.FilterInteractor
import com.calvitec.link.main.features.seeme.interactor.GetSeeMeStatusInteractor
import com.calvitec.link.main.features.track.interactor.GetFileDataInteractor
import com.calvitec.link.main.features.track.interactor.GetShareUrlInteractor
import com.calvitec.link.main.features.track.interactor.UploadActivityInteractor
import com.calvitec.link.main.features.track.interactor.UploadRouteInteractor
import com.calvitec.link.main.features.track.model.Activity
import com.calvitec.link.main.features.track.model.Category
import com.calvitec.link.main.features.track.model.Route
import com.calvitec.link.main.navigation.Navigation
import com.calvitec.link.screens.TestLogger
import com.zalrivex.ble.interactor.GetDeviceBondedInteractor
import com.zalrivex.ble.interactor.GetLastKnownConnectionInteractor
import com.zalrivex.ble.interactor.GetPermissionGrantedInteractor
import com.zalrivex.ble.interactor.SendFileOverBTInteractor
import com.zalrivex.harmony.kotlin.android.helpers.LocalizedStrings
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteAllInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.DeleteInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetAllInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.GetInteractor
import com.zalrivex.harmony.kotlin.core.domain.interactor.PutInteractor
import com.zalrivex.harmony.kotlin.core.repository.SingleDataSourceRepository
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.VoidDataSource
import com.zalrivex.harmony.kotlin.core.repository.datasource.toGetRepository
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardViewModelTest {

    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val context: Context = RuntimeEnvironment.getApplication()
    private val running = Category("tracks.common.running", "Running", true)

    private fun <V> none() = SingleDataSourceRepository(VoidDataSource<V>(), VoidDataSource<V>(), VoidDataSource<V>())

    private fun viewModel(dashboard: Dashboard) = DashboardViewModel(
        Navigation(ru.terrakok.cicerone.Router(), CiceroneFactory(), TestLogger),
        GetInteractor(scope, object : GetDataSource<Dashboard> {
            override suspend fun get(query: Query) = dashboard
            override suspend fun getAll(query: Query) = listOf(dashboard)
        }.toGetRepository()),
        FilterInteractor(GetInteractor(scope, none()), scope),
        GetShareUrlInteractor(GetAllInteractor(scope, none()), scope),
        GetDeviceBondedInteractor(GetInteractor(scope, none()), none(), GetPermissionGrantedInteractor(context), scope, TestLogger),
        UploadActivityInteractor(PutInteractor(scope, none()), DeleteAllInteractor(scope, none<Activity>()), scope),
        UploadRouteInteractor(PutInteractor(scope, none()), DeleteAllInteractor(scope, none<Route>()), scope),
        GetFileDataInteractor(DownloadFileInteractor(GetInteractor(scope, none()), GetInteractor(scope, none()),
            GetInteractor(scope, none()), GetInteractor(scope, none())), DeleteInteractor(scope, none<Unit>()), scope),
        LocalizedStrings(context),
        GetLastKnownConnectionInteractor(none(), scope),
        GetSeeMeStatusInteractor(GetInteractor(scope, none()), scope),
        SendFileOverBTInteractor(),
        TestLogger,
        TwoNavAnalytics(context)
    )

    @Test
    fun figuresAndTextsComeFromTheDashboard() {
        val activity = Activity(1, "Morning run", "morning-run", running, null, 120.0, 5400.0, 12.34, Date(0))
        val route = Route(2, "Ridge loop", "ridge-loop", running, null, 450.0, null, 21.06, null)
        val viewModel = viewModel(Dashboard(route, activity, DashboardStatistics(1234.56, 90.0, 456.0, 7.24)))
        runBlocking { viewModel.loadData(false) }
        val state = viewModel.viewState.value!!

        assertEquals("<strong>1234.6</strong><br>km", state.distance)
        assertEquals("<strong>1.5</strong><br>h", state.duration)
        assertEquals("<strong>456.0</strong><br>m", state.ascent)
        assertEquals("<strong>7.2</strong><br>km/h", state.speed)
        assertTrue(state.distanceActive && state.durationActive && state.ascentActive && state.speedActive)
        assertTrue(state.showLastActivity)
        assertEquals(activity.formattedDate(), state.activityDate)
        assertEquals(activity.toString(), state.activityData)
        assertEquals(running, state.activityCategory)
        assertTrue(state.showLastRoute)
        assertEquals("Ridge loop", state.title)
        assertEquals("21.1 km - 450.0 m", state.routeData)
        assertFalse(state.loading || state.pullToRefreshLoading)
    }

    @Test
    fun anEmptyDashboardShowsZerosAndNoTracks() {
        val viewModel = viewModel(Dashboard(null, null, null))
        runBlocking { viewModel.loadData(true) }
        val state = viewModel.viewState.value!!

        assertEquals("<strong>0.0</strong><br>km", state.distance)
        assertFalse(state.distanceActive || state.durationActive || state.ascentActive || state.speedActive)
        assertFalse(state.showLastActivity || state.showLastRoute)
        assertFalse(state.pullToRefreshLoading)
    }
}
