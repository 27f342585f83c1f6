/*
 * Applies the customized cleaning mode only on Tuya robots, where it is sent as a carpet-boost
 * command and, after that completes, CleaningModeSetAction runs with the same flag. Other
 * technologies, or no robot config at all, complete at once without sending anything.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import io.reactivex.Completable

class SetIsCustomizedCleaningModeEnabledUseCaseImpl(
    private val getRobotConfig: GetRobotConfigUseCase,
    private val tuyaCommandsSender: TuyaCommandsSender,
) : SetIsCustomizedCleaningModeEnabledUseCase {

    override fun setCustomizedCleaningModeEnabled(enabled: Boolean): Completable {
        return when (getRobotConfig()?.technology) {
            RobotTechnology.BRANEREX, RobotTechnology.SEB, null -> Completable.complete()
            RobotTechnology.TUYA -> tuyaCommandsSender.setCarpetBoost(enabled).doOnComplete(
                CleaningModeSetAction(enabled),
            )
        }
    }
}
