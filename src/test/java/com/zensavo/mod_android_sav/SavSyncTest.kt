package com.zensavo.mod_android_sav

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.mod_android_sav.api.SavApi
import com.zensavo.mod_android_sav.sync_manager.SyncManager
import com.zensavo.mod_android_sav.view.sav.GSSavContract
import com.zensavo.mod_android_sav.view.sav.GSSavPresenter
import com.zensavo.mod_android_sav.view.sav.adapter.data.SavItem
import com.zensavo.modcore.GSModuleConfig
import com.zensavo.modcore.service.core.domain.GSDomainService
import com.zensavo.modcore.service.core.initializeCoreServices
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavSyncTest {

    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() {
        server.shutdown()
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun theAfterSalesListShowsTheContentsSyncedFromTheBackend() {
        val context: Context = ApplicationProvider.getApplicationContext()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        initializeCoreServices(context)
        Realm.init(context)
        val contents = """{"objects":[{"id":"w1","brand":"Acme","title":"Warranty","body":"<p>Two years</p>"},
               {"id":"r1","brand":"Acme","title":"Repair","externalLink":"https://example.org/repair"}],"deleted":[]}"""
        server.enqueue(MockResponse().setBody(contents))
        // As the app configures the module at start: base url, language, market, client id
        SavApi.context = context
        SavApi.config = GSModuleConfig(GSModuleConfig.Builder(server.url("/").toString(), "fr", "FR", "client"))
        SyncManager.appContext = context
        val shown = mutableListOf<List<SavItem>>()
        val view = object : GSSavContract.View {
            override fun isAttached() = true
            override fun showSavItems(savItems: ArrayList<SavItem>) {
                shown += savItems.toList()
            }
        }

        val presenter = GSSavPresenter(view, GlobalContext.get().get<GSDomainService>())
        presenter.loadSavObjects()

        val request = server.takeRequest()
        assertEquals("/common-api/v3/sync/contents/0", request.requestUrl!!.encodedPath)
        assertEquals(listOf("AFTER_SALES", "fr", "FR"), listOf("types", "lang", "market").map { request.requestUrl!!.queryParameter(it) })
        assertEquals("client", request.getHeader("client_id"))
        // The stored list first, then the synced one
        assertEquals(listOf("Warranty", "Repair"), shown.last().map { it.title })
        assertEquals("https://example.org/repair", shown.last()[1].externalLink)
        assertEquals("Acme", shown.last()[0].domainName.resolve(context.resources))

        // A later visit syncs the same contents again: each is listed once.
        server.enqueue(MockResponse().setBody(contents))
        context.getSharedPreferences("SavPrefFile", Context.MODE_PRIVATE).edit().remove("SYNC_TIMESTAMP").commit()
        presenter.loadSavObjects()
        assertEquals(listOf("Warranty", "Repair"), shown.last().map { it.title })
    }
}
