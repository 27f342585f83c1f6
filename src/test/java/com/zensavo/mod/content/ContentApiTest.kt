package com.zensavo.mod.content

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.api.ContentModuleConfig
import com.zensavo.mod.content.data.local.ContentLocalDataSource
import com.zensavo.mod.content.data.model.ContentObject
import com.zensavo.mod.content.data.model.ContentRealmString
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.mod.content.di.contentDiModule
import com.zensavo.mod.content.service.WebFaqContentService
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.coroutines.DispatcherProviderImpl
import io.realm.Realm
import io.realm.RealmList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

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

    @Test
    fun faqContentsAreFilteredByApplianceAndSectionForDisplay() = runBlocking {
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
        val api = GlobalContext.get().get<ContentApi>()
        api.initialize(ContentModuleConfig(ContentModuleConfig.ContentBuilder("https://dcp.test", "app", "1", "brand")).apply { version = 3600 })
        // Synced a moment ago: fresh for the configured hour, so no remote call is made
        GlobalContext.get().get<ContentLocalDataSource>().saveContents(linkedMapOf(
            "general" to faq("general", "SECTION_1", 2),
            "cleaner" to faq("cleaner", "SECTION_1", 1, "cleaner-1"),
            "mower" to faq("mower", "SECTION_1", 0, "mower-1"),
            "other-section" to faq("other-section", "SECTION_2", 0)
        ))
        val service = WebFaqContentService(api)

        val shown = service.getContentsByType(ContentType.FAQ, "SECTION_1", listOf("cleaner-1"))
        assertEquals(listOf("cleaner", "general"), shown.map { it.title })
        // Nothing stands in section 3: the web FAQ service falls back to the first FAQ section
        val fallback = service.getContentsByType(ContentType.WEBVIEW_FAQ, "SECTION_3", listOf("mower-1"))
        assertEquals(listOf("mower", "general"), fallback.map { it.title })
    }
}
