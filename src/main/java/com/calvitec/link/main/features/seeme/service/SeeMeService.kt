/*
 * Retrofit endpoint that fetches the current SeeMe status with one suspending GET.
 */
package com.calvitec.link.main.features.seeme.service

import com.calvitec.link.main.features.seeme.entity.SeeMeStatusEntity

import retrofit2.http.GET

interface SeeMeService {

    @GET("seeme")
    suspend fun getStatusSeeMe(): SeeMeStatusEntity
}
