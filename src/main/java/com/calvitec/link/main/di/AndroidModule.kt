/*
 * Provides Android-level objects derived from the Application: shared preferences and a
 * PendingIntent that launches SplashActivity.
 */
package com.calvitec.link.main.di

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import com.calvitec.link.screens.splash.SplashActivity
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AndroidModule {

    /**
     * A singleton, so every consumer shares one instance. The file name is fixed, and renaming it
     * would orphan previously stored values.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(application: Application): SharedPreferences =
        application.getSharedPreferences("items-preferences", Context.MODE_PRIVATE)

    /**
     * Unscoped, so each injection calls this again. With request code 0 and the same target
     * intent, the system treats the results as one PendingIntent, and FLAG_UPDATE_CURRENT
     * refreshes it.
     */
    @Provides
    fun providesIntentToOpenApp(application: Application): PendingIntent {
        // FLAG_IMMUTABLE exists only from API 23, hence the split. Otherwise both branches build
        // the same intent, which starts SplashActivity in a new, cleared task.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val notifyIntent = Intent(application.applicationContext, SplashActivity::class.java)
            // Set the Activity to start in a new, empty task
            notifyIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Create the PendingIntent
            PendingIntent.getActivity(
                application.applicationContext, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            val notifyIntent = Intent(application.applicationContext, SplashActivity::class.java)
            // Set the Activity to start in a new, empty task
            notifyIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Create the PendingIntent
            PendingIntent.getActivity(
                application.applicationContext, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        return pendingIntent
    }
}
