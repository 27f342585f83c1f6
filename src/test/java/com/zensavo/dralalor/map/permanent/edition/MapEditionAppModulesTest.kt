package com.zensavo.dralalor.map.permanent.edition

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.zensavo.dralalor.DralalorApplication
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionViewModel
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreViewModel
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app as it starts (its Application loads the Koin modules), in a sandbox of its own as AppStartTest's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DralalorApplication::class, instrumentedPackages = ["com.zensavo.dralalor.map.permanent.edition.MapEditionAppModulesTest"])
class MapEditionAppModulesTest {

    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun tearDown() {
        FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).forEach { it.delete() }
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        stopKoin()
    }

    /** The map edition screens ask Koin for their view models: the app's own modules build them, tooltip filter included. */
    @Test
    fun theAppsModulesBuildTheMapEditionViewModels() {
        val koin = GlobalContext.get()
        assertNotNull(koin.get<PermanentMapEditionViewModel>())
        assertNotNull(koin.get<PermanentMapEditionPostExploreViewModel>())
    }
}
