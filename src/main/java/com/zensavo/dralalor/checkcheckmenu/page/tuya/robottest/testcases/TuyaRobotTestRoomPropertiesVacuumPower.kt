/*
 * Defines the room properties test case for vacuum power. It inherits all of its steps from
 * AbsTuyaRobotTestRoomPropertiesEdition and passes every dependency straight to the base
 * constructor in the same order. Only the identity values and the choice of flag differ from the
 * other room property cases in this package.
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

class TuyaRobotTestRoomPropertiesVacuumPower(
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
     * Separate from ROOM_PROPERTIES_VACUUM_POWER_WITH_WORK_MODE, so this case and its V2 variant
     * keep distinct ids.
     */
    override val id = TuyaRobotTestCaseId.ROOM_PROPERTIES_VACUUM_POWER
    override val name = "Room properties edition # Vacuum Power"
    override val requirement = TuyaRobotTestCaseRequirement.MAP
    /**
     * False here, as in the other room property cases whose names lack V2.
     */
    override val isTargetEnabled = false

    override val shouldTestWorkMode = false
    /**
     * Vacuum power is the only flag of the four that is true, and it is fixed as a literal rather
     * than set through a v2Enabled switch.
     */
    override val shouldTestVacuumPower = true
    override val shouldTestDeepMode = false
    override val shouldTestMopHumidification = false
}
