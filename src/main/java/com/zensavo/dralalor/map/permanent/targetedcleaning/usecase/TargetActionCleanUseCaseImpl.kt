/*
 * Starts a room cleaning by wrapping the robot clean action in a Completable, with default vacuum
 * power and an unknown cleaning method. It then records the started rooms in RobotStateManager.
 */
package com.zensavo.dralalor.map.permanent.targetedcleaning.usecase

import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionCleanUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.modcore.coroutines.rx.createCompletable
import io.reactivex.internal.operators.completable.CompletablePeek
import kotlin.coroutines.EmptyCoroutineContext

class TargetActionCleanUseCaseImpl (val robotStateManager: RobotStateManager,
                                    val robotActionClean: RobotActionCleanUseCase): TargetActionCleanUseCase {

    /**
     * doOnComplete calls startCleaningRooms only after the clean action completes without error,
     * so a failed command leaves RobotStateManager unchanged. The result is cast to
     * CompletablePeek to match the interface.
     */
    override fun invoke(diagonalLength: Long, rooms: List<Room>, noMop: Boolean): CompletablePeek = createCompletable(EmptyCoroutineContext) {
            robotActionClean.invoke(
                    diagonalLength,
                    LocalVacuumPower.DEFAULT,
                    LocalCleaningMethod.UNKNOWN,
                    rooms,
                    noMop)
        }.doOnComplete { robotStateManager.startCleaningRooms(diagonalLength, rooms) } as CompletablePeek
}
