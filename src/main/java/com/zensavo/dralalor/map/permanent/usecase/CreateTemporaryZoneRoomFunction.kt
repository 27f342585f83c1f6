package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modcore.coroutines.rx.createCompletable
import io.reactivex.Completable
import kotlin.coroutines.EmptyCoroutineContext

class CreateTemporaryZoneRoomFunction internal constructor(
    private val useCase: CreateTemporaryZoneUseCaseImpl,
    private val zoneId: Long
) : (Room) -> Completable {
  /**
   * Completes without work when there is no robot config or the robot is not BRANEREX. Only BRANEREX
   * robots get the temporary zone block run for the registered room.
   */
  override fun invoke(registeredRoom: Room): Completable {
    val robotConfig = useCase.getRobotConfigUseCase()
    return when {
      robotConfig == null -> Completable.complete()
      robotConfig.technology != RobotTechnology.BRANEREX -> Completable.complete()
      else -> createCompletable(EmptyCoroutineContext) {
        createTemporaryZoneBlock(useCase, registeredRoom, zoneId)
      }
    }
  }
}
