/*
 * Defines the V2 variant of the vacuum power room properties test case, built on
 * AbsTuyaRobotTestRoomPropertiesEdition. The six dependencies pass unchanged to the base
 * constructor. The overrides set the id, the V2 display name, the MAP requirement and
 * isTargetEnabled to true. They also turn on vacuum power through v2Enabled.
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

/**
 * This is the only open class among these cases. Its override vals are not marked final, so a
 * subclass can replace any of them, including the flags.
 */
open class TuyaRobotTestRoomPropertiesVacuumPowerWithWorkMode(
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
    override val id = TuyaRobotTestCaseId.ROOM_PROPERTIES_VACUUM_POWER_WITH_WORK_MODE
    override val name = "Room properties edition V2 # Vacuum Power"
    override val requirement = TuyaRobotTestCaseRequirement.MAP
    override val isTargetEnabled = true

    /**
     * This switch only feeds shouldTestVacuumPower, so setting it to false would turn off all four
     * flags.
     */
    private val v2Enabled = true
    override val shouldTestWorkMode = false
    /**
     * Vacuum power is the only flag of the four that is true, and shouldTestWorkMode above stays
     * false.
     */
    override val shouldTestVacuumPower = v2Enabled
    override val shouldTestDeepMode = false
    override val shouldTestMopHumidification = false
}
