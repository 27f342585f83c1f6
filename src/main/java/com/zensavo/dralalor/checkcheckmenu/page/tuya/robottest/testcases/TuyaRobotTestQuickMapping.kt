/*
 * Runs the quick-mapping robot test against the current appliance. setUp sends a mode reset, and
 * execute starts quick mapping. execute then waits for the robot to report Mapping, then Charging
 * or ChargeDone, then for a constructed unsaved map from the map data source. tearDown waits again
 * for the robot to report charging. The collaborators are the only state the methods share.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import android.util.Log
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseCapabilityObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.singleton.IotAppliancesManager
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

class TuyaRobotTestQuickMapping(
    private val capabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    private val commandSender: TuyaRobotTestCommandSenderImpl,
    private val mapDataSource: TuyaMapRemoteDataSource,
    private val robotConfigRepository: RobotConfigRepository,
    private val iotAppliancesManager: IotAppliancesManager,
) : TuyaRobotTestCase {

    override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.QUICK_MAPPING
    override val name: String = "Quick mapping"
    override val requirement: TuyaRobotTestCaseRequirement = TuyaRobotTestCaseRequirement.MAP

    /**
     * Returns true without checking any capability, so this case is offered for every appliance.
     */
    override suspend fun isSupported(): Boolean = true

    /**
     * Bounded at ten minutes; either charging status ends the wait.
     */
    override suspend fun tearDown() {
        capabilityObserver.awaitCapabilityStatus(
            10.minutes,
            DralaLorCapability.Status.Charging,
            DralaLorCapability.Status.ChargeDone
        )
    }

    /**
     * Only a SUCCESS result is built here, so a run that does not succeed ends in an exception
     * rather than a result. That exception comes from a status wait, or from the flow timeout when
     * no constructed map is emitted within two minutes of the robot reaching the charger.
     */
    override suspend fun execute(): TuyaRobotTestCaseResult {
        // Start mapping
        commandSender.startQuickMapping().await()
        // Observe if robot is mapping
        capabilityObserver.awaitCapabilityStatus(3.minutes, DralaLorCapability.Status.Mapping)
        // Wait mapping to continue until robot goes to charge
        capabilityObserver.awaitCapabilityStatus(
            10.minutes,
            DralaLorCapability.Status.Charging,
            DralaLorCapability.Status.ChargeDone
        )

        // Wait until a constructed map is available
        mapDataSource.observeRooms()
            .asFlow()
            .mapNotNull {
                // Only the constructed unsaved state passes through. Mapping every other state to
                // null makes first() keep waiting for the next emission, so a saved map or one
                // still being built does not count.
                when (it) {
                    is CurrentMapState.Available.Unsaved.Constructed -> {
                        // Map Is available and constructed
                        it
                    }

                    is CurrentMapState.Available.Unsaved.Constructing,
                    is CurrentMapState.Available.NoMap,
                    is CurrentMapState.Available.Saved,
                    is CurrentMapState.Available.Error,
                    is CurrentMapState.WaitingNew,
                    is CurrentMapState.Unavailable -> {
                        // Not a constructed unsaved map
                        null
                    }
                }
            }
            .timeout(2.minutes)
            .first()

        return TuyaRobotTestCaseResult(
            state = TuyaRobotTestState.SUCCESS
        )
    }

    /**
     * Failures caught by runCatching go to onFailureExceptCancellation, which here logs them under
     * the tag name and does not rethrow them.
     */
    override suspend fun setUp() {
        runCatching {
            // With no current appliance, setUp returns without sending a reset.
            val appliance = iotAppliancesManager.getCurrentAppliance() ?: return@runCatching

            // keepMap comes from the light-toggle check and keepVersion from the firmware-update
            // check. sendModeReset takes them in the reverse order, as (keepVersion, keepMap).
            val keepMap = robotConfigRepository.canToggleLight(appliance)
            val keepVersion = robotConfigRepository.canUpdateFirmware(appliance)

            commandSender.sendModeReset(keepVersion, keepMap)
        }.onFailureExceptCancellation { error -> Log.w(name, error) }
    }
}
