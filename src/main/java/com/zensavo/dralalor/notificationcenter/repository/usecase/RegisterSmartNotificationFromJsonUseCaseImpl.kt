package com.zensavo.dralalor.notificationcenter.repository.usecase

import android.content.Context
import com.google.gson.Gson
import com.zensavo.dralalor.map.permanent.usecase.GetAllGlobalMapsFromCacheUseCase
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepository
import com.zensavo.dralalor.notificationcenter.repository.model.remotemodel.RemoteSmartNotification
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Maps the smart notification payload to a [NotificationEvent.Category.SmartNotification] event.
 * Its message names the suggested rooms of the robot's cached map, or the robot when the map
 * holds none of them.
 */
internal class RegisterSmartNotificationFromJsonUseCaseImpl(
    val context: Context,
    private val getAllGlobalMapsFromCacheUseCase: GetAllGlobalMapsFromCacheUseCase,
    private val notificationCenterRepository: NotificationCenterRepository,
    private val robotName: String,
) : RegisterSmartNotificationFromJsonUseCase {

    override fun registerFromJson(json: String): Completable =
        Single.fromCallable { Gson().fromJson(json, RemoteSmartNotification::class.java) }
            .flatMapCompletable { remote -> notificationCenterRepository.insertNotificationEvent(remote.toNotificationEvent()) }

    private fun RemoteSmartNotification.toNotificationEvent(): NotificationEvent {
        val robotId = requireNotNull(robotUniqueId) { "Smart notification without robot_unique_id" }
        val mapId = requireNotNull(mapId) { "Smart notification without map_id" }
        val roomIds = areaIds.orEmpty()
        val roomNames = getAllGlobalMapsFromCacheUseCase.getAllGlobalMaps(robotId)
            .firstOrNull { map -> map.mapId == mapId }
            ?.rooms.orEmpty()
            .filter { room -> room.roomId in roomIds }
            .mapNotNull { room -> room.name?.takeIf { it.isNotEmpty() } }
        return NotificationEvent(
            message = roomNames.joinToString(", ").ifEmpty { robotName },
            category = NotificationEvent.Category.SmartNotification(
                robotUniqueId = robotId,
                roomIds = roomIds,
                mapId = mapId,
                type = NotificationEvent.SmartNotificationType.values().find { it.value == smartSuggestionType }
                    ?: NotificationEvent.SmartNotificationType.UNKNOWN,
                timestamp = timestamp ?: 0L,
                daysOfWeek = daysOfWeek.orEmpty(),
            )
        )
    }
}
