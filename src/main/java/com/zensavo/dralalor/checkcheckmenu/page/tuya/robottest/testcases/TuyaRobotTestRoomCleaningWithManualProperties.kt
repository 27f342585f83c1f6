/*
 * Defines a room cleaning test that sends rooms with their manual properties but without the work
 * mode. It runs only on robots that can clear the map but cannot set suction. Unlike the by-ID
 * case, it keeps the repository and appliance manager as fields because isSupported needs them. It
 * still forwards every collaborator to AbsTuyaRobotTestRoomClean.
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
 * Room cleaning with manual properties, without setting the work mode.
 *
 * Runs only on robots that can clear the map but cannot set suction mode.
 */
class TuyaRobotTestRoomCleaningWithManualProperties(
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

    override val id = TuyaRobotTestCaseId.ROOM_CLEANING_WITH_MANUAL_PROPERTIES

    override val name = "Room Cleaning with Manual Properties"

    override suspend fun cleanRooms(rooms: List<Room>) {
        // Passes extraCleanData = false. The work mode variant makes the same call with true, and
        // that flag is the only difference between their cleaning steps. await suspends until the
        // command finishes and rethrows its error.
        tuyaRobotTestCommandSender.cleanRoomsWithManualProperties(rooms, extraCleanData = false).await()
    }

    override val requirement = TuyaRobotTestCaseRequirement.MAP

    /**
     * With no current appliance the case reports unsupported. Example: canClearMap true and
     * canSetSuction false gives true. Any robot that can set suction gives false here but true in
     * the work mode variant, so at most one of the two cases is supported for a given appliance.
     */
    override suspend fun isSupported(): Boolean {
        val appliance = iotAppliancesManager.getCurrentAppliance() ?: return false

        return robotConfigRepository.canClearMap(appliance) && !robotConfigRepository.canSetSuction(appliance)
    }
}
