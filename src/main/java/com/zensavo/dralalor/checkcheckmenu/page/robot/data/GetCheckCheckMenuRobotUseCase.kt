package com.zensavo.dralalor.checkcheckmenu.page.robot.data

import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuInfoUseCase

/**
 * A [GetCheckCheckMenuInfoUseCase] with the following possible [GetCheckCheckMenuRobotUseCase.RobotType]:
 * * [RobotType.IpAddress]
 * * [RobotType.MacAddress]
 * * [RobotType.RobotId]
 * * [RobotType.Timezone]
 * * [RobotType.CurrentFirmware]
 * * [RobotType.Nickname]
 * * [RobotType.HomeWifiSsid]
 * * [RobotType.SwitchRobot] (value should be empty)
 */
interface GetCheckCheckMenuRobotUseCase : GetCheckCheckMenuInfoUseCase<GetCheckCheckMenuRobotUseCase.RobotType> {
    /**
     * The declaration order here is not the display order, since the implementation builds its
     * list in its own order, placing Timezone before SwitchRobot but after HomeWifiSsid.
     */
    enum class RobotType {
        IpAddress,
        MacAddress,
        RobotId,
        CurrentFirmware,
        Nickname,
        HomeWifiSsid,
        Timezone,
        SwitchRobot
    }
}
