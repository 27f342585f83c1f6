package cc.branerex.robartsdk2

import cc.branerex.robartsdk2.retrofit.RobRestServices
import cc.branerex.robartsdk2.retrofit.adapters.RxErrorHandlingCallAdapterFactory
import cc.branerex.robartsdk2.retrofit.exception.RetrofitException
import cc.branerex.robartsdk2.retrofit.interceptors.AuthorizationInterceptor
import cc.branerex.robartsdk2.retrofit.response.RobErrorResponse
import cc.branerex.robartsdk2.utils.CredentialsTranslator
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The IoT relay service as the SDK builds it: credentials go out as Basic auth, and a failed call
 * arrives as a RetrofitException that still holds the relay's answer.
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

    @Test
    fun failedCallKeepsTheRelayAnswer() {
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"error_code":17,"error_message":"bad robot"}"""))
        val error = service().getPairedRobots().test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors().single()
        assertTrue(error is RetrofitException)
        val failure = error as RetrofitException
        assertEquals(400, failure.response!!.code())
        val body = failure.retrofit.responseBodyConverter<RobErrorResponse>(RobErrorResponse::class.java, arrayOf())
            .convert(failure.response.errorBody()!!)!!
        assertEquals("bad robot", body.errorMessage)
    }
}
