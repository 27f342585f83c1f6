package com.zensavo.modcore.service

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.zensavo.modcore.service.core.domain.GSDomain
import com.zensavo.modcore.service.core.domain.GSDomainService
import com.zensavo.modcore.service.core.domain.GSMutableDomainService
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.modcore.service.core.locale.GSLocaleConfiguration
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.service.core.locale.GSLocaleServiceImpl
import com.zensavo.modcore.service.core.startup.GSStartupService
import com.orhanobut.hawk.Hawk
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreServicesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    // Hawk is static: each test starts from a new, empty store.
    @Before
    fun setUp() {
        if (Hawk.isBuilt()) Hawk.destroy()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theStartupServiceTellsTheFirstLaunchFromTheNextOnes() {
        initializeCoreServices(context)
        assertTrue(GlobalContext.get().get<GSStartupService>().isFirstStartup)

        // The next launch of the same version
        stopKoin()
        initializeCoreServices(context)
        initializeCoreServices(context)
        val startup = GlobalContext.get().get<GSStartupService>()
        assertFalse(startup.isFirstStartup)
        assertFalse(startup.isAfterUpdateStartup)
    }

    @Test
    fun theChosenLocaleIsKeptAndAnnouncedAndTheDomainServiceIsShared() {
        initializeCoreServices(context)
        val localeService = GlobalContext.get().get<GSLocaleService>()
        val announced = localeService.observeLocaleConfiguration().test()

        localeService.setLocaleConfiguration(GSLocaleConfiguration("fr", "GS_FR", "FR"))
        // The same configuration found again is not announced twice.
        localeService.updateLocaleConfiguration(GSLocaleConfiguration("fr", "GS_FR", "FR"))

        announced.assertValues(GSLocaleConfiguration("fr", "GS_FR", "FR"))
        val reopened = GSLocaleServiceImpl(context)
        assertEquals("fr", reopened.language)
        assertEquals("GS_FR", reopened.market)
        assertEquals("fr_FR", reopened.localeCode)

        GlobalContext.get().get<GSMutableDomainService>().setDomain(GSDomain("robot", 1))
        assertSame(GlobalContext.get().get<GSMutableDomainService>(), GlobalContext.get().get<GSDomainService>())
        assertEquals("robot", GlobalContext.get().get<GSDomainService>().currentDomainId)
    }
}
