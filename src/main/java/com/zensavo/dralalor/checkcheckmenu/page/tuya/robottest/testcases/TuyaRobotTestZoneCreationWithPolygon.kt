/*
 * Registers a second zone-creation test that reuses all behaviour of TuyaRobotTestZoneCreation and
 * changes only its identity: a distinct id, the display name "Zone creation V2", a MAP requirement
 * and an availability flag. Every constructor dependency is passed straight through to the parent
 * unchanged, so the test's steps, support check and cleanup come from the parent.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseMapObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.singleton.IotAppliancesManager

internal class TuyaRobotTestZoneCreationWithPolygon(
    tuyaRobotTestCaseMapObserver: TuyaRobotTestCaseMapObserver,
    tuyaRobotTestCommandSender: TuyaRobotTestCommandSenderImpl,
    tuyaMapRemoteDataSource: TuyaMapRemoteDataSource,
    robotConfigRepository: RobotConfigRepository,
    iotAppliancesManager: IotAppliancesManager,
) : TuyaRobotTestZoneCreation(
    tuyaRobotTestCaseMapObserver,
    tuyaRobotTestCommandSender,
    tuyaMapRemoteDataSource,
    robotConfigRepository,
    iotAppliancesManager,
) {
    override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.ZONE_CREATION_WITH_POLYGON
    override val name: String = "Zone creation V2"
    override val requirement: TuyaRobotTestCaseRequirement = TuyaRobotTestCaseRequirement.MAP
    /**
     * Hard-coded to true, so this variant's availability does not depend on any runtime check, and
     * it replaces whatever value the parent declares.
     */
    override val isAvailable: Boolean  = true
}
