/*
 * A robot test case that checks the device clears its schedules when sent an empty list. setUp
 * reads the first capability emission, saves its schedules in the schedules field, then installs a
 * default schedule so there is something to delete. execute sends the empty list, waits, parses
 * the schedules transmission from the next emission, and throws unless no tasks remain. tearDown
 * sends the saved schedules back. setUp and tearDown pass any failure other than cancellation to
 * TuyaRobotTestCallbacks instead of throwing it.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import android.content.Context
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCallbacks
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
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.mapper.TuyaScheduleMapper
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.await
import kotlin.time.Duration.Companion.seconds

class TuyaRobotTestScheduleDeletion(
    private val tuyaRobotTestCaseCapabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    private val tuyaRobotTestCommandSender: TuyaRobotTestCommandSenderImpl,
    private val context: Context,
) : TuyaRobotTestCase {

    override val id = TuyaRobotTestCaseId.SCHEDULE_DELETION
    override val name = "Schedule Deletion"
    override val requirement = TuyaRobotTestCaseRequirement.NONE

    /**
     * Written by setUp and read by tearDown. If setUp fails before parsing, it stays empty, so
     * tearDown sends an empty joined string.
     */
    private var schedules: List<String> = emptyList()

    /**
     * Always true, so the case runs on any device, in line with requirement NONE.
     */
    override suspend fun isSupported(): Boolean {
        return true
    }

    override suspend fun execute(): TuyaRobotTestCaseResult {
        // await suspends until the Rx send finishes or throws, so the delay only starts after the
        // command has gone out.
        tuyaRobotTestCommandSender.sendSchedules(emptyList()).await()

        // A fixed pause gives the robot time to apply the change and report it before the observer
        // is read.
        delay(5.seconds)

        // first() takes only the next emission. A report that arrives later is not considered.
        val received = tuyaRobotTestCaseCapabilityObserver.observeCapabilityChanges().first()

        // If no SchedulesCommandTransmission arrives, the test fails by throwing, since the
        // deletion cannot be confirmed.
        val associatedValue = received
            .filterIsInstance<DralaLorCapability.SchedulesCommandTransmission>()
            .firstOrNull()?.associatedValue
            ?: error("No schedules transmission received; cannot confirm schedules were deleted")

        // Trim the leading 8 and trailing 2 characters, split into 2-character chunks and skip the first two
        val task = TuyaScheduleMapper.parseScheduleTasks(
            data = associatedValue.drop(8).dropLast(2).chunked(2).drop(2),
            map = PolygonGlobalMap(iotApplianceId = "STUB_IOT_APPLIANCE_ID"),
            context = context,
        )
        // For example, a 30-character value leaves 20 characters after trimming, which is 10
        // chunks, or 8 after skipping two. The test passes only if these parse to no tasks.
        // Otherwise check throws out of execute rather than returning a result.
        check(task.isEmpty()) {
            "Schedules were not deleted. Received: $task, expected: empty list"
        }

        return TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
    }

    override suspend fun tearDown() {
        kotlin.runCatching {
            // The saved strings are concatenated in their original order and sent as both the
            // schedule data and the expected response.
            tuyaRobotTestCommandSender.sendSchedules(
                scheduleData = schedules.joinToString(""),
                id = TuyaMapCommandId.SCHEDULES_MONO_FLOOR,
                version = TuyaCommandVersion.V1,
                responseData = schedules.joinToString(""),
            )
        }.onFailureExceptCancellation { TuyaRobotTestCallbacks(18)(it) }
    }

    override suspend fun setUp() {
        kotlin.runCatching {
            // This is read before the default schedule is sent, so it captures the device's state
            // before the test.
            val tuyaDataList = tuyaRobotTestCaseCapabilityObserver.observeCapabilityChanges().first()

            schedules = TuyaRobotTestCaseScheduleHelper.parseSchedules(tuyaDataList)

            // The same default hex is built twice, once as the schedule data and once as the
            // expected response.
            tuyaRobotTestCommandSender.sendSchedules(
                scheduleData = TuyaRobotTestCaseScheduleHelper.buildDefaultScheduleHex(),
                id = TuyaMapCommandId.SCHEDULES_MONO_FLOOR,
                version = TuyaCommandVersion.V1,
                responseData = TuyaRobotTestCaseScheduleHelper.buildDefaultScheduleHex(),
            )
        }.onFailureExceptCancellation { TuyaRobotTestCallbacks(17)(it) }
    }
}
