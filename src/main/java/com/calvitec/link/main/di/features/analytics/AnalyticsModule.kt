/*
 * Binds the app's TwoNavAnalytics singleton as the BLEAnalytics implementation, so BLE code
 * reports its events through the app's analytics.
 */
package com.calvitec.link.main.di.features.analytics

import com.calvitec.link.main.features.analytics.TwoNavAnalytics
import com.zalrivex.ble.analytics.BLEAnalytics
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AnalyticsModule {

    @Provides
    @Singleton
    fun provideBLEAnalytics(twoNavAnalytics: TwoNavAnalytics): BLEAnalytics = twoNavAnalytics
}
