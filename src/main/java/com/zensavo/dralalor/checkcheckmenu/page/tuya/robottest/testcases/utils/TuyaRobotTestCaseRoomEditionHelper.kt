/*
 * Declares suspending room edits on an appliance: renaming a room chosen by its Long id, and
 * editing with an enabled flag plus optional settings.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils

import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.LocalWorkMode
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

interface TuyaRobotTestCaseRoomEditionHelper {

    suspend fun renameRoom(appliance: AspiIotAppliance, roomId: Long, name: String)

    /**
     * Takes no room id, and its four setting parameters default to null, so callers can omit any
     * of them.
     */
    suspend fun editRoom(
        appliance: AspiIotAppliance,
        enabled: Boolean,
        vacuumPower: LocalVacuumPower? = null,
        mopHumidificationLevel: LocalMopHumidificationLevel? = null,
        strategyMode: LocalStrategyMode? = null,
        workMode: LocalWorkMode? = null
    )
}
