package com.zensavo.mod_android_sav

import android.content.Context
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zensavo.aspitefal.R
import com.zensavo.mod_android_sav.api.SavApi
import com.zensavo.mod_android_sav.di.savDiModule
import com.zensavo.mod_android_sav.navigation.SavNavigationDictionary
import com.zensavo.mod_android_sav.sync_manager.SyncManager
import com.zensavo.mod_android_sav.view.sav.GSSavActivity
import com.zensavo.mod_android_sav.view.sav.GSSavContract
import com.zensavo.mod_android_sav.view.sav.GSSavPresenter
import com.zensavo.mod_android_sav.view.sav.adapter.data.SavItem
import com.zensavo.mod_android_sav.view.savdetail.GSSavDetailActivity
import com.zensavo.modcore.GSModuleConfig
import com.zensavo.modcore.service.core.domain.GSDomainService
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.modnavigation.service.NavigationManager
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SavSyncTest {

    companion object {
        // One backend for the class: the module builds its service once, on the first base url.
        private val server = MockWebServer().apply { start() }

        @JvmStatic
        @AfterClass
        fun shutDown() = server.shutdown()
    }

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private val contents = """{"objects":[{"id":"w1","brand":"Acme","title":"Warranty","body":"<p>Two years</p>"},
               {"id":"r1","brand":"Acme","title":"Repair","externalLink":"https://example.org/repair"}],"deleted":[]}"""

    private fun startSav(): Context {
        val context: Context = ApplicationProvider.getApplicationContext()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        initializeCoreServices(context)
        Realm.init(context)
        server.enqueue(MockResponse().setBody(contents))
        // As the app configures the module at start: base url, language, market, client id
        SavApi.context = context
        SavApi.config = GSModuleConfig(GSModuleConfig.Builder(server.url("/").toString(), "fr", "FR", "client"))
        SyncManager.appContext = context
        return context
    }

    @Test
    fun aChosenAfterSalesContentOpensInTheDetailScreen() {
        val context = startSav()
        loadKoinModules(savDiModule)
        NavigationManager.init(context.getString(R.string.app_scheme), context.getString(R.string.app_host))
        NavigationManager.getInstance().addDictionary(SavNavigationDictionary(context))

        val list = Robolectric.buildActivity(GSSavActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = list.findViewById<RecyclerView>(R.id.rv_contents)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cvSection).performClick()

        val detail = Robolectric.buildActivity(GSSavDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val page = shadowOf(detail.findViewById<WebView>(R.id.webview_main)).lastLoadDataWithBaseURL?.data.orEmpty()
        assertTrue(page, page.contains("<p>Two years</p>"))
    }

    @Test
    fun theAfterSalesListShowsTheContentsSyncedFromTheBackend() {
        val context = startSav()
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
