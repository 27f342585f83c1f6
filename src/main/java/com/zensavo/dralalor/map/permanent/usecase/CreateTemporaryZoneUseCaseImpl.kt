/*
 * Registers a room on a map, then starts a partial clean of that room alone. The room emitted by
 * registration goes into a coroutine-backed clean command bridged back to RxJava. The returned
 * Single succeeds only after both steps and fails if either one fails.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionCleanUseCase
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modcore.extension.rx.flatMapSingle
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

internal class CreateTemporaryZoneUseCaseImpl(
    private val registerRoom: RegisterRoomUseCase,
    private val getRobotConfig: GetRobotConfigUseCase,
    private val robotActionClean: RobotActionCleanUseCase,
) : CreateTemporaryZoneUseCase {

    override operator fun invoke(
        room: Room,
        mapId: Long
    ): Single<Unit> =
        room.run {
            // The room emitted by this registration step, not the input room, is the one sent as
            // the clean zone.
            registerRoom.registerRoom(room, mapId)
                .flatMapSingle { registeredRoom ->
                    Single.just(getRobotConfig())
                        .flatMap {
                            // Clean only the newly registered zone
                            rxSingle {
                                // rxSingle runs this suspend call when the chain reaches it and
                                // emits its result; an exception thrown by the clean call becomes
                                // the Single's error.
                                robotActionClean.invoke(
                                    duration = mapId,
                                    power = LocalVacuumPower.DEFAULT,
                                    method = LocalCleaningMethod.UNKNOWN,
                                    zones = listOf(registeredRoom),
                                    fullCleaning = false
                                )
                            }
                        }
                }
        }
}
