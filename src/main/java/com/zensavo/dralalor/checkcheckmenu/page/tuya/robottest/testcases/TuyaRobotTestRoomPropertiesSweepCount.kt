/*
 * Defines the room properties test case for sweep count. All behaviour comes from
 * AbsTuyaRobotTestRoomPropertiesEdition, and every constructor argument is forwarded unchanged in
 * the same order. The overrides below give the case its identity and pick which of the four room
 * property flags is on.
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

class TuyaRobotTestRoomPropertiesSweepCount(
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
     * This id differs from ROOM_PROPERTIES_SWEEP_COUNT_WITH_WORK_MODE, which lets the two sweep
     * count cases be told apart even though both turn on the same flag.
     */
    override val id = TuyaRobotTestCaseId.ROOM_PROPERTIES_SWEEP_COUNT
    override val name = "Room properties edition # Sweep Count"
    override val requirement = TuyaRobotTestCaseRequirement.MAP
    /**
     * False here, while the V2 sweep count variant sets it to true.
     */
    override val isTargetEnabled = false

    override val shouldTestWorkMode = false
    override val shouldTestVacuumPower = false
    /**
     * Deep mode is the only flag of the four that is true, and it is set directly rather than
     * through a v2Enabled switch.
     */
    override val shouldTestDeepMode = true
    override val shouldTestMopHumidification = false
}
