package cc.branerex.robartsdk2

import cc.branerex.robartsdk2.retrofit.RobRestServices
import cc.branerex.robartsdk2.retrofit.adapters.RxErrorHandlingCallAdapterFactory
import cc.branerex.robartsdk2.retrofit.interceptors.AuthorizationInterceptor
import cc.branerex.robartsdk2.utils.CredentialsTranslator
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The IoT relay service as the SDK builds it: credentials go out as Basic auth.
 */
class IotServiceErrorTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    private fun service(): RobRestServices.IotService {
        val auth = AuthorizationInterceptor().apply { credentials = CredentialsTranslator.translate("robot-user", "s3cret") }
        return Retrofit.Builder()
            .baseUrl(server.url("/iot/"))
            .client(OkHttpClient.Builder().addInterceptor(auth).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory())
            .build()
            .create(RobRestServices.IotService::class.java)
    }

    @Test
    fun pairedRobotsAreReadWithCredentials() {
        server.enqueue(MockResponse().setBody("""[{"unique_id":"r1","online":true}]"""))
        val robots = service().getPairedRobots().blockingFirst()
        assertEquals(1, robots.size)
        assertEquals(okhttp3.Credentials.basic("robot-user", "s3cret"), server.takeRequest().getHeader("Authorization"))
    }
}
