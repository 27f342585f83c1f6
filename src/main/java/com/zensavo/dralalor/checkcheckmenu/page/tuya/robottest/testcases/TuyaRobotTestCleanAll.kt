/*
 * Runs a whole-map cleaning test on the current robot and reports success only after a full
 * cleaning cycle has ended at the dock and the route data shows the expected point types. setUp
 * runs first: it resets the robot's mode when a current appliance exists, sends it home, and waits
 * for a charging status. execute then sends the start command, waits for a cleaning status, and
 * waits for a charging status again. Last, it waits on the route stream until a route holds both
 * kinds of point. Every wait has a time limit, and SUCCESS is the only result execute returns; a
 * route check that runs out of time throws instead of returning a failed result.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseCapabilityObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.PointRouteType
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaPoint
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaRoute
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.singleton.IotAppliancesManager
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class TuyaRobotTestCleanAll(
    private val tuyaRobotTestCaseCapabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    private val tuyaRobotTestCommandSender: TuyaRobotTestCommandSenderImpl,
    private val tuyaMapRemoteDataSource: TuyaMapRemoteDataSource,
    private val robotConfigRepository: RobotConfigRepository,
    private val iotAppliancesManager: IotAppliancesManager
) : TuyaRobotTestCase {

    override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.CLEAN_ALL
    override val requirement: TuyaRobotTestCaseRequirement = TuyaRobotTestCaseRequirement.MAP
    override val name: String = "Clean entire map"

    /**
     * No capability check is made, so every robot is offered this test.
     */
    override suspend fun isSupported() = true

    override suspend fun execute(): TuyaRobotTestCaseResult {
        delay(2.seconds)
        // Launch cleaning
        tuyaRobotTestCommandSender.sendAccessoryCapability(DralaLorCapability.Start.On).await()
        Timber.d("TuyaRobotTest # $name # Clean command sent.")

        // Waiting for cleaning to start...
        tuyaRobotTestCaseCapabilityObserver.awaitCapabilityStatus(
            timeOut = 3.minutes,
            status = *arrayOf(
                DralaLorCapability.Status.Cleaning,
                DralaLorCapability.Status.Smart
            )
        )

        Timber.d("TuyaRobotTest # $name # Cleaning started.")

        // Waiting for robot to stop cleaning...
        tuyaRobotTestCaseCapabilityObserver.awaitCapabilityStatus(
            timeOut = 3.minutes,
            status = *arrayOf(
                DralaLorCapability.Status.Charging,
                DralaLorCapability.Status.ChargeDone,
            )
        )

        Timber.d("TuyaRobotTest # $name # Robot returned to dock.")

        // Verify the map
        val requiredTypes = setOf(PointRouteType.CLEAN, PointRouteType.RECHARGE)
        // Takes the first route update whose annexed points include both CLEAN and RECHARGE, or
        // MOPPING and RECHARGE. Points of any other TuyaPoint kind are ignored. For example,
        // {MOPPING, RECHARGE} passes through the second branch, {CLEAN} alone is logged and
        // skipped, and an empty route is skipped without a log line. The timeout comes after the
        // filter, so 30 seconds without a route that passes throws TimeoutCancellationException
        // out of execute.
        tuyaMapRemoteDataSource.observeDevices()
            .asFlow()
            .map { it as TuyaRoute }
            .filter { devices ->
                if (devices.routePoints.isEmpty()) return@filter false
                val presentPointRouteTypes = devices.routePoints.filterIsInstance<TuyaPoint.AnnexedPoint>().map { it.type }.toSet()
                val hasRequiredTypes = requiredTypes.all { requiredType ->
                    requiredType in presentPointRouteTypes
                } ||
                    // Mopping routes are accepted in place of cleaning routes
                    (
                        PointRouteType.MOPPING in presentPointRouteTypes &&
                            PointRouteType.RECHARGE in presentPointRouteTypes
                        )

                if (!hasRequiredTypes) {
                    Timber.d("TuyaRobotTest # $name # All route types are not available. Expected: [CLEAN or MOPPING, RECHARGE], but got: [$presentPointRouteTypes]")
                }

                return@filter hasRequiredTypes
            }
            .timeout(30.seconds)
            .first()

        Timber.d("TuyaRobotTest # $name # All route types validated.")

        // This line is reached only after every wait above has returned.
        return TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
    }

    override suspend fun tearDown() {
        // Do nothing
    }

    /**
     * Puts the robot into a docked state before the test. The mode reset is skipped when there is
     * no current appliance, but the return-to-dock command and the three-minute wait for Charging
     * or ChargeDone are always attempted. Errors caught by runCatching go to the Timber lambda
     * instead of the caller, so execute can still start on a robot that never reached the dock.
     */
    override suspend fun setUp() {
        runCatching {
            iotAppliancesManager.getCurrentAppliance()?.let { appliance ->
                // Get the device config
                val config = robotConfigRepository.canToggleLight(appliance)
                // Get the device firmware config
                val firmwareConfig = robotConfigRepository.canUpdateFirmware(appliance)
                tuyaRobotTestCommandSender.sendModeReset(firmwareConfig, config)
            }

            tuyaRobotTestCommandSender.returnToDock().await()
            tuyaRobotTestCaseCapabilityObserver.awaitCapabilityStatus(
                timeOut = 3.minutes,
                status = *arrayOf(
                    DralaLorCapability.Status.Charging,
                    DralaLorCapability.Status.ChargeDone,
                )
            )
        }.onFailureExceptCancellation { Timber.d(it) }
    }
}
