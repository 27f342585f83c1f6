/*
 * Checks that a room rename reaches the robot. setUp saves the first room's name and type into two
 * fields. execute renames that room to a random string with type BATH, waits for the next polygon
 * map and compares the encoded first room against the expected one. tearDown reads the saved
 * fields to write the original values back, so these calls are expected in the order setUp,
 * execute, tearDown.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.beans.localenum.LocalRoomType
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseMapObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRoomEditionHelper
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.iot.tuya.mapper.TuyaRoomPropertiesMapper
import com.zensavo.dralalor.singleton.IotAppliancesManager
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import java.util.UUID

class TuyaRobotTestEditRoomName(
    private val applianceManager: IotAppliancesManager,
    private val mapObserver: TuyaRobotTestCaseMapObserver,
    private val commandSender: TuyaRobotTestCommandSenderImpl,
    private val roomEditionHelper: TuyaRobotTestCaseRoomEditionHelper,
) : TuyaRobotTestCase {

    override val id: TuyaRobotTestCaseId
        get() = TuyaRobotTestCaseId.ROOM_NAME_EDITION
    override val name: String
        get() = "Room name edition"
    override val requirement: TuyaRobotTestCaseRequirement
        get() = TuyaRobotTestCaseRequirement.MAP

    /**
     * Null until setUp reads a map; set again on each setUp, read by tearDown.
     */
    private var roomName: String? = null
    private var roomType: LocalRoomType? = null

    /**
     * Needs no check beyond the MAP requirement, so every robot is treated as supported.
     */
    override suspend fun isSupported(): Boolean {
        return true
    }

    override suspend fun execute(): TuyaRobotTestCaseResult {
        val robot = applianceManager.getCurrentAppliance()
            ?: error("There is currently no IOT appliance.")

        val polygonMap = mapObserver.awaitMapUpdate()
            ?: error("There is currently no polygon map on the robot.")

        // Keeps the first ten characters of the UUID text, for example "3f2a9c1b-7", which
        // includes the first hyphen.
        val newName = UUID.randomUUID().toString().substring(0, 10)
        val currentMap = polygonMap
        // Throws if the map has no rooms; execute does not catch this, unlike setUp and tearDown.
        val newRoom = polygonMap.rooms.first().copy(name = newName, roomType = LocalRoomType.BATH)
        // Waits for the Rx command to finish before the helper call and the next map wait.
        commandSender.setRoomName(newRoom).await()
        roomEditionHelper.renameRoom(robot, currentMap.mapId, currentMap.mapName)

        // Reads the next map update, which is expected to carry the edited room.
        val receivedMap = mapObserver.awaitMapUpdate()
            ?: error("No polygon map available after update.")

        // Only what encodeRoom writes is compared, so both rooms go through the same encoder
        // before the string check.
        val encodedReceived = TuyaRoomPropertiesMapper.encodeRoom(receivedMap.rooms.first())
        val encodedExpected = TuyaRoomPropertiesMapper.encodeRoom(newRoom)

        // A match returns SUCCESS; there is no failure result object, since a mismatch is thrown.
        if (encodedReceived == encodedExpected)
            return TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
        // The mismatch is logged with both encodings before error throws an IllegalStateException
        // carrying the same values.
        Timber.e("TuyaRobotTest # $name # Room properties mismatch. Received: $encodedReceived, Expected: $encodedExpected")
        error("Room rename failed: received $encodedReceived, expected $encodedExpected")
    }

    // Restores the room name and type saved during setup.
    override suspend fun tearDown() {
        // Any failure in this block is passed to the extension and logged rather than thrown from
        // here.
        runCatching {
            val robot = applianceManager.getCurrentAppliance()
                ?: error("There is currently no iot appliance")

            val polygonMap = mapObserver.awaitMapUpdate()
                ?: error("There is currently no polygon map on the robot.")

            // Stays null if setup() failed, because that failure is only logged. The name and type
            // are then not restored, but the map rename below still runs.
            val currentName = roomName
            if (currentName != null) {
                val firstRoom = polygonMap.rooms.first()
                // If roomType was not saved, the room keeps whatever type the robot now reports.
                val initialRoom = firstRoom.copy(name = currentName, roomType = roomType ?: firstRoom.roomType)
                commandSender.setRoomName(initialRoom).await()
            }

            roomEditionHelper.renameRoom(robot, polygonMap.mapId, polygonMap.mapName)
        }.onFailureExceptCancellation {
            Timber.e(it, "TuyaRobotTest # $name # Failed to clean up test")
        }
    }

    override suspend fun setUp() {
        // Failures here are only logged, so execute can still run after a failed setUp.
        runCatching {
            val polygonMap = mapObserver.awaitMapUpdate()
                ?: error("There is currently no polygon map on the robot.")

            // Only the first room's name and type are saved, which matches the room that execute() edits.
            roomName = polygonMap.rooms.first().name
            roomType = polygonMap.rooms.first().roomType
        }.onFailureExceptCancellation {
            Timber.e(it, "TuyaRobotTest # $name # Failed to set up test")
        }
    }
}
