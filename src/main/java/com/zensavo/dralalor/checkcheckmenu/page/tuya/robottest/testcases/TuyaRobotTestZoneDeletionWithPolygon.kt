/*
 * Defines a zone-deletion test case variant that inherits all behaviour from
 * TuyaRobotTestZoneDeletion, passes its five dependencies straight to the parent, and changes only
 * its id, display name, map requirement and real-deletion flag.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseMapObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.singleton.IotAppliancesManager

class TuyaRobotTestZoneDeletionWithPolygon(tuyaRobotTestCaseMapObserver: TuyaRobotTestCaseMapObserver,
                                                    tuyaRobotTestCommandSender: TuyaRobotTestCommandSenderImpl,
                                                    tuyaMapRemoteDataSource: TuyaMapRemoteDataSource,
                                                    robotConfigRepository: RobotConfigRepository,
                                                    iotAppliancesManager: IotAppliancesManager)
    : TuyaRobotTestZoneDeletion(tuyaRobotTestCaseMapObserver, tuyaRobotTestCommandSender, tuyaMapRemoteDataSource,
    robotConfigRepository, iotAppliancesManager) {

    /**
     * Tags the test with the MAP requirement, so any requirement check made before the test runs
     * treats it as needing a map.
     */
    override val requirement = TuyaRobotTestCaseRequirement.MAP

    override val id = TuyaRobotTestCaseId.ZONE_DELETION_WITH_POLYGON

    override val name = "Zone deletion V2"

    /**
     * Fixed to true for this variant; the parent class decides what a real deletion changes.
     */
    override fun isRealDeletion() = true

}
