/*
 * Runs a robot test case that steps the vacuum power through four levels, sending each command and
 * then waiting for the capability observer to report the matching mode before moving on. Each wait
 * collects capability change emissions and completes on the first match, or throws once its
 * timeout passes. A thrown timeout leaves execute without returning a result, so the success
 * result comes back only after all four levels are confirmed.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseCapabilityObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.rx2.await

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import timber.log.Timber

class TuyaRobotTestVacuumPower(
    private val tuyaRobotTestCaseCapabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    private val tuyaRobotTestCommandSender: TuyaRobotTestCommandSenderImpl
) : TuyaRobotTestCase {
    override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.VACUUM_POWER
    override val name: String = "Change Vacuum Power"
    override val requirement = TuyaRobotTestCaseRequirement.NONE
    /**
     * The case declares no requirement and always reports itself as supported, so it is offered
     * for every robot.
     */
    override suspend fun isSupported(): Boolean = true
    override suspend fun setUp() {}

    override suspend fun execute(): TuyaRobotTestCaseResult {
        // The local level names differ from the reported modes: QUIET expects Gentle, ECO Normal,
        // NORMAL Strong and BOOST Max. The wait starts collecting only after the send has
        // completed.
        tuyaRobotTestCommandSender.setVacuumPower(LocalVacuumPower.QUIET).await()
        waitVacuumPowerStatus(
            timeout = 15.seconds,
            mode = DralaLorCapability.VacuumPowerMode.Gentle
        )
        // Pauses one second after a confirmed mode before sending the next level.
        delay(1.seconds)
        tuyaRobotTestCommandSender.setVacuumPower(LocalVacuumPower.ECO).await()
        waitVacuumPowerStatus(15.seconds, DralaLorCapability.VacuumPowerMode.Normal)
        delay(1.seconds)
        tuyaRobotTestCommandSender.setVacuumPower(LocalVacuumPower.NORMAL).await()
        waitVacuumPowerStatus(15.seconds, DralaLorCapability.VacuumPowerMode.Strong)
        delay(1.seconds)
        tuyaRobotTestCommandSender.setVacuumPower(LocalVacuumPower.BOOST).await()
        waitVacuumPowerStatus(15.seconds, DralaLorCapability.VacuumPowerMode.Max)
        return TuyaRobotTestCaseResult(
            TuyaRobotTestState.SUCCESS
        )
    }

    /**
     * Nothing is restored here, so after a successful run the robot stays at BOOST.
     */
    override suspend fun tearDown() {}

    // Suspends until the robot reports the expected vacuum power mode, failing after the timeout.
    suspend fun waitVacuumPowerStatus(
        timeout: Duration,
        mode: DralaLorCapability.VacuumPowerMode
    ) {
        tuyaRobotTestCaseCapabilityObserver.observeCapabilityChanges()
            .mapNotNull {
                // Emissions without a vacuum power mode become null and are dropped, and only the
                // first such entry in an emission is compared.
                it.filterIsInstance<DralaLorCapability.VacuumPowerMode>().firstOrNull()
            }
            .onEach { Timber.d("TuyaRobotTest # Vacuum Power # Received vacuum power mode: $it, waiting for $mode") }
            .filter { vacuumPowerMode ->
                vacuumPowerMode == mode
            }
            .timeout(timeout)
            .first()
    }
}
