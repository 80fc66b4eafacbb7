/*
 * Creates one Cicerone and exposes its Router and NavigatorHolder as singletons. Commands sent
 * through the Router reach whichever navigator is currently set on that holder.
 */
package com.calvitec.link.main.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

@Module
class NavigationModule {

    @Provides
    @Singleton
    fun providesCicerone(): Cicerone<Router> = Cicerone.create()

    @Provides
    @Singleton
    fun providesRouter(cicerone: Cicerone<Router>): Router = cicerone.router

    @Provides
    @Singleton
    fun providesNavigatorHolder(cicerone: Cicerone<Router>): NavigatorHolder = cicerone.navigatorHolder
}
