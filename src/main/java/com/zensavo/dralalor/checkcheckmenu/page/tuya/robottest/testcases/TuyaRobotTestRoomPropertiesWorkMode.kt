/*
 * Defines the V2 room properties test case for work mode on top of
 * AbsTuyaRobotTestRoomPropertiesEdition. The constructor forwards all six dependencies unchanged
 * and in their declared order. The overrides give the id, the display name and the MAP
 * requirement, set isTargetEnabled to true, and turn on one property flag through v2Enabled.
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

class TuyaRobotTestRoomPropertiesWorkMode(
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
    override val id = TuyaRobotTestCaseId.ROOM_PROPERTIES_WORK_MODE
    override val name = "Room properties edition V2 # Work mode"
    override val requirement = TuyaRobotTestCaseRequirement.MAP
    override val isTargetEnabled = true

    /**
     * Setting this to false would make all four flags below false, leaving no property chosen for
     * this case.
     */
    private val v2Enabled = true
    /**
     * This is the only case in the package where shouldTestWorkMode is true. Every WithWorkMode
     * case sets it to false.
     */
    override val shouldTestWorkMode = v2Enabled
    override val shouldTestVacuumPower = false
    override val shouldTestDeepMode = false
    override val shouldTestMopHumidification = false
}
