/*
 * Runs a robot test that edits the cleaning properties of one room through a sequence of values
 * and then puts that room back. setUp stores the first room of the current polygon map in shared
 * state, execute pushes each enabled property group through the helper, and tearDown sends the
 * stored room back with the command sender. The framework must call setUp before tearDown, or
 * there is no room to restore. Subclasses choose which property groups run and which target flag
 * is used.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.LocalWorkMode
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseMapObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRoomEditionHelper
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.singleton.IotAppliancesManager
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

abstract class AbsTuyaRobotTestRoomPropertiesEdition(
    private val helper: TuyaRobotTestCaseRoomEditionHelper,
    private val mapObserver: TuyaRobotTestCaseMapObserver,
    private val commandSender: TuyaRobotTestCommandSenderImpl,
    private val remoteDataSource: TuyaMapRemoteDataSource,
    private val configRepository: RobotConfigRepository,
    private val appliancesManager: IotAppliancesManager,
) : TuyaRobotTestCase {
    /**
     * Set only by setUp and read only by tearDown; while it stays null, tearDown sends nothing.
     */
    private var room: Room? = null

    /**
     * Returns false when there is no current appliance; otherwise the case applies only when
     * canResetFilter for that appliance matches isTargetEnabled, so one subclass covers each value
     * of the flag.
     */
    override suspend fun isSupported(): Boolean {
        val appliance = appliancesManager.getCurrentAppliance() ?: return false
        return configRepository.canResetFilter(appliance) == isTargetEnabled
    }

    // Restores the room that was picked during setup
    override suspend fun tearDown() {
        // Failures caught here go to onFailureExceptCancellation, whose lambda rethrows them, so
        // restore errors still reach the caller.
        runCatching {
            room?.let {
                val map = mapObserver.awaitMapUpdate() ?: error("There is currently no polygon map on the robot.")
                // Takes the first status emission only. If the stream completes empty, tuyaMap is
                // null and the !! below throws inside runCatching, where it is then rethrown.
                val tuyaMap = remoteDataSource.observeStatus().asFlow().firstOrNull()

                commandSender.updateRoom(
                    room = it,
                    currentGlobalMap = map,
                    currentMap = tuyaMap!!,
                    hasMultiMapCapabilities = true,
                    throwMapIdOutdatedError = false,
                ).await()
            }
        }.onFailureExceptCancellation { throw it }
    }

    /**
     * Groups run in a fixed order: vacuum, mop, deep, then work mode. Nothing here catches
     * exceptions, so a failing edit propagates instead of producing a non-success result, and the
     * returned result is always SUCCESS with an empty detail.
     */
    override suspend fun execute(): TuyaRobotTestCaseResult {
        if (shouldTestVacuumPower) {
            executeVacuumPowerTest()
        }
        if (shouldTestMopHumidification) {
            executeMopHumidificationTest()
        }
        if (shouldTestDeepMode) {
            executeDeepModeTest()
        }
        if (shouldTestWorkMode) {
            executeWorkModeTest()
        }
        return TuyaRobotTestCaseResult(state = TuyaRobotTestState.SUCCESS, detail = "")
    }

    // Picks the first room of the current polygon map as the room to edit
    override suspend fun setUp() {
        runCatching {
            val map = mapObserver.awaitMapUpdate() ?: error("There is currently no polygon map on the robot.")
            // first() throws NoSuchElementException when the map has no rooms, and that is
            // rethrown like the missing-map error.
            room = map.rooms.first()
        }.onFailureExceptCancellation { throw it }
    }

    private suspend fun executeDeepModeTest() {
        // Sets NORMAL before DEEP, so the deep mode edit always starts from a known strategy.
        helper.editRoom(getAppliance(), isTargetEnabled, strategyMode = LocalStrategyMode.NORMAL)

        helper.editRoom(getAppliance(), isTargetEnabled, strategyMode = LocalStrategyMode.DEEP)
    }

    private suspend fun executeMopHumidificationTest() {
        helper.editRoom(getAppliance(), isTargetEnabled, mopHumidificationLevel = LocalMopHumidificationLevel.DRY)
        helper.editRoom(getAppliance(), isTargetEnabled, mopHumidificationLevel = LocalMopHumidificationLevel.LOW)
        helper.editRoom(getAppliance(), isTargetEnabled, mopHumidificationLevel = LocalMopHumidificationLevel.MEDIUM)
        helper.editRoom(getAppliance(), isTargetEnabled, mopHumidificationLevel = LocalMopHumidificationLevel.HIGH)
    }

    private suspend fun executeVacuumPowerTest() {
        helper.editRoom(getAppliance(), isTargetEnabled, vacuumPower = LocalVacuumPower.QUIET)
        helper.editRoom(getAppliance(), isTargetEnabled, vacuumPower = LocalVacuumPower.ECO)
        helper.editRoom(getAppliance(), isTargetEnabled, vacuumPower = LocalVacuumPower.NORMAL)
        helper.editRoom(getAppliance(), isTargetEnabled, vacuumPower = LocalVacuumPower.BOOST)
    }

    private suspend fun executeWorkModeTest() {
        helper.editRoom(getAppliance(), isTargetEnabled, workMode = LocalWorkMode.ONLY_SWEEP)
        helper.editRoom(getAppliance(), isTargetEnabled, workMode = LocalWorkMode.ONLY_MOP)
        helper.editRoom(getAppliance(), isTargetEnabled, workMode = LocalWorkMode.SWEEP_AND_MOP)
        helper.editRoom(getAppliance(), isTargetEnabled, workMode = LocalWorkMode.SWEEP_THEN_MOP)
    }

    /**
     * Looked up again on every edit rather than cached. It throws IllegalStateException when no
     * appliance is current, which aborts the rest of execute.
     */
    private fun getAppliance() = appliancesManager.getCurrentAppliance() ?: error("There is currently no iot appliance")

    /**
     * Used in two places: the support check in isSupported and every editRoom call.
     */
    internal abstract val isTargetEnabled: Boolean

    /**
     * Each shouldTest flag turns on one group in execute; if all four are false, execute returns
     * success without sending any edit.
     */
    internal abstract val shouldTestVacuumPower: Boolean

    internal abstract val shouldTestMopHumidification: Boolean

    internal abstract val shouldTestDeepMode: Boolean

    internal abstract val shouldTestWorkMode: Boolean
}
