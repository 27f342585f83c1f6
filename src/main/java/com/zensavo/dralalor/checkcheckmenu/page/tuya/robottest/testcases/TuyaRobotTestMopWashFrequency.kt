/*
 * Sets the mop wash frequency to each of three values read from the device capabilities (low, mid,
 * then high) and waits for the robot to report each one. The allowed values come from parsing the
 * capabilities returned for the current appliance's asset id; missing data throws before any
 * command is sent. Each step uses an extension on Int, so the value being sent is the receiver.
 * setUp and tearDown are empty, and the robot is left at the high value.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseCapabilityObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.communication.receivers.actions.tuya.mopsettings.parseMopWashingFrequency
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.singleton.IotAppliancesManager
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

class TuyaRobotTestMopWashFrequency(
    private val commandSender: TuyaRobotTestCommandSenderImpl,
    private val capabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    private val remoteDataSource: AspiIotRemoteTuyaDataSourceImpl,
    private val configRepository: RobotConfigRepository,
    private val appliancesManager: IotAppliancesManager,
) : TuyaRobotTestCase {

    /**
     * id and name are taken from these private values, and caseName also appears in every log
     * entry.
     */
    private val caseId = TuyaRobotTestCaseId.MOP_WASH_FREQUENCY
    private val caseName = "Change Mop Wash Frequency"
    override val requirement = TuyaRobotTestCaseRequirement.NONE

    override val id: TuyaRobotTestCaseId = caseId

    override val name: String = caseName

    override suspend fun isSupported(): Boolean {
        val appliance = appliancesManager.getCurrentAppliance() ?: return false
        // The only gate is canUpdateFirmware for the current appliance; with no appliance the test
        // is unsupported.
        return configRepository.canUpdateFirmware(appliance)
    }

    override suspend fun setUp() { }

    override suspend fun execute(): TuyaRobotTestCaseResult {
        // Throws rather than returning NOT_APPLICABLE, so a missing appliance makes the run fail.
        val assetId = appliancesManager.getCurrentAppliance()?.assetId
            ?: throw IllegalStateException("No IoT appliance found.")

        // A null from the parse, or from its appValues, means no values were found and leads to
        // the exception below.
        val appValues = remoteDataSource.getDeviceCapabilities(assetId)
            .parseMopWashingFrequency()?.appValues
            ?: throw IllegalStateException("No mop wash frequency values found.")

        // Each step must be confirmed before the next is sent; if one times out, the later ones
        // are never tried.
        appValues.low.assertMopWashFrequencyChanges()
        Timber.d("TuyaRobotTest # $caseName # Mop wash frequency set to low.")
        appValues.mid.assertMopWashFrequencyChanges()
        Timber.d("TuyaRobotTest # $caseName # Mop wash frequency set to mid.")
        // Nothing restores the earlier frequency after this.
        appValues.high.assertMopWashFrequencyChanges()
        Timber.d("TuyaRobotTest # $caseName # Mop wash frequency set to high.")

        // The detail is left at its default.
        return TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
    }

    override suspend fun tearDown() { }

    // Sends the frequency, then waits up to 15 seconds for the robot to report the same value.
    private suspend fun Int.assertMopWashFrequencyChanges() {
        // await keeps observation from starting until the send completes.
        commandSender.setMopSelfCleanFrequency(this).await()
        capabilityObserver.observeCapabilityChanges()
            .mapNotNull {
                // Lists without the capability, or with a null value, are skipped; any other value
                // is compared with the receiver.
                it.filterIsInstance<DralaLorCapability.MopSelfCleanFrequency>().firstOrNull()?.associatedValue
            }
            .onEach { Timber.d("TuyaRobotTest # $caseName # Received mop wash frequency: $it, waiting for: $this") }
            .filter { it == this }
            .timeout(15.seconds)
            .first()
    }
}
