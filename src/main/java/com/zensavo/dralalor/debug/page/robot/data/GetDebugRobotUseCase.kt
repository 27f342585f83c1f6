/*
 * Declares the use case that supplies robot debug rows, one per RobotType entry, through the
 * generic debug info contract.
 */
package com.zensavo.dralalor.debug.page.robot.data

import com.zensavo.dralalor.debug.data.GetDebugInfoUseCase

interface GetDebugRobotUseCase : GetDebugInfoUseCase<GetDebugRobotUseCase.RobotType> {

    enum class RobotType {
        IpAddress,
        MacAddress,
        RobotId,
        CurrentFirmware,
        Nickname,
        HomeWifiSsid,
        Timezone
    }
}
