package com.calvitec.link.screens.tracklist

import android.app.Application
import android.content.Context
import com.calvitec.link.main.di.navigation.CiceroneFactory
import com.calvitec.link.main.features.analytics.TwoNavAnalytics
import com.calvitec.link.main.features.files.DownloadFileInteractor
import com.calvitec.link.main.features.files.interactor.FilterInteractor
import com.calvitec.link.main.features.refreshscreen.interactor.IsScreenPendingRefreshInteractor
import com.calvitec.link.main.features.track.interactor.DeleteActivityInteractor
import com.calvitec.link.main.features.track.interactor.DeleteRouteInteractor
import com.calvitec.link.main.features.track.interactor.GetDirectoryContentInteractor
import com.calvitec.link.main.features.track.interactor.GetFileDataInteractor
import com.calvitec.link.main.features.track.interactor.GetShareUrlInteractor
import com.calvitec.link.main.features.track.interactor.UploadActivityInteractor
import com.calvitec.link.main.features.track.interactor.UploadRouteInteractor
import com.calvitec.link.main.features.track.model.Activity
import com.calvitec.link.main.features.track.model.Category
import com.calvitec.link.main.features.track.model.DirectoryContent
import com.calvitec.link.main.features.track.model.Route
import com.calvitec.link.main.features.track.query.DirectoryContentQuery
import com.calvitec.link.main.features.track.query.RoutesQuery
import com.calvitec.link.main.navigation.Navigation
import com.calvitec.link.screens.Routes
import com.calvitec.link.screens.TestLogger
import com.zalrivex.ble.interactor.GetDeviceBondedInteractor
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.terrakok.cicerone.Router

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackListViewModelTest {

    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun <V> none() = SingleDataSourceRepository(VoidDataSource<V>(), VoidDataSource<V>(), VoidDataSource<V>())

    /** Folder path and page of every routes request. */
    private val requests = mutableListOf<Pair<List<String>, Int>>()

    /** Each folder has two pages of one route, its id being 10 per folder level plus the page. */
    private val routes = object : GetDataSource<Route> {
        override suspend fun get(query: Query) = throw UnsupportedOperationException()
        override suspend fun getAll(query: Query): List<Route> {
            val routesQuery = query as RoutesQuery
            requests += routesQuery.directoryPath.toList() to routesQuery.page
            val id = routesQuery.directoryPath.size * 10 + routesQuery.page
            return if (routesQuery.page < 2) listOf(Route(id, "Route $id", "route-$id", Category("bike", "Bike", true), null, null, null, null, null)) else emptyList()
        }
    }

    /** The top holds folder "a", which is empty. */
    private val folders = object : GetDataSource<DirectoryContent> {
        override suspend fun get(query: Query) =
            DirectoryContent(if ((query as DirectoryContentQuery).directoryPath.isEmpty()) listOf("a") else emptyList(), 1)
        override suspend fun getAll(query: Query) = listOf(get(query))
    }

    private val download = DownloadFileInteractor(GetInteractor(scope, none()), GetInteractor(scope, none()), GetInteractor(scope, none()), GetInteractor(scope, none()))

    private val viewModel = TrackListViewModel(
        Navigation(Router(), CiceroneFactory(), TestLogger),
        GetAllInteractor(scope, none()),
        GetAllInteractor(scope, routes.toGetRepository()),
        UploadActivityInteractor(PutInteractor(scope, none()), DeleteAllInteractor(scope, none<Activity>()), scope),
        UploadRouteInteractor(PutInteractor(scope, none()), DeleteAllInteractor(scope, none<Route>()), scope),
        DeleteRouteInteractor(DeleteInteractor(scope, none<Unit>()), DeleteAllInteractor(scope, none<Route>()), scope),
        DeleteActivityInteractor(DeleteInteractor(scope, none<Unit>()), DeleteAllInteractor(scope, none<Activity>()), scope),
        download,
        GetShareUrlInteractor(GetAllInteractor(scope, none()), scope),
        FilterInteractor(GetInteractor(scope, none()), scope),
        LocalizedStrings(context),
        GetDirectoryContentInteractor(GetInteractor(scope, folders.toGetRepository()), scope),
        GetFileDataInteractor(download, DeleteInteractor(scope, none<Unit>()), scope),
        GetDeviceBondedInteractor(GetInteractor(scope, none()), none(), GetPermissionGrantedInteractor(context), scope, TestLogger),
        DeleteInteractor(scope, none<Unit>()),
        TestLogger,
        SendFileOverBTInteractor(),
        IsScreenPendingRefreshInteractor(GetInteractor(scope, none()), DeleteInteractor(scope, none<Unit>())),
        TwoNavAnalytics(context)
    )

    private val state get() = viewModel.viewState.value!!

    private fun shown() = Triple(state.trackList.map { it.id }, state.directoryList, state.isRootDirectory)

    @Test
    fun `more pages add up, a folder lists from its first page and backing out lists the top again`() = runBlocking {
        viewModel.firstPageLoad(Routes)
        val firstPage = state.trackList
        viewModel.loadMore()
        assertEquals(Triple(listOf(0, 1), listOf("a"), true), shown())
        // Each state keeps the list it was made with, so the screen can tell what was added.
        assertEquals(listOf(0), firstPage.map { it.id })

        viewModel.goToDirectory("a")
        assertEquals(Triple(listOf(10), emptyList<String>(), false), shown())

        viewModel.backDirectory()
        assertEquals(Triple(listOf(0), listOf("a"), true), shown())
        assertEquals(listOf(emptyList<String>() to 0, emptyList<String>() to 1, listOf("a") to 0, emptyList<String>() to 0), requests)
    }
}
