package com.zensavo.dralalor.voiceassistant

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.service.core.RetrofitServiceInitializer
import com.zensavo.dralalor.voiceassistant.googlehome.sync.repository.GoogleHomeSyncRepositoryImpl
import com.zensavo.dralalor.voiceassistant.googlehome.sync.repository.datasource.remote.GoogleHomeSyncRemoteDataSourceImpl
import com.zensavo.dralalor.voiceassistant.sync.SyncVoiceAssistantsUseCaseImpl
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoogleHomeSyncTest {

    private fun userApiWith(profile: Profile) = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, method, _ ->
        if (method.name == "getCachedProfile") Single.just(profile) else throw UnsupportedOperationException(method.name)
    } as UserApi

    @Test
    fun theSyncIsSentUnderTheUsersRcuIdAndAProfileWithoutOneFails() {
        val server = MockWebServer().apply { enqueue(MockResponse().setResponseCode(204)) }
        // The sync endpoint setting points at this machine; the client sends it to the test server's port.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(request.newBuilder().url(request.url.newBuilder().host(server.hostName).port(server.port).build()).build())
        }.build()
        val remote = GoogleHomeSyncRemoteDataSourceImpl(ApplicationProvider.getApplicationContext<Context>().resources, client, RetrofitServiceInitializer())

        SyncVoiceAssistantsUseCaseImpl(GoogleHomeSyncRepositoryImpl(userApiWith(Profile(rcuUserId = "rcu-7")), remote)).invoke()

        assertEquals("/sync/rcu-7", server.takeRequest(5, TimeUnit.SECONDS)?.path)
        GoogleHomeSyncRepositoryImpl(userApiWith(Profile()), remote).sync().test().assertError(Throwable::class.java)
        assertEquals(1, server.requestCount)
        server.shutdown()
    }
}
