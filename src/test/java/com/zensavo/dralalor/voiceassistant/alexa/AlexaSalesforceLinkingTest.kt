package com.zensavo.dralalor.voiceassistant.alexa

import android.net.Uri
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.packet.ProfilePacket
import com.zensavo.autobus.packet.SebEnvPacket
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.remote.AlexaLinkingRemoteDataSourceImpl
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetSalesforceRedirectUriUseCaseImpl
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.integration.UserGatewayMutableImpl
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlexaSalesforceLinkingTest {

    /** Signed in, the Salesforce authorisation url asks a code for the Alexa redirect; the skill is then enabled with both codes at the DCP gateway. */
    @Test
    fun theSalesforceUrlIsBuiltAndTheSkillEnabledAtTheGateway() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"alexaEndpoint":"https://alexa.example/","amazonRefreshToken":"refresh-1","status":true}"""))
        server.start()
        val bus = AutoBus()
        val gateway = UserGatewayMutableImpl(bus)
        // The user API as these classes read it: its gateway
        val userApi = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, method, _ ->
            if (method.name == "getGateway") gateway else throw UnsupportedOperationException(method.name)
        } as UserApi
        val redirectUri = GetSalesforceRedirectUriUseCaseImpl(userApi, "app://host/alexa")
        assertTrue(runCatching { redirectUri().blockingGet() }.exceptionOrNull() is NoSuchElementException)

        bus.publish(ProfilePacket("https://sfdc.example/", "FR", "fr", "client-1", "brand", "perimeter", "v1", "key", "https://apim.example/", "test"))
        bus.publish(SebEnvPacket("api-key", "domain", server.url("/dcp/").toString()))
        gateway.timeZone.timeout(5, TimeUnit.SECONDS).blockingFirst()
        gateway.language.timeout(5, TimeUnit.SECONDS).blockingFirst()
        gateway.saveTokens("access-1", "refresh-1", "e30.e30.signature")

        val url = Uri.parse(redirectUri().blockingGet())
        assertEquals("sfdc.example/services/oauth2/authorize", url.host + url.path)
        assertEquals(listOf("code", "client-1", "app://host/alexa"), listOf("response_type", "client_id", "redirect_uri").map(url::getQueryParameter))

        val answer = AlexaLinkingRemoteDataSourceImpl(userApi, OkHttpClient())
                .exchangeAuthCode("skill-1", "amazon-code", "salesforce-code", "app://host/alexa").blockingGet()
        assertEquals("refresh-1", answer.amazonRefreshToken)
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/alexa-skills/v1/skill-1/enablement", request.path)
        assertEquals("""{"amazonAuthCode":"amazon-code","salesforceAuthCode":"salesforce-code","redirectUri":"app://host/alexa"}""", request.body.readUtf8())
        server.shutdown()
    }
}
