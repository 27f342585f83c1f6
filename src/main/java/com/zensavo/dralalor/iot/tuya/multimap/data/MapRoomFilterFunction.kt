/*
 * Implements a one-argument Kotlin function whose branch is fixed by kind at construction, with
 * captured supplying the second operand. Kind 0 and the final branch are Boolean predicates, kind
 * 1 only logs a failed command, and kind 2 turns valid cleaning-history entries into details.
 * Callers must pair each kind with the input and captured types that its branch casts to.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapCommandId
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSourceImpl.CloudCleaningHistoryBeanValidity
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toCleaningHistoryDetail
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

import timber.log.Timber

/** Groups several small functions; [kind] selects the one that runs. */
class MapRoomFilterFunction(val captured: Any?, val kind: Int) :
    Function1<Any?, Any?> {

    @Suppress("unchecked_cast")
    override fun invoke(p1: Any?): Any =
        when (kind) {
            // Keeps a room when its id matches the captured room's id, or when it is a temporary
            // zone whatever its id.
            0 ->
                (p1 as Room).roomId == (captured as Room).roomId ||
                    p1.roomState == RoomState.TEMPORARY_ZONE
            // Returns Timber's Unit; captured is the command id and p1 the error.
            1 -> {
                Timber.e(
                    "Tuya # Fail to send Tuya Map Command ${captured as TuyaMapCommandId}, error: $p1",
                )
            }
            // Entries whose toCleaningHistoryDetail returns null are dropped, so the output may be
            // shorter than the input.
            2 ->
                (p1 as List<CloudCleaningHistoryBeanValidity.Valid>)
                    .mapNotNull { it.toCleaningHistoryDetail((captured as AspiIotAppliance).assetId) }
            else -> (p1 as CurrentMapState).let { mapState ->
                if (mapState is CurrentMapState.Available.Saved)
                    (captured as Long?).let { receivedMapId ->
                        receivedMapId == null ||
                            mapState.currentPermanentMap.mapId == receivedMapId
                    } else false
            }
        }
}
