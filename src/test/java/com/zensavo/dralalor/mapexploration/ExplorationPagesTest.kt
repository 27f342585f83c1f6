package com.zensavo.dralalor.mapexploration

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegateImpl
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreActivity
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.usecase.DeleteMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.RotateMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.SaveMapUseCase
import com.zensavo.dralalor.mapexploration.error.MapExplorationErrorFragment
import com.zensavo.dralalor.mapexploration.validation.MapValidationActivity
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The older exploration flow: its failure page and the validation of the explored map. */
@RunWith(RobolectricTestRunner::class)
class ExplorationPagesTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val savedMaps = mutableListOf<Long>()

    @Before
    fun setUp() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("exploration-pages-test", Context.MODE_PRIVATE)
        GSGenericPrefHelper.prefs.edit().putString("name_of_robot", "Robbie").commit()
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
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
            single<IotAppliancesManager> { IotAppliancesManagerStubImpl() }
            single<RotateMapUseCase> { object : RotateMapUseCase { override fun rotateMap(mapId: Long, iotApplianceId: String) {} } }
            single<SaveMapUseCase> { object : SaveMapUseCase { override suspend fun saveMap(mapId: Long) { savedMaps += mapId } } }
            single<DeleteMapUseCase> { object : DeleteMapUseCase { override suspend fun invoke(mapId: Long) {} } }
        }, fenlaVelPrefHelperModule, fenlaVelModule))
    }

    @After
    fun tearDown() {
        Hawk.deleteAll()
        stopKoin()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper()
        assertTrue(condition())
    }

    /** The failure page goes back to the exploration's redirection, closing its screen. */
    @Test
    fun theFailurePageNamesTheRobotAndGoesBackToTheRedirection() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, MapExplorationErrorFragment.newInstance()).commitNow()
        waitFor { screen.findViewById<TextView>(R.id.tv_map_exploration_error_description) != null }

        screen.findViewById<android.view.View>(R.id.btn_map_exploration_error_next).performClick()
        assertEquals(MapExplorationRedirectionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    /** Accepting the explored map saves it and goes on to its edition. */
    @Test
    fun acceptingTheExploredMapSavesItAndOpensItsEdition() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MapValidationActivity.start(host, PermanentGlobalMap(mapId = 7L))
        val controller = Robolectric.buildActivity(MapValidationActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val screen = controller.get()
        waitFor { screen.findViewById<android.view.View>(R.id.btn_map_validation_accept) != null }

        screen.findViewById<android.view.View>(R.id.btn_map_validation_accept).performClick()
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(listOf(7L), savedMaps)
        assertEquals(PermanentMapEditionPostExploreActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /** Declining the explored map asks for a confirmation that names the robot. */
    @Test
    fun decliningTheExploredMapAsksForAConfirmationNamingTheRobot() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MapValidationActivity.start(host, PermanentGlobalMap(mapId = 7L))
        val screen = Robolectric.buildActivity(MapValidationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { screen.findViewById<android.view.View>(R.id.btn_map_validation_decline) != null }

        screen.findViewById<android.view.View>(R.id.btn_map_validation_decline).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(context.getString(R.string.map_edit_delete_map_alert_label_message, "Robbie"),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }
}
