package com.zensavo.dralalor.theme

import com.zensavo.dralalor.idleUntil
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.activities.AbsCustomActionBarActivity
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.service.core.brand.GSBrand
import com.zensavo.modcore.service.core.brand.GSBrandConfigurationV2
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.FenlaVelModuleConfig
import com.zensavo.moddatatracking.api.data.local.beans.EventRealm
import com.zensavo.moddatatracking.api.data.mapper.toEventParams
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrandThemedScreenTest {

    /** A screen of the app: hidden bar, its analytics section and element set on creation. */
    class SettingsScreen : AbsCustomActionBarActivity() {
        override fun isActionBarHidden() = true

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setSebAnaSectionLabel("settings")
            setSebAnaElementType("theme_management")
        }
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        // The in-memory Realm and Hawk's store live as long as the process: leave no tracked event
        // nor tracking ids to the next tests.
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.delete(EventRealm::class.java) } }
        Hawk.deleteAll()
        stopKoin()
    }

    @Test
    fun aScreenTakesTheBrandThemeHidesItsBarAndTracksItsPageLoad() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        loadKoinModules(listOf(module { single<IAutoBus<BusPacket>> { AutoBus() } }, fenlaVelPrefHelperModule, fenlaVelModule))
        GlobalContext.get().get<FenlaVelApi>()
            .init(FenlaVelModuleConfig.Builder("ssid-1", "prod", "fr", "fr", "fr_FR", "3").build())
        // The brand published at start: its dark theme
        GlobalContext.get().get<GSBrandService>().updateBrandConfiguration(GSBrandConfigurationV2(object : GSBrand {
            override fun getThemeId() = R.style.SmartForceRowentaDarkTheme
            override fun getLabel() = "Rowenta"
            override fun getAppThemeId() = R.style.SmartForceRowentaDarkTheme
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {}
        }))

        val screen = Robolectric.buildActivity(SettingsScreen::class.java).setup().get()

        assertEquals(Color.WHITE, CharteUtils.resolveThemeAttrData(screen, R.attr.gs_content_color_dark))
        assertFalse(screen.supportActionBar!!.isShowing)
        // Its labels are set on creation, so its start sends its page load
        val event = storedEvents().single()
        assertEquals("MOBILEPAGELOAD", event.eventType)
        assertEquals(mapOf("section_label" to "settings", "element_type" to "theme_management"),
            event.toEventParams().associate { it.key to it.value }.filterKeys { it != "element_label" })
    }

    private fun storedEvents(): List<EventRealm> {
        val events = { Realm.getDefaultInstance().use { it.copyFromRealm(it.where(EventRealm::class.java).findAll()) } }
        idleUntil { events().isNotEmpty() }
        return events()
    }
}
