package com.zensavo.moduser.api.user.repository.datasource.remote

import android.util.Base64
import com.google.gson.Gson
import com.zensavo.moduser.api.exception.GSUserMissingIdException
import com.zensavo.moduser.api.exception.HttpCallFailureException
import com.zensavo.moduser.api.user.UserMutableGateway
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpProfileFormData
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData
import io.reactivex.subjects.BehaviorSubject
import java.lang.reflect.Proxy
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profile form (personal information) read and written through the user's remote data
 * source; the HTTP answers come from an interceptor on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class UserRemoteDataSourceImplTest {

    private val requests = mutableListOf<Request>()
    private var answer: Pair<Int, String> = 200 to "{}"

    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        requests += chain.request()
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
            .code(answer.first).message("answer")
            .body(answer.second.toResponseBody("application/json".toMediaType())).build()
    }.build()

    /** Every stream of the gateway is a BehaviorSubject, looked up by its getter's name. */
    private val streams = mutableMapOf<String, BehaviorSubject<Any>>()
    private val gateway = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(UserMutableGateway::class.java)
    ) { _, method, _ -> streams.getOrPut(method.name) { BehaviorSubject.create() } } as UserMutableGateway

    private fun idToken(payload: String): String {
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        return "e30." + Base64.encodeToString(payload.toByteArray(), flags) + ".sig"
    }

    private fun dataSource(idToken: String): UserRemoteDataSource {
        gateway.profileFormDataUpdates.onNext(client)
        gateway.preferredUnit.onNext("http://127.0.0.1/api/")
        gateway.zipCode.onNext(idToken)
        return UserRemoteDataSourceImpl(gateway, Gson())
    }

    @Test
    fun profileFormIsReadAndSavedUnderTheUsersSfdcId() {
        val source = dataSource(idToken("""{"custom_attributes":{"sfdcId":"0015X"}}"""))

        answer = 200 to """{"firstName":"Ann","householdMembers":3}"""
        val read = source.getSfdcFormData().blockingGet()
        assertEquals(DcpProfileFormData(firstName = "Ann", householdMembers = 3), read)
        assertTrue(requests.last().url.encodedPath.endsWith("/ucr/v1/profiles/0015X"))

        answer = 204 to ""
        source.updateProfileFromForm(ProfileFormData("Ann", "Lee", "annl", "1990-04-21", "female", 3))
            .blockingAwait()
        val put = requests.last()
        assertEquals("PUT", put.method)
        val body = Buffer().also { put.body!!.writeTo(it) }.readUtf8()
        assertTrue(body, body.contains("\"lastName\":\"Lee\"") && body.contains("\"householdMembers\":3"))
    }

    @Test
    fun tokenWithoutSfdcIdFailsBeforeAnyRequest() {
        val source = dataSource(idToken("""{"custom_attributes":{}}"""))
        val error = source.getSfdcFormData().test().await().errors().single()
        assertTrue(error.toString(), error is GSUserMissingIdException)
        assertTrue(requests.isEmpty())
    }

    @Test
    fun httpErrorIsWrappedAsCallFailure() {
        val source = dataSource(idToken("""{"custom_attributes":{"sfdcId":"0015X"}}"""))
        answer = 500 to """{"code":"boom"}"""
        val error = source.getSfdcFormData().test().await().errors().single()
        assertTrue(error.toString(), error is HttpCallFailureException)
    }

    @Test
    fun callFailureStillCarriesTheServersErrorBody() {
        val source = dataSource(idToken("""{"custom_attributes":{"sfdcId":"0015X"}}"""))
        answer = 400 to """{"errorCode":"1202","message":"This field is mandatory"}"""
        val error = source.getSfdcFormData().test().await().errors().single() as HttpCallFailureException
        assertEquals(answer.second, error.httpException.response()!!.errorBody()!!.string())
    }
}
