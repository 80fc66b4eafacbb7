/*
 * Provides the app-wide Logger as a singleton built from the Application, a key string and a false
 * flag. TwoNavApplication receives it through field injection.
 */
package com.calvitec.link.main.di

import android.app.Application
import com.calvitec.link.main.helpers.logger.BugfenderLogger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import logger.Logger

@Module
class LoggerModule {

    @Provides
    @Singleton
    fun providesLogger(application: Application): Logger =
        BugfenderLogger(
            application,
            "YOUR_BUGFENDER_APP_KEY",
            false
        )
}
