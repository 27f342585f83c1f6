package com.zensavo.dralalor.checkcheckmenu.page.analytics

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.checkcheckmenu.page.analytics.data.GetCheckCheckMenuAnalyticsUseCaseImpl
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.FenlaVelModuleConfig
import com.zensavo.moddatatracking.api.utils.FenlaVelPrefHelper
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsCheckCheckMenuViewModelTest {

    @After
    fun tearDown() {
        Hawk.deleteAll()
        stopKoin()
    }

    /** The analytics page lists the tracking module's configuration on Start, one row per value. */
    @Test
    fun startListsTheTrackingConfiguration() {
        val context: Context = ApplicationProvider.getApplicationContext()
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        loadKoinModules(listOf(module { single<IAutoBus<BusPacket>> { AutoBus() } }, fenlaVelPrefHelperModule, fenlaVelModule))
        val fenlaVel = GlobalContext.get().get<FenlaVelApi>()
        fenlaVel.init(FenlaVelModuleConfig.Builder("ssid-1", "prod", "fr", "fr", "fr_FR", "3").build())
        val viewModel = AnalyticsCheckCheckMenuViewModel(GetCheckCheckMenuAnalyticsUseCaseImpl(fenlaVel, GlobalContext.get().get<FenlaVelPrefHelper>()))

        viewModel.onLifecycleEvent(MviLifecycleEvent.Start)

        val rows = viewModel.stateFlow.value.items.associate { it.title to it.subtitle }
        assertEquals(9, rows.size)
        assertEquals("prod", rows["Environment"])
        assertEquals("ssid-1", rows["Ssid"])
        assertEquals("false", rows["UserAccept"])
        assertEquals("true", rows["FirebasePerformance"])
    }
}
