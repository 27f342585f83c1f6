/*
 * Starts Koin with the application as Android context and the three FenlaVel modules, but only
 * when no Koin context exists yet; if the host already started Koin, this function loads none of
 * these modules.
 */
package com.zensavo.moddatatracking.integration

import android.app.Application
import com.zensavo.modcore.extension.isKoinStarted
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import com.zensavo.moddatatracking.integration.di.legalKoinModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

fun initializeFenlaVel(application: Application) {
    // Koin may already have been started by the host application
    if (!GlobalContext.isKoinStarted()) {
        startKoin {
            androidContext(application)
            modules(fenlaVelModule, fenlaVelPrefHelperModule, legalKoinModule)
        }
    }
}
