package com.zensavo.modlanguageselector

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.modconfiguration.integration.di.configurationApiModule
import com.zensavo.modconfiguration.integration.di.configurationIntegrationModule
import com.zensavo.modconfiguration.integration.di.disabledModule
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modlanguageselector.ui.selection.LanguageSelectionActivity
import com.zensavo.modlanguageselector.ui.selection.LanguageSelectionFragment
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageSelectionTest {

    class NoCollector : GSEventCollector() {
        override fun track(eventToTrack: GSEvent) {}
        override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
    }

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun aChosenRegionIsStoredAndPublishedThenTheScreenReturnsToItsCaller() {
        val context: Context = ApplicationProvider.getApplicationContext()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        Realm.init(context)
        initializeCoreServices(context)
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<GSEventCollector> { NoCollector() }
        }, disabledModule, configurationIntegrationModule, configurationApiModule))
        val published = GlobalContext.get().get<GSLocaleService>().observeLocaleConfiguration().test()

        val activity = Robolectric.buildActivity(LanguageSelectionActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<LanguageSelectionFragment>().single()
        // The stub configuration's markets give one row per locale
        val rows = fragment.adapter.regions
        assertEquals(listOf("fr_FR", "en_GB", "en_IE"), rows.map { "${it.languageCode}_${it.countryCode}" })
        assertEquals("United Kingdom", rows[1].countryName)

        fragment.listView.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()

        val localeService = GlobalContext.get().get<GSLocaleService>()
        assertEquals(listOf("en", "GB", "GS_STUB_GB"), listOf(localeService.getLanguage(), localeService.getRegion(), localeService.getMarket()))
        published.assertValueCount(1)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("EXTRA_IS_LANGUAGE_CHANGED", false))
    }
}
