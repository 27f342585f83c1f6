package com.zensavo.dralalor.voiceassistant

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.service.core.RetrofitServiceInitializer
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.user.datasource.AspiUserRemoteDataSource
import com.zensavo.dralalor.user.datasource.ProductUpdateFunction
import com.zensavo.dralalor.voiceassistant.sync.SyncVoiceAssistantsUseCase
import com.zensavo.dralalor.voiceassistant.googlehome.sync.repository.GoogleHomeSyncRepositoryImpl
import com.zensavo.dralalor.voiceassistant.googlehome.sync.repository.datasource.remote.GoogleHomeSyncRemoteDataSourceImpl
import com.zensavo.dralalor.voiceassistant.sync.SyncVoiceAssistantsUseCaseImpl
import com.zensavo.moduser.api.product.repository.ProductRepository
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import io.reactivex.Completable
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

    /** A renamed robot is saved under its new name, then the voice assistants are synced, so they know it by that name. */
    @Test
    fun renamingTheRobotSyncsTheVoiceAssistantsOnceSaved() {
        GSGenericPrefHelper.prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("rename-test", Context.MODE_PRIVATE)
        val calls = mutableListOf<String>()
        @Suppress("UNCHECKED_CAST")
        fun <T> answering(type: Class<T>, vararg answers: Pair<String, Any>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            calls += method.name
            answers.toMap()[method.name] ?: throw UnsupportedOperationException(method.name)
        } as T
        val dataSource = AspiUserRemoteDataSource(
            answering(UserApi::class.java, "clearCachedProfile" to Completable.complete()),
            answering(ProductRepository::class.java, "updateProduct" to Completable.fromAction { calls += "saved" }),
            answering(IotAppliancesManager::class.java, "recordProduct" to Completable.complete(), "getAppliances" to emptyList<Any>()),
            answering(AppConfigurationApi::class.java),
            object : SyncVoiceAssistantsUseCase { override fun invoke() { calls += "sync" } },
        )

        // The step the appliance edition's renameProduct hands the user's product to
        ProductUpdateFunction(dataSource, "Kitchen robot").invoke(Product()).blockingAwait()

        assertEquals(listOf("updateProduct", "recordProduct", "clearCachedProfile", "saved", "getAppliances", "sync"), calls)
    }
}
