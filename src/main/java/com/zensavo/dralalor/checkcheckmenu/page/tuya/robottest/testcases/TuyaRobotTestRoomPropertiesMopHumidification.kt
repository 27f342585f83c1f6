/*
 * Configures AbsTuyaRobotTestRoomPropertiesEdition to cover just the mop humidification room
 * property. The subclass adds no behaviour of its own. It forwards its collaborators in the order
 * the base constructor takes them, which differs from the order used by the room cleaning cases.
 * It also overrides the id, name, requirement and feature flags declared by the base class.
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
 * Room properties edition test that only checks the mop humidification property.
 */
class TuyaRobotTestRoomPropertiesMopHumidification(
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

    override val id = TuyaRobotTestCaseId.ROOM_PROPERTIES_MOP_HUMIDIFICATION

    override val name = "Room properties edition # Mop Humidification"

    override val requirement = TuyaRobotTestCaseRequirement.MAP

    /**
     * Of the four shouldTest flags, this is the only one set to true. That is what narrows the
     * case to mop humidification, as its doc comment says. Setting any of the other three to true
     * would widen the case beyond its name.
     */
    override val shouldTestMopHumidification = true

    override val shouldTestWorkMode = false

    override val shouldTestVacuumPower = false

    override val shouldTestDeepMode = false

    /**
     * Left false alongside the property flags; what it controls is defined in the base class.
     */
    override val isTargetEnabled = false
}
