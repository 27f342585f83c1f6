package com.zensavo.dralalor.notificationcenter.usecase

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import io.reactivex.Completable

/**
 * Adds to the notification center the suggestions the robot's maps hold.
 */
interface CreateSuggestedNotificationsUseCase {
    operator fun invoke(maps: List<PermanentGlobalMap>): Completable
}
