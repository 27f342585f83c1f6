/*
 * Defines a test case for editing room properties. It takes all of its behaviour from
 * AbsTuyaRobotTestRoomPropertiesEdition and only chooses which room property that behaviour
 * exercises. The six dependencies are passed to the base constructor unchanged and in the same
 * order. The values overridden below are what the base class reads to identify and configure the
 * case.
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

class TuyaRobotTestRoomPropertiesMopHumidificationWithWorkMode(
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
    override val id = TuyaRobotTestCaseId.ROOM_PROPERTIES_MOP_HUMIDIFICATION_WITH_WORK_MODE
    override val name = "Room properties edition V2 # Mop Humidification"
    override val requirement = TuyaRobotTestCaseRequirement.MAP
    /**
     * True here, as in every case in this package whose name carries V2; the cases without V2 in
     * their names set it to false.
     */
    override val isTargetEnabled = true

    /**
     * This is the only switch in this case: setting it to false would make all four shouldTest
     * flags below false.
     */
    private val v2Enabled = true
    override val shouldTestWorkMode = false
    override val shouldTestVacuumPower = false
    override val shouldTestDeepMode = false
    /**
     * Of the four flags, only mop humidification follows v2Enabled, and the work mode flag is
     * fixed at false.
     */
    override val shouldTestMopHumidification = v2Enabled
}
