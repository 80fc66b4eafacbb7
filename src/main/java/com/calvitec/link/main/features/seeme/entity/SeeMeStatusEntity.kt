/*
 * Holds a SeeMe status parsed by Gson, with each property bound to a JSON key through
 * SerializedName. lastUpdateDevice reads the last_update key, and expiryTime is passed to the
 * timestamp validation base class rather than stored here.
 */
package com.calvitec.link.main.features.seeme.entity

import com.calvitec.link.main.features.track.entity.CategoryEntity
import com.google.gson.annotations.SerializedName
import com.zalrivex.harmony.kotlin.core.repository.validator.vastra.strategies.timestamp.TimestampValidationStrategyDataSource

class SeeMeStatusEntity(
    @SerializedName("start_date")
    val startDate: Long,
    @SerializedName("last_update")
    val lastUpdateDevice: Long,
    @SerializedName("device")
    val device: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("sport")
    val sport: CategoryEntity?,
    expiryTime: Long
) : TimestampValidationStrategyDataSource(expiryTime = expiryTime)
