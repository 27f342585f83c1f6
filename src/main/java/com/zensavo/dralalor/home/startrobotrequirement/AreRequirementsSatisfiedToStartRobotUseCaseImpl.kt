/*
 * Decides whether the robot may start. The battery level is checked first, and only when the
 * caller asks for it. Then the current station mode from RobotStateManager picks the result. A low
 * battery therefore wins over a busy station: with a low battery and MOP_CLEANING, the result is
 * BatteryLevelTooLow.
 */
package com.zensavo.dralalor.home.startrobotrequirement

import com.zensavo.dralalor.beans.localenum.LocalStationMode
import com.zensavo.dralalor.home.startrobotrequirement.checkbatterylevel.IsBatteryLevelEnoughToStartCleanUseCase
import com.zensavo.dralalor.singleton.RobotStateManager

class AreRequirementsSatisfiedToStartRobotUseCaseImpl(
    private val isBatteryLevelEnoughToStartClean: IsBatteryLevelEnoughToStartCleanUseCase,
    private val robotStateDataSource: RobotStateManager,
) : AreRequirementsSatisfiedToStartRobotUseCase {
    override suspend operator fun invoke(checkBatteryLevel: Boolean): StartRobotRequirementState {
        if (checkBatteryLevel && !isBatteryLevelEnoughToStartClean.isBatteryLevelEnough()) {
            return StartRobotRequirementState.NotSatisfied.BatteryLevelTooLow
        }

        // Mop drying, an inactive station, and a null status or station mode all allow a start;
        // only mop cleaning and dust emptying block it.
        when (robotStateDataSource.currentStatus?.stationMode) {
            LocalStationMode.MOP_CLEANING -> return StartRobotRequirementState.NotSatisfied.StationBusy.MopCleaning
            LocalStationMode.DUST_BOX_EMPTYING -> return StartRobotRequirementState.NotSatisfied.StationBusy.DustEmptying
            LocalStationMode.MOP_DRYING -> return StartRobotRequirementState.Satisfied
            LocalStationMode.INACTIVE -> return StartRobotRequirementState.Satisfied
            null -> return StartRobotRequirementState.Satisfied
        }
    }
}
