package com.zensavo.dralalor.notificationcenter.usecase

import android.content.Context
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepository
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Context is a plain constructor parameter, usable only during construction and not kept.
 * Each map holding suggested no-go zones gets one [NotificationEvent.Category.SmartSuggestedNoGoZone]
 * event, unless the center already holds the same suggestion; its message names the rooms, or the
 * robot when they have no name.
 */
class CreateSuggestedNotificationsUseCaseImpl(
    context: Context,
    private val notificationCenterRepository: NotificationCenterRepository,
    private val robotName: String
) :
    CreateSuggestedNotificationsUseCase {

    override fun invoke(maps: List<PermanentGlobalMap>): Completable =
        notificationCenterRepository.getAllNotificationEvents()
            .flatMapCompletable { events ->
                val known = events.map { it.category }
                Observable.fromIterable(maps.mapNotNull { it.toSuggestedNoGoZoneEvent() })
                    .filter { it.category !in known }
                    .concatMapCompletable { notificationCenterRepository.insertNotificationEvent(it) }
            }

    private fun PermanentGlobalMap.toSuggestedNoGoZoneEvent(): NotificationEvent? {
        val suggestedRooms = rooms.filter { it.roomState == RoomState.SUGGESTED_NO_GO_ZONE }
        if (suggestedRooms.isEmpty()) return null
        return NotificationEvent(
            message = suggestedRooms.mapNotNull { room -> room.name?.takeIf { it.isNotEmpty() } }
                .joinToString(", ").ifEmpty { robotName },
            category = NotificationEvent.Category.SmartSuggestedNoGoZone(mapId, suggestedRooms.map { it.roomId })
        )
    }
}
