package com.zensavo.mod.content

import com.zensavo.dralalor.idleUntil
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.autobus.packet.NetworkPacket
import com.zensavo.autobus.packet.SebEnvPacket
import com.zensavo.dralalor.DralalorApplication
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.pairingoverwifi.PairingResourcesGetter
import com.zensavo.dralalor.stepbystep.usecase.GetStepByStepDataByCodeUseCaseImpl
import com.zensavo.dralalor.utils.module.InitHelper
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.api.ContentModuleConfig
import com.zensavo.mod.content.data.local.ContentLocalDataSource
import com.zensavo.mod.content.data.model.ContentObject
import com.zensavo.mod.content.data.model.ContentRealmString
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.mod.content.di.contentDiModule
import com.zensavo.mod.content.service.LegacyContentService
import com.zensavo.mod.content.service.WebFaqContentService
import com.zensavo.mod.content.ui.contentdetail.ContentDetailActivity
import com.zensavo.mod.content.ui.contentdetail.ContentDetailFragment
import com.zensavo.mod.content.ui.contents.ContentsActivity
import com.zensavo.mod.content.ui.contents.ContentsFragment
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.coroutines.DispatcherProviderImpl
import com.zensavo.modcore.iot.pairing.global.VideoHowToConfiguration
import io.realm.Realm
import io.realm.RealmList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class ContentApiTest {

    @After
    fun tearDown() = stopKoin()

    private fun faq(id: String, type: String, order: Int, vararg appliances: String) = ContentObject().apply {
        this.id = id
        this.title = id
        this.type = type
        this.contentType = ContentType.FAQ.name
        this.order = order
        this.timestamp = System.currentTimeMillis()
        this.appliances = appliances.mapTo(RealmList()) { ContentRealmString().apply { setVal(it) } }
    }

    private fun startContentModule(): ContentApi = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Realm.init(context)
        stopKoin()
        startKoin {
            androidContext(context)
            modules(module {
                single<IAutoBus<BusPacket>> { AutoBus() }
                single<DispatcherProvider> { DispatcherProviderImpl() }
            }, contentDiModule)
        }
        initializeCoreServices(context)
        val api = GlobalContext.get().get<ContentApi>()
        api.initialize(ContentModuleConfig(ContentModuleConfig.ContentBuilder("https://dcp.test", "app", "1", "brand")).apply { version = 3600 })
        // Synced a moment ago: fresh for the configured hour, so no remote call is made
        GlobalContext.get().get<ContentLocalDataSource>().saveContents(linkedMapOf(
            "general" to faq("general", "SECTION_1", 2).apply { body = "<p>Empty the bin after each run</p>" },
            "cleaner" to faq("cleaner", "SECTION_1", 1, "cleaner-1"),
            "mower" to faq("mower", "SECTION_1", 0, "mower-1"),
            "other-section" to faq("other-section", "SECTION_2", 0)
        ))
        api
    }

    /** The environment, HTTP client and locale the content services are reached with: [server]. */
    private fun reachContentsOn(server: MockWebServer) = GlobalContext.get().get<IAutoBus<BusPacket>>().run {
        publish(SebEnvPacket("key", "domain", server.url("/").toString()))
        publish(NetworkPacket(OkHttpClient()))
        publish(LocalePacket("en", "GB", "GB", "test"))
    }

    @Test
    fun faqContentsAreFilteredByApplianceAndSectionForDisplay() = runBlocking {
        val api = startContentModule()
        val service = WebFaqContentService(api)

        val shown = service.getContentsByType(ContentType.FAQ, "SECTION_1", listOf("cleaner-1"))
        assertEquals(listOf("cleaner", "general"), shown.map { it.title })
        // Nothing stands in section 3: the web FAQ service falls back to the first FAQ section
        val fallback = service.getContentsByType(ContentType.WEBVIEW_FAQ, "SECTION_3", listOf("mower-1"))
        assertEquals(listOf("mower", "general"), fallback.map { it.title })
    }

    @Test
    fun aContentDetailOpensFromItsLinkAndShowsTheStoredContent() {
        startContentModule()
        val uri = Uri.parse("aspitefal://app/content_detail?type=FAQ&id=general&title=Help")
        val controller = Robolectric.buildActivity(ContentDetailActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.findFragmentById(com.zensavo.aspitefal.R.id.fl_main_container) as ContentDetailFragment
        val deadline = System.currentTimeMillis() + 5000
        val webView = shadowOf(fragment.webView)
        while (webView.lastLoadDataWithBaseURL == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // The stored body, wrapped in a page that fits images to the screen
        assertTrue(webView.lastLoadDataWithBaseURL.data.contains("<body><p>Empty the bin after each run</p></body>"))
        assertEquals("Help", activity.supportActionBar?.title)
        assertEquals(View.VISIBLE, fragment.webView.visibility)
        assertEquals(View.GONE, fragment.noContentView.visibility)

        // Left and come back to after the content changed: the screen loads it again on resume
        controller.pause()
        runBlocking {
            GlobalContext.get().get<ContentLocalDataSource>().saveContents(linkedMapOf(
                "general" to faq("general", "SECTION_1", 2).apply { body = "<p>Rinse the filter</p>" }))
        }
        controller.resume()
        while (!webView.lastLoadDataWithBaseURL.data.contains("Rinse the filter") && System.currentTimeMillis() < deadline + 5000) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(webView.lastLoadDataWithBaseURL.data.contains("<body><p>Rinse the filter</p></body>"))
    }

    @Test
    fun theContentsListShowsTheApplianceFaqsAndAClickOpensTheContent() {
        startContentModule()
        val uri = Uri.parse("aspitefal://app/contents?type=FAQ&title=Help&APPLIANCE_ID=cleaner-1")
        val controller = Robolectric.buildActivity(ContentsActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.findFragmentById(com.zensavo.aspitefal.R.id.fl_container_list) as ContentsFragment
        val recyclerView = fragment.recyclerView
        val deadline = System.currentTimeMillis() + 5000
        while (recyclerView.childCount < 2 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // The cleaner's first FAQ section, in order, as one section with no header; the mower's entry is left out
        val rows = (0 until recyclerView.childCount).map {
            recyclerView.getChildAt(it).findViewById<android.widget.TextView>(com.zensavo.aspitefal.R.id.tv_menu_item).text.toString()
        }
        assertEquals(listOf("cleaner", "general"), rows)
        assertEquals(View.GONE, fragment.progressBar.visibility)

        // "general" holds no contents of its own: clicking it opens its detail screen
        recyclerView.getChildAt(1).performClick()
        var started: Intent? = null
        while (started == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            started = shadowOf(activity).nextStartedActivity
        }
        assertEquals(ContentDetailActivity::class.java.name, activity.packageManager.resolveActivity(started!!, 0)?.activityInfo?.name)
        assertEquals("general", started.data?.getQueryParameter("id"))

        // Back on the list after the detail covered it, a click still loads and opens its content
        controller.pause().stop().restart().start().resume()
        recyclerView.getChildAt(0).performClick()
        started = null
        while (started == null && System.currentTimeMillis() < deadline + 5000) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            started = shadowOf(activity).nextStartedActivity
        }
        assertEquals("cleaner", started?.data?.getQueryParameter("id"))
    }

    @Test
    fun aFaqSectionOpensOnTheDocumentsSyncedWithinIt() = runBlocking {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.startsWith("/common-api/v2/sync/libraries")) """{"objects":[{"id":"section","type":"SECTION_1",
                    "title":"Cleaning","sonContents":[{"id":"doc-b","type":"DOCUMENT","order":1},{"id":"doc-a","type":"DOCUMENT"}]}]}"""
                else """{"objects":[]}""")
        }
        server.start()
        try {
            val api = startContentModule()
            reachContentsOn(server)
            api.syncFaqs(listOf(ContentType.FAQ))

            // The list's step into a section (ContentsPresenter): the section's son contents, in order
            assertEquals(listOf("doc-a", "doc-b"), LegacyContentService(api).getContents("section", emptyList()).map { it.id })
        } finally {
            server.shutdown()
        }
    }

    /** The app's own configuration of the module (the localized start's step), in the app's sandbox. */
    @Test
    @Config(application = DralalorApplication::class, instrumentedPackages = ["com.zensavo.mod.content"])
    fun contentsSyncedAtTheAppsStartServeTheReadsThatFollowWithoutSyncingAgain() = runBlocking {
        val contentSyncs = AtomicInteger()
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.startsWith("/common-api/v3/sync/contents")) """{"objects":[{"id":"faq","type":"WEBVIEW_FAQ"}]}"""
                    .also { contentSyncs.incrementAndGet() } else """{"objects":[]}""")
        }
        server.start()
        try {
            // The app's local configuration (the splash loads it first), then the localized start's configuration of the modules
            GlobalContext.get().get<AppConfigurationApi>().loadJsonFiles(ApplicationProvider.getApplicationContext()).blockingAwait()
            GlobalContext.get().get<InitHelper>().initialize()
            reachContentsOn(server)
            val api = GlobalContext.get().get<ContentApi>()

            assertEquals(listOf("faq"), api.fetchContentsByType(ContentType.WEBVIEW_FAQ, null, emptyList()).map { it.id })
            // A later read, once the clock has moved on
            val firstRead = System.currentTimeMillis()
            idleUntil(step = {}) { System.currentTimeMillis() > firstRead }
            assertEquals(listOf("faq"), api.fetchContentsByType(ContentType.WEBVIEW_FAQ, null, emptyList()).map { it.id })
            assertEquals(1, contentSyncs.get())
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun aContentTheServiceNoLongerSendsIsGoneAfterTheNextSync() = runBlocking {
        val answers = ArrayDeque(listOf("""[{"id":"old","type":"WEBVIEW_FAQ"},{"id":"kept","type":"WEBVIEW_FAQ"}]""",
            """[{"id":"kept","type":"WEBVIEW_FAQ"}]"""))
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("""{"objects":${answers.removeFirst()}}""")
        }
        server.start()
        try {
            val api = startContentModule()
            reachContentsOn(server)

            // The splash's sync of the web FAQ, twice: the second answer no longer holds "old"
            api.syncFaqs(listOf(ContentType.WEBVIEW_FAQ))
            api.syncFaqs(listOf(ContentType.WEBVIEW_FAQ))
            assertEquals(listOf("kept"), api.fetchContentsByType(ContentType.WEBVIEW_FAQ, null, emptyList()).map { it.id })
            // Contents of the types not synced stay
            assertEquals(listOf("mower", "cleaner", "general"), api.fetchContentsByType(ContentType.FAQ, "SECTION_1", emptyList()).map { it.id })
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun aModelsPairingVideoKeepsTheThumbnailItsSyncedTroubleshootingContentHolds() = runBlocking {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.startsWith("/common-api/v3/sync/contents")) """{"objects":[{"id":"video","type":"TROUBLESHOOTING",
                    "externalLink":"https://videos.test/pairing.mp4","appliances":["model-1"],
                    "resourceMedias":[{"id":"m1","thumbs":"https://videos.test/cover.jpg","isCoverMedia":true}]}]}"""
                else """{"objects":[]}""")
        }
        server.start()
        try {
            // Nothing stored: the first read syncs the contents from the DCP service
            val api = startContentModule().apply { resetAndReconfigure() }
            reachContentsOn(server)

            assertEquals(
                VideoHowToConfiguration.WithVideo("https://videos.test/pairing.mp4", "https://videos.test/cover.jpg"),
                PairingResourcesGetter.getPairingVideoUrl("model-1", api)
            )
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun anAlertsStepByStepHelpThatIsNeitherStoredNorAnsweredWithinTheWaitIsNotFound() = runBlocking {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody("""{"objects":[]}""").setBodyDelay(2, TimeUnit.SECONDS)
        }
        server.start()
        try {
            val api = startContentModule()
            reachContentsOn(server)

            // The service answers after the wait: the alert has no help to show
            assertEquals(null, GetStepByStepDataByCodeUseCaseImpl(api, "domain")("product", "12", "en"))
        } finally {
            server.shutdown()
        }
    }
}
