/*
 * Tests that a robot applies an edited schedule. setUp saves the robot's current schedule from the
 * first capability emission and sends the helper's default schedule. execute sends a copy of that
 * default with one entry changed and checks that the next reported schedule contains it. tearDown
 * sends back the saved schedule, so it can only restore what a preceding setUp stored in the
 * shared field.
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

class TuyaRobotTestScheduleEdition(
    private val tuyaRobotTestCaseCapabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    private val tuyaRobotTestCommandSender: TuyaRobotTestCommandSenderImpl,
) : TuyaRobotTestCase {

    override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.SCHEDULE_EDITION
    override val name: String = "Schedule Edition"
    override val requirement: TuyaRobotTestCaseRequirement = TuyaRobotTestCaseRequirement.NONE

    // Schedule read from the robot during setup, restored on clean up
    private var schedule = listOf<String>()
    // Default schedule with one entry edited ("000101" -> "000100")
    private val expectedSchedule = TuyaRobotTestCaseScheduleHelper.buildDefaultScheduleHex()
        .replace("000101", "000100")

    /**
     * Returns true unconditionally, so this case is offered for every robot.
     */
    override suspend fun isSupported(): Boolean {
        return true
    }

    override suspend fun execute(): TuyaRobotTestCaseResult {
        // Sends the edited schedule with the mono-floor command id and version V1, passing the
        // same hex string as both the first and last argument.
        tuyaRobotTestCommandSender.sendSchedules(expectedSchedule,
            TuyaMapCommandId.SCHEDULES_MONO_FLOOR,
            TuyaCommandVersion.V1,
            expectedSchedule
        )

        // Suspends until the observer emits once and uses only that first value; later emissions
        // are not examined.
        val newSchedule = tuyaRobotTestCaseCapabilityObserver.observeCapabilityChanges().first()

        val newScheduleHex = TuyaRobotTestCaseScheduleHelper.parseSchedules(newSchedule).joinToString("")
        // The check uses contains rather than equality, so extra schedule hex around the expected
        // string still passes.
        if(!newScheduleHex.contains(expectedSchedule))
        {
            // error throws IllegalStateException carrying both strings, so execute ends without
            // returning a result.
            error("Edited schedule mismatch. Received: $newScheduleHex, expected: $expectedSchedule")
        }

        return TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
    }

    override suspend fun tearDown() {
        runCatching {
            // Joins the entries saved in setUp into one hex string, the same joining execute
            // applies before comparing, and sends it with the same command id and version.
            tuyaRobotTestCommandSender.sendSchedules(schedule.joinToString(""),
                TuyaMapCommandId.SCHEDULES_MONO_FLOOR,
                TuyaCommandVersion.V1,
                schedule.joinToString("")
            )
        }.onFailureExceptCancellation {}
    }

    override suspend fun setUp() {
        // runCatching keeps a failure from propagating here; the empty handler given to
        // onFailureExceptCancellation takes no action on it.
        runCatching {
            // Reads the robot's schedule before anything is sent, so tearDown has the pre-test
            // value to restore.
            schedule = TuyaRobotTestCaseScheduleHelper.parseSchedules(
                tuyaRobotTestCaseCapabilityObserver.observeCapabilityChanges().first()
            )
            // Sends the default so execute's edit starts from a known baseline, since
            // expectedSchedule is derived from this same default.
            tuyaRobotTestCommandSender.sendSchedules(
                TuyaRobotTestCaseScheduleHelper.buildDefaultScheduleHex(),
                TuyaMapCommandId.SCHEDULES_MONO_FLOOR,
                TuyaCommandVersion.V1,
                TuyaRobotTestCaseScheduleHelper.buildDefaultScheduleHex()
            )
        }.onFailureExceptCancellation {}
    }
}
