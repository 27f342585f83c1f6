/*
 * Registers a user-drawn room or zone on a permanent map. It first rotates the room's polygon back
 * into the robot's referential by the map's rotation offset, then sends it through the dispatcher
 * as either an update of an existing room or a new area. On success it sends a zone-delimitation
 * analytics event for zone-type rooms and triggers a voice-assistant sync. The extension function
 * at the bottom maps room states to the analytics zone modes used by that event.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent.ZoneDelimitation
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.permanent.manager.MapRotationHelper
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase
import com.zensavo.dralalor.map.polygon.utils.PolygonMapDataUtils
import com.zensavo.dralalor.voiceassistant.sync.SyncVoiceAssistantsUseCase
import io.reactivex.Single

class RegisterRoomUseCaseImpl(
    private val dispatcher: MapRxActionsDispatcher,
    private val getLastKnownPermanentMaps: GetLastKnownPermanentMapsUseCase,
    val syncVoiceAssistants: SyncVoiceAssistantsUseCase,
    val analyticsDelegate: AnalyticsDelegate,
) : RegisterRoomUseCase {

    override fun registerRoom(room: Room, mapId: Long): Single<Any> {
        // A room that already carries a valid id is treated as an edit of an existing room;
        // otherwise it is sent as a new area.
        val isARenaming: Boolean = Room.isValid(room.roomId)
        var rotation: Double = 0.0
        // When no last-known map matches mapId, rotation stays 0.0 and the points are sent
        // unrotated.
        val permanentMap = getLastKnownPermanentMaps()?.find { it.mapId == mapId }
        if (permanentMap != null) {
            rotation = MapRotationHelper.getRotationOffset(
                currentMapId = permanentMap.mapId,
                iotApplianceId = permanentMap.iotApplianceId,
                currentRotationAngle = permanentMap.suggestedOrientation.toDouble(),
            )
        }
        // Only the copy's polygon is replaced, and it is rebuilt from the start point of each
        // side, so it gets one point per side.
        val rotatedRoom = room.deepCopy().also {
            it.polygon = Polygon.Builder().apply {
                it.polygon.sides.forEach { side ->
                    addPoint(
                        PolygonMapDataUtils.rotateToReferential(
                            side.start,
                            rotation,
                            PolygonMapDataUtils.WhichReferential.ROBOT,
                        ),
                    )
                }
            }.build()
        }
        val registration = if (isARenaming) {
            dispatcher.updateRoom(
                mapId = mapId,
                room = rotatedRoom,
            )
        } else {
            dispatcher.addArea(
                mapId = mapId,
                room = rotatedRoom,
            )
        }
        // Analytics and the voice-assistant sync run only after the dispatcher succeeds; map<Any>
        // widens the result to the type the interface returns.
        return registration.doOnSuccess { registeredRoom ->
            registeredRoom.roomState.toZoneDelimitationMode()?.let {
                analyticsDelegate.sendEvent(ZoneDelimitation(it,
                    if (isARenaming) ZoneDelimitation.Action.MODIFICATION else ZoneDelimitation.Action.CREATION,
                    registeredRoom.mopPermission, registeredRoom.statistics?.areaSize ?: 0.0f, registeredRoom.strategyMode))
            }
            syncVoiceAssistants()
        }.map<Any> { it }
    }
}

/** The analytics zone mode of a room state; null for states that are no zone. */
internal fun RoomState?.toZoneDelimitationMode(): ZoneDelimitation.Mode? = when (this) {
    RoomState.NO_GO_ZONE -> ZoneDelimitation.Mode.NO_GO_ZONE
    RoomState.CLEANING_ZONE -> ZoneDelimitation.Mode.CLEANING_ZONE
    RoomState.TEMPORARY_ZONE -> ZoneDelimitation.Mode.SPOT
    RoomState.NO_MOP_ZONE -> ZoneDelimitation.Mode.NO_MOP_ZONE
    else -> null
}
