package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.zensavo.aspitefal.R
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.autobus.packet.NetworkPacket
import com.zensavo.autobus.packet.SebEnvPacket
import com.zensavo.dralalor.DralalorApplication
import com.zensavo.dralalor.idleUntil
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.integration.autobus.ApplianceSelectionPacket
import com.zensavo.modimageloader.api.GSImageLoaderConfiguration
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modimageloader.contract.GSDefaultImageLoaderImpl
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The product's page of the robot, in the app (its domain, its screens' configuration), over the catalogue the backend
 * stand-in serves: the catalogue's robot is in the app's domain, so the page shows it. The app has a sandbox of its own
 * (its package list), as the environment it publishes on the bus outlives the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DralalorApplication::class,
    instrumentedPackages = ["com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.ApplianceSelectionV3DetailCatalogueTest"])
class ApplianceSelectionV3DetailCatalogueTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        // The user's appliances are stored beyond the test: the next tests start without any
        GlobalContext.get().get<ApplianceSelectionApi>().clearUserAppliances().blockingAwait()
        GSImageLoaderManager.instance = null
        stopKoin()
        server.shutdown()
    }

    @Test
    fun thePageOfTheUsersRobotShowsItsCatalogueName() {
        val catalogue = File("stubs/backend/files/common-api/v2/sync/appliances/0").readText()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(catalogue)
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The image loader the start sets up (the page shows the robot's picture)
        GSImageLoaderManager.instance = GSImageLoaderManager(context,
            GSImageLoaderConfiguration(GSImageLoaderConfiguration.Builder().apply { defaultLoader = GSDefaultImageLoaderImpl() }))
        val bus = GlobalContext.get().get<IAutoBus<BusPacket>>()
        bus.publish(LocalePacket("en", "GB", "GB", "test"))
        bus.publish(SebEnvPacket("client", context.getString(R.string.domainKey), server.url("/").toString()))
        bus.publish(NetworkPacket(OkHttpClient()))
        bus.publish(ApplianceSelectionPacket(false, mapOf(), false, listOf(), listOf(), "test"))
        GlobalContext.get().get<ApplianceSelectionGateway>().observeSelectedAppliances().timeout(5, TimeUnit.SECONDS).blockingFirst()
        val api = GlobalContext.get().get<ApplianceSelectionApi>()
        api.saveUserAppliance(UserAppliance("APP_ROBOT_TUYA_S220")).blockingAwait()
        val userApplianceId = api.getUserAppliances().blockingGet().single().id

        val intent = Intent(context, ApplianceSelectionV3DetailActivity::class.java)
            .setData(Uri.parse("app://aspitefal/appliance_selection_v3_detail?EXTRA_USER_APPLIANCE_ID=$userApplianceId"))
        val activity = Robolectric.buildActivity(ApplianceSelectionV3DetailActivity::class.java, intent).setup().get()
        idleUntil { activity.supportActionBar?.title == "S220" }
        assertEquals("S220", activity.supportActionBar?.title)
    }
}
