package com.zensavo.dralalor.home

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.home.remote.robotactions.RobotActionStartButtonAvailability
import com.zensavo.dralalor.home.remote.usecase.GetAvailableCleaningMethodsUseCaseImpl
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.home.startrobotrequirement.checkbatterylevel.GetBatteryLevelThresholdToStartCleanUseCaseImpl
import com.zensavo.dralalor.home.station.usecase.IsStationCommandAvailableUseCaseImpl
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepositoryStubImpl
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeRobotRulesTest {

    private val manager = IotAppliancesManagerStubImpl()

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("home-test", Context.MODE_PRIVATE)
    }

    @Test
    fun stationCommandsAreOfferedForTheSelectedTuyaRobotOnly() = runBlocking {
        val isStationCommandAvailable = IsStationCommandAvailableUseCaseImpl(RobotConfigRepositoryStubImpl(manager), manager)

        manager.selectAppliance("STUB_TUYA_S220")
        assertTrue(isStationCommandAvailable.isStationCommandAvailable())
        manager.selectAppliance("STUB_SEB_S40")
        assertFalse(isStationCommandAvailable.isStationCommandAvailable())
    }

    @Test
    fun onlyTuyaRobotsNeedThirtyPercentBatteryToStartCleaning() {
        val threshold = GetBatteryLevelThresholdToStartCleanUseCaseImpl(GetRobotConfigUseCaseImpl(manager))

        manager.selectAppliance("STUB_TUYA_S220")
        assertEquals(30, threshold.invoke())
        manager.selectAppliance("STUB_BRANEREX_S70")
        assertEquals(0, threshold.invoke())
    }

    @Test
    fun remoteStartNeedsAMapRobotThatIsFreeAndNotCleaning() {
        val start = RobotActionStartButtonAvailability()
        manager.selectAppliance("STUB_BRANEREX_S70")
        val mapRobot = manager.getRobotConfig()!!
        manager.selectAppliance("STUB_SEB_S40")
        val noMapRobot = manager.getRobotConfig()!!

        assertTrue(start.isAvailable(RobotStatusMode.DOCKED, mapRobot, actionsBlocked = false))
        assertFalse(start.isAvailable(RobotStatusMode.CLEANING, mapRobot, actionsBlocked = false))
        assertFalse(start.isAvailable(RobotStatusMode.DOCKED, mapRobot, actionsBlocked = true))
        assertFalse(start.isAvailable(RobotStatusMode.DOCKED, noMapRobot, actionsBlocked = false))
    }

    @Test
    fun theRemoteOffersTheRobotsCleaningMethodsButTheSpiralOnlyWithDeepMode() {
        fun config(vararg classifications: RobotClassification) = AspiIotAppliance(
            "appliance-1", "RG7", "product-1", "group-1", "asset-1", "RVC", emptyList(), "My robot", 0L, classifications.toList()
        ).robotConfig
        val methods = arrayOf(RobotClassification.AC_METHOD_SPOT_SPIRAL, RobotClassification.AC_METHOD_SMART, RobotClassification.AC_METHOD_WALL_FOLLOW)
        val getMethods = GetAvailableCleaningMethodsUseCaseImpl()

        assertEquals(
            listOf(LocalCleaningMethod.SMART, LocalCleaningMethod.WALL_FOLLOW),
            getMethods.getAvailableCleaningMethods(config(RobotClassification.AC_DEEP_MODE, *methods))
        )
        assertEquals(emptyList<LocalCleaningMethod>(), getMethods.getAvailableCleaningMethods(config(*methods)))
        assertEquals(emptyList<LocalCleaningMethod>(), getMethods.getAvailableCleaningMethods(null))
    }

    @Test
    fun theCurrentApplianceFlowFollowsTheSelection() = runBlocking {
        manager.selectAppliance("STUB_SEB_S40")
        val observe = ObserveCurrentIotApplianceUseCaseImpl(manager)
        fun AspiIotApplianceAvailability.assetId() = (this as? AspiIotApplianceAvailability.Available)?.iotAppliance?.assetId
        assertEquals("STUB_SEB_S40", observe.invoke().first().assetId())

        val seen = async { observe.invoke().take(2).toList().map { it.assetId() } }
        yield()
        manager.selectAppliance("STUB_TUYA_S220")
        assertEquals(listOf("STUB_SEB_S40", "STUB_TUYA_S220"), seen.await())
    }
}
