/*
 * Checks that a do-not-disturb time window sent with the legacy V1 command can be read back
 * unchanged. setUp reads the robot's current raw window into doNotDisturbValue. execute switches
 * do-not-disturb on, publishes the encoded window from 14:30 to 15:45, reads the window back, and
 * compares it with the expected encoding. tearDown rebuilds a V1 command from the saved value and
 * publishes it to put the original window back. Reads go through getDoNotDisturbWithTimeValue,
 * which sends a DPS request and takes the first matching raw response within 15 seconds.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.beans.DoNotDisturbTime
import com.zensavo.dralalor.beans.LocalDoNotDisturbInfo
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaCommandVersion
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapCommandId
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.mapper.TuyaDoNotDisturbMapper
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSenderImpl
import com.zensavo.dralalor.singleton.IotAppliancesManager
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class TuyaRobotTestDoNotDisturbLegacyCommand(
    private val tuyaRobotTestCommandSender: TuyaRobotTestCommandSenderImpl,
    private val robotConfigRepository: RobotConfigRepository,
    private val iotAppliancesManager: IotAppliancesManager
) : TuyaRobotTestCase {

    /**
     * Holds the raw window read in setUp, with the response command id prefix already removed; it
     * stays null if that read failed, and tearDown then restores nothing.
     */
    private var doNotDisturbValue: String? = null

    override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.DO_NOT_DISTURB_COMMAND

    override val name: String = "Send Do Not Disturb Command"

    override val requirement: TuyaRobotTestCaseRequirement = TuyaRobotTestCaseRequirement.NONE

    /**
     * Supported only when the robot can pause cleaning but cannot stop it; with no current
     * appliance it is false.
     */
    override suspend fun isSupported(): Boolean {
        val iotConfig = iotAppliancesManager.getCurrentAppliance() ?: return false
        return with(robotConfigRepository) {
            canPauseCleaning(iotConfig) && !canStopCleaning(iotConfig)
        }
    }

    override suspend fun tearDown() {
        // Restore the value read during setup, if any
        val initialDoNotDisturbValue = doNotDisturbValue ?: return

        try {
            // tearDown wraps the saved data in a V1 frame using the legacy send id, while execute
            // passes the encoded window to the capability directly.
            val trameValue = TuyaCommandsSenderImpl.buildCommand(
                tuyaCommandVersion = TuyaCommandVersion.V1,
                cmd = TuyaMapCommandId.DO_NOT_DISTURB_TIME_LEGACY.sendCommandId,
                cmdData = initialDoNotDisturbValue
            )

            // The reply is expected to echo the restored window, as in execute.
            tuyaRobotTestCommandSender.publishCommand(
                robotCapability = DralaLorCapability.DoNotDisturbCommandTransmission(trameValue),
                tuyaCommandVersion = TuyaCommandVersion.V1,
                responseCmdId = TuyaMapCommandId.DO_NOT_DISTURB_TIME_LEGACY.responseCommandId,
                updatedData = initialDoNotDisturbValue
            ).await()
        } catch (exception: Throwable) {
            // Only logged, so a failed restore does not change the test result.
            Timber.e("TuyaRobotTest # $name # Error during cleanup : $exception")
        }
    }

    override suspend fun execute(): TuyaRobotTestCaseResult {
        // Fixed window used for both the command and the expected value.
        val fullDoNotDisturbValue = LocalDoNotDisturbInfo(
            startTime = DoNotDisturbTime(hour = 14, minute = 30),
            endTime = DoNotDisturbTime(hour = 15, minute = 45)
        )

        // The publish runs only after the On capability send completes; a failure in either one
        // ends execute with that error.
        tuyaRobotTestCommandSender.sendAccessoryCapability(
            DralaLorCapability.DoNotDisturb.On
        ).andThen(
            tuyaRobotTestCommandSender.publishCommand(
                robotCapability = DralaLorCapability.DoNotDisturbCommandTransmission(
                    TuyaDoNotDisturbMapper.encodeDoNotDisturb(fullDoNotDisturbValue)
                ),
                tuyaCommandVersion = TuyaCommandVersion.V1,
                responseCmdId = TuyaMapCommandId.DO_NOT_DISTURB_TIME_LEGACY.responseCommandId,
                updatedData = TuyaDoNotDisturbMapper.encodeDoNotDisturb(fullDoNotDisturbValue)
            )
        ).await()

        // Logs the window as data, before it has been read back.
        Timber.d("TuyaRobotTest # $name # Do Not Disturb with Time set to: ${fullDoNotDisturbValue}")

        // Read back through a fresh request rather than taken from the publish reply.
        val doNotDisturbReceivedTrameValue = getDoNotDisturbWithTimeValue()
        // The same encoding that was sent is used as the expected value.
        val doNotDisturbExpectedTrameValue = TuyaDoNotDisturbMapper.encodeDoNotDisturb(fullDoNotDisturbValue)

        Timber.d("TuyaRobotTest # $name # Do Not Disturb received: ${doNotDisturbReceivedTrameValue.uppercase()}, expected: ${doNotDisturbExpectedTrameValue.uppercase()}")

        // Compared ignoring letter case, which matches the upper-cased log above; on a mismatch,
        // check throws IllegalStateException with both values.
        check(doNotDisturbReceivedTrameValue.equals(doNotDisturbExpectedTrameValue, ignoreCase = true)) {
            "Do Not Disturb mismatch: received $doNotDisturbReceivedTrameValue, expected $doNotDisturbExpectedTrameValue"
        }

        // The detail is left at its default.
        return TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
    }

    override suspend fun setUp() {
        // Extract initial state
        try {
            // A failed read leaves the value null, so tearDown skips the restore.
            doNotDisturbValue = getDoNotDisturbWithTimeValue()
        } catch (exception: Throwable) {
            // Only logged; execute still runs.
            Timber.e("TuyaRobotTest # $name # Error during setup : $exception")
        }
    }

    /**
     * Builds the response stream for the legacy id and strips the response command id from the
     * front of each raw value. onStart sends the DPS request before the upstream responses and the
     * 15-second timeout begin to be collected, and first takes the first response.
     */
    private suspend fun getDoNotDisturbWithTimeValue(): String {
        // The capability is built only to derive its universal id; its payload is the send command
        // id.
        val universalId = DralaLorCapability.DoNotDisturbCommandTransmission(
            TuyaMapCommandId.DO_NOT_DISTURB_TIME_LEGACY.sendCommandId
        ).universalId

        return tuyaRobotTestCommandSender.observeRawResponse(
            tuyaCommandVersion = TuyaCommandVersion.V1,
            universalId = universalId,
            responseCmdId = TuyaMapCommandId.DO_NOT_DISTURB_TIME_LEGACY.responseCommandId
        ).map { it.removePrefix(TuyaMapCommandId.DO_NOT_DISTURB_TIME_LEGACY.responseCommandId) }.asFlow()
            .timeout(15.toDuration(DurationUnit.SECONDS))
            .onStart {
                Timber.d("TuyaRobotTest # $name # Requesting Do Not Disturb with Time value from robot...")
                // await holds back collection of the responses until the DPS request has been
                // sent.
                tuyaRobotTestCommandSender.sendDps(
                    mapOf(
                        "16" to "get_both"
                    )
                ).await()
            }.first()
    }
}
