/*
 * Defines the room cleaning test that sends rooms with manual properties and extraCleanData set,
 * for robots that can set suction. It mirrors the manual properties case: it forwards the same
 * collaborators to AbsTuyaRobotTestRoomClean and has the same MAP requirement. Its isSupported
 * reads the current appliance from the manager and asks the config repository about it.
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
 * Room cleaning with manual properties and work mode, available when the robot can set suction mode.
 */
class TuyaRobotTestRoomCleaningWithManualPropertiesAndWorkMode(
    tuyaRobotTestCaseCapabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    tuyaRobotTestCaseMapObserver: TuyaRobotTestCaseMapObserver,
    private val tuyaRobotTestCommandSender: TuyaRobotTestCommandSenderImpl,
    private val robotConfigRepository: RobotConfigRepository,
    tuyaMapRemoteDataSource: TuyaMapRemoteDataSource,
    private val iotAppliancesManager: IotAppliancesManager
) :
    AbsTuyaRobotTestRoomClean(
        tuyaRobotTestCaseCapabilityObserver,
        tuyaRobotTestCaseMapObserver,
        tuyaRobotTestCommandSender,
        robotConfigRepository,
        tuyaMapRemoteDataSource,
        iotAppliancesManager
    ) {

    override val id = TuyaRobotTestCaseId.ROOM_CLEANING_WITH_MANUAL_PROPERTIES_AND_WORK_MODE

    override val name = "Room Cleaning with Manual Properties and Work Mode"

    override val requirement = TuyaRobotTestCaseRequirement.MAP

    /**
     * Returns false when there is no current appliance. Unlike the variant without work mode, it
     * does not check canClearMap. So a robot that can set suction but cannot clear the map still
     * qualifies, while a robot that can do neither gets false from both variants.
     */
    override suspend fun isSupported(): Boolean {
        val appliance = iotAppliancesManager.getCurrentAppliance() ?: return false
        return robotConfigRepository.canSetSuction(appliance)
    }

    override suspend fun cleanRooms(rooms: List<Room>) {
        // Setting extraCleanData to true is what separates this call from the variant without work
        // mode. await suspends until the sender's Rx result finishes and rethrows any error it
        // reports.
        tuyaRobotTestCommandSender.cleanRoomsWithManualProperties(rooms, extraCleanData = true).await()
    }
}
