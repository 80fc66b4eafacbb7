/*
 * Fetches the user dashboard from a remote service for a filter query. It then stamps the result
 * with the default cache expiry and the current time. Only DashboardFilterQuery is accepted, and
 * any other query throws QueryNotSupportedException. getAll always throws NotImplementedError.
 */
package com.calvitec.link.main.features.dashboard.datasource

import com.calvitec.link.main.features.common.data.CacheExpireTime
import com.calvitec.link.main.features.dashboard.DashboardService
import com.calvitec.link.main.features.dashboard.entity.DashboardEntity
import com.calvitec.link.main.features.track.query.DashboardFilterQuery
import com.zalrivex.harmony.kotlin.core.ext.formatedDateText
import com.zalrivex.harmony.kotlin.core.repository.datasource.GetDataSource
import com.zalrivex.harmony.kotlin.core.repository.error.QueryNotSupportedException
import com.zalrivex.harmony.kotlin.core.repository.query.Query
import java.util.Date
import javax.inject.Inject

class DashboardNetworkDataSource @Inject constructor(
    private val dashboardService: DashboardService
) : GetDataSource<DashboardEntity> {


    override suspend fun get(query: Query): DashboardEntity {
        return (
            when (query) {
                is DashboardFilterQuery -> {
                    val c = query.category?.id
                    // A missing category or selection passes null. Dates go out as yyyy-MM-dd, and
                    // range() is evaluated separately for the start and the end.
                    val f = query.calendarSelection?.range()?.start?.formatedDateText("yyyy-MM-dd")
                    val t = query.calendarSelection?.range()?.endInclusive?.formatedDateText("yyyy-MM-dd")
                    // Sets the expiry and the fetch time on the returned entity before handing it
                    // back.
                    return dashboardService.getUserDashboard(c, f, t).apply {
                        expiryTime = CacheExpireTime.DEFAULT
                        lastUpdate = Date()
                    }
                }
                else -> throw QueryNotSupportedException()
            }
            )
    }

    override suspend fun getAll(query: Query): List<DashboardEntity> {
        throw NotImplementedError()
    }
}
