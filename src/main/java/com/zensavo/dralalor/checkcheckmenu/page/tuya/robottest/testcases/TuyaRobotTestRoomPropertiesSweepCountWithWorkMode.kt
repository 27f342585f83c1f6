/*
 * Defines the V2 variant of the sweep count room properties test case, reusing
 * AbsTuyaRobotTestRoomPropertiesEdition for all of its logic. The constructor forwards its six
 * dependencies to the base in their declared order. The overrides give the case its own id and
 * display name, set isTargetEnabled to true, and turn on a single property flag through v2Enabled.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseMapObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRoomEditionHelper
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.singleton.IotAppliancesManager

class TuyaRobotTestRoomPropertiesSweepCountWithWorkMode(
    tuyaRobotTestCaseRoomEditionHelper: TuyaRobotTestCaseRoomEditionHelper,
    tuyaRobotTestCaseMapObserver: TuyaRobotTestCaseMapObserver,
    tuyaRobotTestCaseSender: TuyaRobotTestCommandSenderImpl,
    tuyaMapRemoteDataSource: TuyaMapRemoteDataSource,
    robotConfigRepository: RobotConfigRepository,
    iotAppliancesManager: IotAppliancesManager
) : AbsTuyaRobotTestRoomPropertiesEdition(
    tuyaRobotTestCaseRoomEditionHelper,
    tuyaRobotTestCaseMapObserver,
    tuyaRobotTestCaseSender,
    tuyaMapRemoteDataSource,
    robotConfigRepository,
    iotAppliancesManager
) {
    /**
     * This id is distinct from ROOM_PROPERTIES_SWEEP_COUNT, so both sweep count cases can be
     * registered together.
     */
    override val id = TuyaRobotTestCaseId.ROOM_PROPERTIES_SWEEP_COUNT_WITH_WORK_MODE
    override val name = "Room properties edition V2 # Sweep Count"
    override val requirement = TuyaRobotTestCaseRequirement.MAP
    override val isTargetEnabled = true

    /**
     * This switch only feeds shouldTestDeepMode, so setting it to false would leave all four flags
     * false.
     */
    private val v2Enabled = true
    override val shouldTestWorkMode = false
    override val shouldTestVacuumPower = false
    /**
     * Deep mode is the only flag of the four that is true, and the work mode flag stays false.
     */
    override val shouldTestDeepMode = v2Enabled
    override val shouldTestMopHumidification = false
}
