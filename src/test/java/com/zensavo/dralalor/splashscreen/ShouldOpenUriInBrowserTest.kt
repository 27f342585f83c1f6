package com.zensavo.dralalor.splashscreen

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.splashscreen.usecase.ShouldOpenUriInBrowserUseCaseImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
