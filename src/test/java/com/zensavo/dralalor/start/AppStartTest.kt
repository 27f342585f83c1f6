package com.zensavo.dralalor.start

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.DralalorApplication
import com.zensavo.dralalor.dependencyloader.AbsLoaderService
import com.zensavo.dralalor.dependencyloader.AppDependencyLoader
import com.zensavo.dralalor.splashscreen.SplashscreenActivity
import com.zensavo.moduser.ui.navigation.UserNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The app as the launcher starts it: the Application class, then the splash screen. The start fills process-wide
 * singletons (navigation, logging, modules' statics); its own instrumentation list gives it a sandbox of its own, so
 * the other tests never see them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DralalorApplication::class, instrumentedPackages = ["com.zensavo.dralalor.start"])
class AppStartTest {

    private var splash: ActivityController<SplashscreenActivity>? = null

    @After
    fun tearDown() {
        splash?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @Test
    fun theLauncherStartsTheApp() {
        // The Application started Koin with the app's modules: the start's own services resolve
        val koin = GlobalContext.get()
        koin.get<UserNavigator>()
        val loader = koin.get<AppDependencyLoader>()

        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashscreenActivity::class.java).setup().also { splash = it }.get()
        shadowOf(Looper.getMainLooper()).idle()

        // The splash shows its fragment, whose presenter starts loading the app's configuration
        assertTrue(splash.supportFragmentManager.findFragmentById(R.id.fl_splash_screen_container)!!.isResumed)
        assertEquals(AbsLoaderService.LoadState.LOADING, loader.initLoader.loadState)
    }
}
