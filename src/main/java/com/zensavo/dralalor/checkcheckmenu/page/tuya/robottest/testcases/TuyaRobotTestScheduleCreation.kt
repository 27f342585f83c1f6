/*
 * Runs a robot test case that sends a default schedule to the robot and checks that the robot
 * reports it back. `setUp` reads the first capability value, parses it into schedule strings kept
 * in `schedules`, and clears the robot's schedules. `execute` sends the default schedule hex, then
 * reads the capability stream again and fails if the reported schedules do not contain that hex.
 * `tearDown` sends the saved schedules back. The calls must run as `setUp`, then `execute`, then
 * `tearDown`, because `tearDown` restores only what `setUp` stored.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseCapabilityObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseScheduleHelper
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaCommandVersion
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapCommandId
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class TuyaRobotTestScheduleCreation(
    private val capabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    private val commandSender: TuyaRobotTestCommandSenderImpl
) : TuyaRobotTestCase {
    // region Variables --------------------------------------------------------------------------------------------------------------------------------------------------------------------
    override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.SCHEDULE_CREATION
    override val name: String = "Schedule Creation"
    override val requirement: TuyaRobotTestCaseRequirement = TuyaRobotTestCaseRequirement.NONE

    /**
     * The schedules saved by `setUp` and resent by `tearDown`. The list stays empty until `setUp`
     * parses it, so `tearDown` without a prior `setUp` sends empty strings.
     */
    private var schedules: List<String> = emptyList()
    // endregion ---------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    override suspend fun isSupported(): Boolean {
        return true
    }

    override suspend fun setUp() {
        // A failure is logged and rethrown, so the caller still sees that setup failed.
        runCatching {
            // Keep the current schedules so cleanUp can restore them, then clear them on the robot
            schedules = capabilityObserver
                .observeCapabilityChanges()
                .first()
                .let(TuyaRobotTestCaseScheduleHelper::parseSchedules)

            // This is awaited so the robot holds no schedules before `execute` sends its own.
            commandSender.sendSchedules(emptyList()).await()
        }.onFailureExceptCancellation {
            Timber.e(it, "TuyaRobotTest # Schedule Creation # SetUp fail")
            throw it
        }
    }

    override suspend fun execute(): TuyaRobotTestCaseResult {
        val scheduleHelper = TuyaRobotTestCaseScheduleHelper
        val receivedData = TuyaRobotTestCaseScheduleHelper.buildDefaultScheduleHex()

        commandSender.sendSchedules(receivedData, TuyaMapCommandId.SCHEDULES_MONO_FLOOR, TuyaCommandVersion.V1, receivedData)

        // The parsed schedule strings are joined into one string, so the check below can match the
        // sent hex wherever it falls among them.
        val reportedScheduleHex = capabilityObserver
            .observeCapabilityChanges()
            .first()
            .let(scheduleHelper::parseSchedules)
            .joinToString("")

        // A containment check, not equality, so other schedules may also be reported. For example,
        // if "AB" is sent and ["CD","AB"] is reported, the joined "CDAB" contains "AB" and the
        // test passes.
        if (reportedScheduleHex.contains(receivedData)) {
            return TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
        } else {
            val message =
                "TuyaRobotTest # Schedule Creation # Mismatch in schedule data. Received: $reportedScheduleHex, expected: $receivedData"
            Timber.e(message)
            // A mismatch is thrown rather than returned as a failed result, so the caller gets an
            // exception.
            throw IllegalStateException("Schedule mismatch: expected $receivedData but got $reportedScheduleHex")
        }
    }

    override suspend fun tearDown() {
        runCatching {
            // Restore the schedules saved during setup
            commandSender.sendSchedules(
                schedules.joinToString(""),
                TuyaMapCommandId.SCHEDULES_MONO_FLOOR,
                TuyaCommandVersion.V1,
                schedules.joinToString("")
            )
        }.onFailureExceptCancellation {
            Timber.e(it, "TuyaRobotTest # Schedule Creation # TearDown fail")
            throw it
        }
    }

}
