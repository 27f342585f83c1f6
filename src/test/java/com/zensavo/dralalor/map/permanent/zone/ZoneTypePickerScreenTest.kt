package com.zensavo.dralalor.map.permanent.zone

import com.zensavo.dralalor.idleUntil
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCase
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType
import com.zensavo.dralalor.map.permanent.zone.zonetypeselection.ZoneTypeSelectionActivity
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesActivity
import com.zensavo.dralalor.map.permanent.zone.zonetypeselection.ZoneTypeSelectionViewModel
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZoneTypePickerScreenTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        Hawk.deleteAll()
        stopKoin()
    }

    /**
     * The edition's zones button opens the zone type picker: the robot's zone types listed by title,
     * under the map's name; a tapped type opens its zones.
     */
    @Test
    fun thePickerListsTheRobotsZoneTypesAndOpensThePickedOnesZones() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("zone-picker-test", Context.MODE_PRIVATE)
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        val robot = AspiIotAppliance("appliance-1", "RG7", "product-1", "group-1", "asset-1", "RVC", emptyList(), "My robot", 0L,
            listOf(RobotClassification.AC_MOP_SENSOR, RobotClassification.AC_CLEANING_ZONE))
        val mapState = CurrentMapState.Available.Saved(PolygonGlobalMap(iotApplianceId = "appliance-1", mapId = 7L, mapName = "Ground floor"),
            LocalCleaningGridAvailability.Unavailable, LocalRobotPositionAvailability.Unavailable)
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            viewModel { ZoneTypeSelectionViewModel(robot.robotConfig, object : GetCurrentMapStateUseCase { override suspend fun getCurrentMapState() = mapState }) }
        }, fenlaVelPrefHelperModule, fenlaVelModule))

        val controller = Robolectric.buildActivity(ZoneTypeSelectionActivity::class.java).setup()
        idleUntil { controller.get().supportFragmentManager.fragments.firstOrNull()?.view != null }
        // The picker's fragment shows its list as the first child of its root
        val list = (controller.get().supportFragmentManager.fragments.first().view as ViewGroup).getChildAt(0) as RecyclerView
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1000, 2000); list.childCount == 3 && controller.get().title == "Ground floor" }
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_zone_type_title).text.toString() }
        assertEquals(listOf(R.string.map_zone_type_cleaning_zone_title, R.string.map_zone_type_no_go_zone_title, R.string.map_zone_type_no_mop_zone_title)
            .map(context::getString), titles)
        assertEquals("Ground floor", controller.get().title)

        list.getChildAt(1).performClick()
        idleUntil { shadowOf(controller.get()).peekNextStartedActivity() != null }
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(PermanentMapZonesActivity::class.java.name, started.component?.className)
        assertEquals(ZoneType.NO_GO, started.getSerializableExtra(PermanentMapZonesActivity.EXTRA_ZONE_TYPE))
    }
}
