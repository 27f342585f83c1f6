package com.zensavo.dralalor.debug.page.analytics

import com.zensavo.dralalor.idleUntil
import android.content.Context
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.debug.page.analytics.data.GetDebugAnalyticsUseCaseImpl
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.FenlaVelModuleConfig
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsDebugFragmentTest {

    @After
    fun tearDown() {
        Hawk.deleteAll()
        stopKoin()
    }

    /** The page lists the tracking configuration; its switches show and set the module's test mode and inspector. */
    @Test
    fun thePageListsTheTrackingConfigurationAndItsSwitchesSetIt() {
        val context: Context = ApplicationProvider.getApplicationContext()
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            viewModel { AnalyticsDebugViewModel(GetDebugAnalyticsUseCaseImpl(get(), get())) }
        }, fenlaVelPrefHelperModule, fenlaVelModule))
        val fenlaVel = GlobalContext.get().get<FenlaVelApi>()
        fenlaVel.init(FenlaVelModuleConfig.Builder("ssid-1", "prod", "fr", "fr", "fr_FR", "3").build().apply { chuckEnable = true })

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, AnalyticsDebugFragment.newInstance()).commitNow()

        val list = host.findViewById<RecyclerView>(R.id.rv_generic_list)
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1000, 4000); list.adapter!!.itemCount == 9 }
        val debugMode = host.findViewById<SwitchCompat>(R.id.sw_kibana_debug_mode)
        val inspector = host.findViewById<SwitchCompat>(R.id.sw_chuck_inspector_debug_mode)
        assertFalse(debugMode.isChecked)
        assertTrue(inspector.isChecked)

        debugMode.isChecked = true
        inspector.isChecked = false
        assertTrue(fenlaVel.moduleConfig.testMode)
        assertEquals(false, fenlaVel.moduleConfig.chuckEnable)
    }
}
