/*
 * Binds Application as Context, so requests for Context, such as BluetoothModule's, receive the
 * application.
 */
package com.calvitec.link.main.di

import android.app.Application
import android.content.Context
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class AppMpdule {

    @Binds
    @Singleton
    abstract fun providesContext(application: Application): Context
}
