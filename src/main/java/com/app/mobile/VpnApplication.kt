/*
 * Starts Koin once the process is up, giving it the application context and appModule, so
 * activities and services can inject their dependencies.
 */
package com.app.mobile

import android.app.Application
import app.di.appModule
import app.network.KoinBootstrap
import org.koin.android.ext.koin.androidContext

/** Starts Koin with the app's module. */
class VpnApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        KoinBootstrap.startKoinApp {
            it.androidContext(this)
            it.modules(appModule)
        }
    }
}
