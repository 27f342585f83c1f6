/*
 * Defines a robot test case that cleans rooms by passing the room list straight to the command
 * sender, with no per-room properties. All six collaborators are forwarded unchanged to
 * AbsTuyaRobotTestRoomClean. Only the command sender is kept as a field, because the cleaning step
 * needs it. isSupported is not overridden, so the base class decides support.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseCapabilityObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseMapObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.singleton.IotAppliancesManager
import kotlinx.coroutines.rx2.await

/**
 * Simple Room cleaning test using only the room IDs.
 */
class TuyaRobotTestRoomCleaningById(
    tuyaRobotTestCaseCapabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    tuyaRobotTestCaseMapObserver: TuyaRobotTestCaseMapObserver,
    private val tuyaRobotTestCommandSender: TuyaRobotTestCommandSenderImpl,
    robotConfigRepository: RobotConfigRepository,
    tuyaMapRemoteDataSource: TuyaMapRemoteDataSource,
    iotAppliancesManager: IotAppliancesManager
) :
    AbsTuyaRobotTestRoomClean(
        tuyaRobotTestCaseCapabilityObserver,
        tuyaRobotTestCaseMapObserver,
        tuyaRobotTestCommandSender,
        robotConfigRepository,
        tuyaMapRemoteDataSource,
        iotAppliancesManager
    ) {

    /**
     * Identifies this case among the room tests. Each subclass shown here uses a distinct
     * TuyaRobotTestCaseId value.
     */
    override val id = TuyaRobotTestCaseId.ROOM_CLEANING_BY_ID

    override val name = "Room Cleaning by ID"

    override val requirement = TuyaRobotTestCaseRequirement.MAP

    /**
     * Suspends until the Rx result of cleanRooms finishes. An Rx error is rethrown here, so a
     * rejected command makes the call fail instead of passing silently.
     */
    override suspend fun cleanRooms(rooms: List<Room>) {
        tuyaRobotTestCommandSender.cleanRooms(rooms).await()
    }
}
