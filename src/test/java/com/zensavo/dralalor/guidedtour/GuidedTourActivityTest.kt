package com.zensavo.dralalor.guidedtour

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.utils.ResourceUtils
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class GuidedTourActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var tour: ActivityController<GuidedTourActivity>? = null

    @After
    fun tearDown() {
        // A live activity would be recreated by a later test's night mode change
        tour?.destroy()
        Hawk.deleteAll()
        stopKoin()
    }

    /** The tour dims the screen behind it with the theme's dark background at 80 %, not plain black. */
    @Test
    fun theTourDimsWithTheThemesDarkBackground() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("guided-tour-test", Context.MODE_PRIVATE)
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
        }, fenlaVelPrefHelperModule, fenlaVelModule))

        val activity = Robolectric.buildActivity(GuidedTourActivity::class.java).also { tour = it }.create().get()
        assertEquals(
            ResourceUtils.applyAlpha(0.8f, context.getColor(R.color.gs_allclad_background_color_dark)),
            (activity.viewBinding.root.background as ColorDrawable).color
        )
    }
}
