package com.zensavo.dralalor.map

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetExplorationMinimumBatteryRequirementUseCase
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetMapExplorationRequirementStatesUseCaseImpl
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetMapExplorationRequirementStatesUseCase.MapExplorationRequirementType.BATTERY_LEVEL
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetMapExplorationRequirementStatesUseCase.MapExplorationRequirementType.DOCKING
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetMapExplorationRequirementStatesUseCase.MapExplorationRequirementType.MOP
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExplorationRequirementsTest {

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("map-test", Context.MODE_PRIVATE)
    }

    private fun requirements(status: LocalRobotStatus, vararg classifications: RobotClassification) = runBlocking {
        val appliance = AspiIotAppliance(
            "appliance-1", "RG7", "product-1", "group-1", "asset-1", "RVC", emptyList(), "My robot", 0L, classifications.toList())
        GetMapExplorationRequirementStatesUseCaseImpl(
            object : GetCurrentIotApplianceUseCase { override fun invoke() = appliance },
            object : GetExplorationMinimumBatteryRequirementUseCase { override suspend fun invoke() = 50 },
        )(status).associate { it.mapExplorationRequirementType to it.isChecked }
    }

    private fun status(battery: Int, charging: LocalBatteryStatus, mopDetected: Boolean) =
        LocalRobotStatus("appliance-1", RobotStatusMode.DOCKED).copy(
            batteryLevel = battery, chargingState = charging, isMopDetected = mopDetected)

    @Test
    fun explorationNeedsTheDockEnoughBatteryAndTheMopOffForAMopSensingRobot() {
        assertEquals(mapOf(DOCKING to true, BATTERY_LEVEL to true, MOP to false),
            requirements(status(60, LocalBatteryStatus.CHARGING, mopDetected = true), RobotClassification.AC_MOP_SENSOR))
        assertEquals(mapOf(DOCKING to false, BATTERY_LEVEL to false, MOP to true),
            requirements(status(40, LocalBatteryStatus.UNCONNECTED, mopDetected = false), RobotClassification.AC_MOP_SENSOR))
        // A robot that lifts its mop has no mop requirement, nor one without a mop sensor
        assertEquals(setOf(DOCKING, BATTERY_LEVEL),
            requirements(status(60, LocalBatteryStatus.CONNECTED, mopDetected = true),
                RobotClassification.AC_MOP_SENSOR, RobotClassification.AC_MOP_LIFTING).keys)
        assertEquals(setOf(DOCKING, BATTERY_LEVEL), requirements(status(60, LocalBatteryStatus.CONNECTED, true)).keys)
    }
}
