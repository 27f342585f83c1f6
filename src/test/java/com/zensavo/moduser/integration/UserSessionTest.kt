package com.zensavo.moduser.integration

import android.app.Application
import android.net.Uri
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.AuthPacket
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.NetworkPacket
import com.zensavo.autobus.packet.ProfilePacket
import com.zensavo.autobus.packet.SebEnvPacket
import com.zensavo.modcore.di.coreModule
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.moduser.api.exception.GSUserNotAuthenticatedException
import com.zensavo.moduser.api.network.interceptor.UserHeaderInterceptor
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.repository.datasource.local.encryption.EncryptionProvider
import com.zensavo.moduser.integration.di.userDiModule
import com.zensavo.moduser.integration.feature.UserProfileStubFeature
import io.realm.Realm
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * The user session through the [UserApi] of the user modules as the application loads them: no
 * profile before a sign-in; after it, the tokens go out on the bus and the profile is read from
 * the SFDC account and the DCP profile (HTTP answers from an interceptor on 127.0.0.1, behind the user header interceptor).
 */
@RunWith(RobolectricTestRunner::class)
class UserSessionTest {

    private val requests = mutableListOf<Request>()

    private val answers = Interceptor { chain ->
        val request = chain.request()
        requests += request
        val body = when {
            request.url.encodedPath.endsWith("/ucr/v1/accounts/0015X") ->
                """{"Id":"0015X","FirstName":"Ada","PersonEmail":"ada@example.org","CreatedDate":"2020-01-01"}"""
            request.url.encodedPath == "/common-api/v4/profiles/me" -> """{"maritalSituation":"single"}"""
            else -> "{}"
        }
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("answer")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }

    private class Collector : GSEventCollector() {
        override fun track(eventToTrack: GSEvent) {}
        override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aSignedInUsersProfileIsFetchedThroughTheUserApi() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Realm.init(app)
        val bus = AutoBus()
        startKoin { androidContext(app) }
        loadKoinModules(listOf(coreModule, module {
            single<IAutoBus<BusPacket>> { bus }
            single<GSEventCollector> { Collector() }
        }))
        UserProfileStubFeature()
        loadKoinModules(userDiModule)
        // The Android keystore is the device's; on the JVM the tokens are kept Base64-encoded.
        loadKoinModules(module {
            single<EncryptionProvider> {
                object : EncryptionProvider {
                    override suspend fun encrypt(plainText: String) = Base64.encodeToString(plainText.toByteArray(), Base64.NO_WRAP)
                    override suspend fun decrypt(encryptedText: String) = String(Base64.decode(encryptedText, Base64.NO_WRAP))
                }
            }
        })
        val api = GlobalContext.get().get<UserApi>()

        api.cachedProfile.test().await().assertError(GSUserNotAuthenticatedException::class.java)

        val auth = bus.listen(AuthPacket::class.java).test()
        bus.publish(ProfilePacket("https://127.0.0.1/sfdc/", "FR", "fr", "rcu-1", "brand", "perimeter", "54.0", "key",
            "https://127.0.0.1/apim/", "test"))
        bus.publish(SebEnvPacket("key", "domain", "https://127.0.0.1/"))
        val headers = GlobalContext.get().get<UserHeaderInterceptor> { parametersOf(emptyList<String>()) }
        bus.publish(NetworkPacket(OkHttpClient.Builder().addInterceptor(headers).addInterceptor(answers).build()))
        val payload = """{"custom_attributes":{"sfdcId":"0015X","rcuClientId":"rcu-1"}}""".toByteArray()
        val idToken = "e30." + Base64.encodeToString(payload, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".sig"
        api.handleSignInSuccess(Uri.parse("app://signin?access_token=A1&id_token=$idToken&refresh_token=R1"))
            .blockingAwait()
        auth.awaitCount(1)
        assertEquals("A1", (auth.values().last() as AuthPacket).accessToken)

        val profile = api.cachedProfile.timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals("Ada", profile.firstName)
        assertEquals("single", profile.maritalSituation)
        assertEquals("rcu-1", requests.first { it.url.encodedPath.endsWith("/0015X") }.url.queryParameter("uuid"))
        // The DCP requests carry the API key of the configuration.
        assertEquals("key", requests.first { it.url.encodedPath == "/common-api/v4/profiles/me" }.header("ApiKey"))
        // A second read within three minutes comes from the cache.
        val calls = requests.size
        assertEquals("ada@example.org", api.cachedProfile.timeout(10, TimeUnit.SECONDS).blockingGet().email)
        assertEquals(calls, requests.size)
    }
}
