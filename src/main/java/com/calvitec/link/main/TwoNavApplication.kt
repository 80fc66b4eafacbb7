/*
 * Application class that builds the Dagger graph and starts app-wide services when the process
 * starts. DaggerAppComponent receives this instance, injects the WorkerFactory, fragment injector
 * and Logger fields, and serves as the root AndroidInjector. onCreate then runs, in this order,
 * Stetho, the library's initInjection, the notification channel setup and WorkManager setup.
 */
package com.calvitec.link.main

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import com.calvitec.link.main.di.DaggerAppComponent
import com.facebook.stetho.Stetho
import com.zalrivex.harmony.kotlin.android.di.initInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerApplication
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject
import logger.Logger

class TwoNavApplication : DaggerApplication(), HasSupportFragmentInjector {

    private val TAG = TwoNavApplication::class.java.simpleName

    @Inject
    lateinit var workerFactory: WorkerFactory

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var logger: Logger

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    /**
     * DaggerApplication calls this during super.onCreate(). The same instance is bound as
     * Application for modules such as AndroidModule, and is seeded through create() for field
     * injection.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.builder()
            .application(this)
            .create(this)

    override fun onCreate() {
        // Must stay first: injection happens here, so workerFactory is set before initworkManager
        // reads it.
        super.onCreate()
        Stetho.initializeWithDefaults(applicationContext)

        initInjection(this)

        createNotificationChannel()

        initworkManager()
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only on API 26+. Posted notifications must use this exact channel ID. Creating an
            // existing channel again does not duplicate it.
            val channel = NotificationChannel(
                "FileReceiverHandlerChannel",
                "FileReceiverHandlerChannel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = ""
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun initworkManager() {
        val configuration = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

        // A custom configuration lets workers be built by the injected factory instead of the
        // default reflective one.
        WorkManager.initialize(this, configuration)
    }
}
