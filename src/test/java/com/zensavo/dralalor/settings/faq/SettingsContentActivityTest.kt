package com.zensavo.dralalor.settings.faq

import com.zensavo.dralalor.idleUntil
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegateImpl
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.settings.otheractivities.SettingsWebViewDetailActivity
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.data.ContentsRepository
import com.zensavo.mod.content.data.model.ContentObject
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SettingsContentActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        Hawk.deleteAll()
        stopKoin()
    }

    private fun content(id: String, type: String) = ContentObject().apply { this.id = id; this.title = id; this.type = type }

    /** The content module answers the FAQ's first section with a section and a document; the calls it gets are kept. */
    private fun startWith(asked: MutableList<String>) {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("settings-content-test", Context.MODE_PRIVATE)
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        lateinit var contentApi: ContentApi
        contentApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentApi::class.java)) { _, method, args ->
            when (method.name) {
                "getContentsRepository" -> ContentsRepository(contentApi)
                "fetchContentsByType" -> { asked += "${args[0]} ${args[1]}"; listOf(content("Cleaning", "SECTION_1"), content("Manual", "DOCUMENT")) }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as ContentApi
        val appliances = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IotAppliancesManager::class.java)) { _, method, _ ->
            if (method.name == "getCurrentAppliance") null else throw UnsupportedOperationException(method.name)
        } as IotAppliancesManager
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            single<AnalyticsDelegate> { AnalyticsDelegateImpl() }
            single<GSEventCollector> {
                object : GSEventCollector() {
                    override fun track(eventToTrack: GSEvent) {}
                    override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
                }
            }
            single { contentApi }
            single { appliances }
        }, fenlaVelPrefHelperModule, fenlaVelModule))
    }

    /** The FAQ lists the first section's contents; a section opens its children, a document its page. */
    @Test
    fun theFaqListsItsContentsAndOpensThem() {
        val asked = mutableListOf<String>()
        startWith(asked)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SettingsContentActivity.start(host, null, ContentType.FAQ)
        val screen = Robolectric.buildActivity(SettingsContentActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.rv_settings_content)
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1000, 2000); list.childCount == 2 }
        assertEquals(listOf("FAQ SECTION_1"), asked)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Cleaning", "Manual"), rows.map { it.findViewById<TextView>(R.id.tv_item_settings_faq_title).text.toString() })
        assertEquals(View.GONE, screen.findViewById<View>(R.id.pb_settings_content).visibility)

        rows[0].performClick()
        val children = shadowOf(screen).nextStartedActivity
        assertEquals(SettingsContentActivity::class.java.name, children.component!!.className)
        assertEquals("Cleaning", children.getStringExtra(SettingsContentActivity.ARGUMENT_SON_CONTENT_ID))
        rows[1].performClick()
        assertEquals(SettingsWebViewDetailActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
