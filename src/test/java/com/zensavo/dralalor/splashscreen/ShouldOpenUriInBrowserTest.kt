package com.zensavo.dralalor.splashscreen

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.zensavo.autobus.AutoBus
import com.zensavo.dralalor.appconfig.dcp.DcpRemoteConfigurationWrapper
import com.zensavo.dralalor.sfmc.usecase.InitSfmcUseCaseImpl
import com.zensavo.dralalor.sfmc.usecase.SfmcNotificationHandler
import com.zensavo.dralalor.splashscreen.usecase.ShouldOpenUriInBrowserUseCaseImpl
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The splash opens a link in the browser only when it is a web URL of a host the app does not handle.
@RunWith(RobolectricTestRunner::class)
class ShouldOpenUriInBrowserTest {

    private val useCase = ShouldOpenUriInBrowserUseCaseImpl(ApplicationProvider.getApplicationContext<android.content.Context>().resources)

    @Test
    fun outsideWebLinkOpensInBrowser_appHostsAndSchemeStayInApp() {
        assertTrue(useCase.shouldOpenUri(Uri.parse("https://example.org/offers")))
        assertFalse(useCase.shouldOpenUri(Uri.parse("https://deeplink-host/home")))
        assertFalse(useCase.shouldOpenUri(Uri.parse("https://kochava-dynlink/abc")))
        assertFalse(useCase.shouldOpenUri(Uri.parse("aspitefal://app/home")))
    }

    // The link of an in-app marketing message (a view intent the marketing SDK starts) reaches the splash
    @Test
    fun inAppMessageLinkToAnAppHostOpensTheSplash() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DcpRemoteConfigurationWrapper::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name) } as DcpRemoteConfigurationWrapper
        val collector = object : GSEventCollector() {
            override fun track(eventToTrack: GSEvent) = Unit
            override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) = Unit
        }
        val click = SfmcNotificationHandler(InitSfmcUseCaseImpl(context, AutoBus(), config, collector))
            .handleUrl(context, "https://deeplink-host/dralalor/history", "message")
        val opened = context.packageManager.resolveActivity(shadowOf(click).savedIntent, 0)
        assertEquals(SplashscreenActivity::class.java.name, opened?.activityInfo?.name)
    }
}
