package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase

import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GetAlexaAppToAppLinkingIntentUseCaseImplTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    private val appConfigurationApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigurationApi::class.java)) { _, method, _ ->
        when (method.name) {
            "isEnabled" -> true
            "getClientId" -> "client-1"
            else -> null
        }
    } as AppConfigurationApi

    /** Without the Alexa app the Amazon sign-in page opens on the web; with a recent Alexa app, its consent page. */
    @Test
    fun theLinkingIntentOpensAmazonsWebPages() {
        val oauth = GetAlexaAppToAppLinkingIntentUseCaseImpl(context, appConfigurationApi)().data!!
        assertEquals("https://www.amazon.com/ap/oa", "${oauth.scheme}://${oauth.host}${oauth.path}")
        assertEquals("aspitefal://app/alexa", oauth.getQueryParameter("redirect_uri"))

        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.amazon.dee.app"
            longVersionCode = 866607212L
        })
        val consent = GetAlexaAppToAppLinkingIntentUseCaseImpl(context, appConfigurationApi)().data!!
        assertEquals("https://alexa.amazon.com/spa/skill-account-linking-consent", "${consent.scheme}://${consent.host}${consent.path}")
    }
}
