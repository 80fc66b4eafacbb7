package com.calvitec.link.main.features.dashboard

import com.calvitec.link.main.features.dashboard.entity.DashboardEntity
import retrofit2.http.GET
import retrofit2.http.Query

interface DashboardService {

    /**
     * Dates are yyyy-MM-dd; a null parameter is left out of the request.
     */
    @GET("dashboard")
    suspend fun getUserDashboard(
            @Query("category") category: String?,
            @Query("start_date") startDate: String?,
            @Query("end_date") endDate: String?
    ): DashboardEntity
}
