/*
 * Fakes the robot's map side by building one stub polygon map at construction and answering every
 * trigger with a fresh copy of it as a saved current map state. Two paths end in
 * sendCurrentMapState: any registered action after a 600 ms delay, and a three-second timer
 * started by start(). resolveSuggestedNoGoZone changes the stored map through setRoomState by
 * swapping rooms in globalMap.rooms, so later sends carry the new room states.
 */
package com.zensavo.dralalor.communication.receivers.actions.stub

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.map.common.model.LocalDockingPose
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepositoryStubImpl
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.singleton.IotAppliancesManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class StubMapsActionsReceiver(
  context: Context,
  val applianceManager: IotAppliancesManager
) : AbsRxActionsReceiver(context) {

  /**
   * Built once and kept for the receiver's lifetime; its appliance id is the one current at
   * construction, and each send replaces it with the id current at send time.
   */
  val globalMap: PolygonGlobalMap

  init {
    val applianceId = applianceManager.getCurrentAppliance()?.assetId ?: "STUB_IOT_APPLIANCE_ID"
    globalMap =
      PermanentGlobalMapRepositoryStubImpl.createStubMap(1L, applianceId, "Ground Floor")
  }

  /**
   * The action itself is never inspected: save, delete, split, merge and the other registered
   * actions change nothing and just get the current map state back 600 ms later, posted on the
   * looper of the calling thread.
   */
  override fun handleIntent(intentReceived: Intent) {
    // Delayed to simulate an I/O dependent operation
    Handler().postDelayed(
      { sendCurrentMapState() },
      600L
    )
  }

  override fun start() {
    super.start()

    // Pushes the map state every three seconds on the io scheduler, so listeners get updates
    // without sending any action; the subscription is handed to addDisposable.
    addDisposable(
      Observable.interval(3, TimeUnit.SECONDS, Schedulers.io())
        .subscribe { sendCurrentMapState() }
    )
  }

  override fun registerReceiver(receiver: BroadcastReceiver) {
    val intentFilter = IntentFilter()
    intentFilter.addAction(MapDictionary.Actions.SAVE_MAP.key)
    intentFilter.addAction(MapDictionary.Actions.CONFIRM_SUGGESTED_NO_GO_ZONE.key)
    intentFilter.addAction(MapDictionary.Actions.DECLINE_SUGGESTED_NO_GO_ZONE.key)
    intentFilter.addAction(MapDictionary.Actions.DELETE_MAP.key)
    intentFilter.addAction(MapDictionary.Actions.ADD_ROOM.key)
    intentFilter.addAction(MapDictionary.Actions.UPDATE_AREA.key)
    intentFilter.addAction(MapDictionary.Actions.DELETE_AREA.key)
    intentFilter.addAction(MapDictionary.Actions.GET_FRESH_MAP.key)
    intentFilter.addAction(MapDictionary.Actions.SPLIT_MAP.key)
    intentFilter.addAction(MapDictionary.Actions.MERGE_MAP.key)
    intentFilter.addAction(MapDictionary.Actions.USE_MAP.key)
    LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
  }

  fun resolveSuggestedNoGoZone(
    acceptedRoomId: Int = -1,
    declinedRoomId: Int = -1
  ) {
    // Either id can be left at its -1 default, and each is applied only if Room.isValid accepts
    // it; true is sent whatever was applied, followed by the updated map.
    if (Room.isValid(acceptedRoomId)) {
      setRoomState(acceptedRoomId, RoomState.NO_GO_ZONE)
    }
    if (Room.isValid(declinedRoomId)) {
      setRoomState(declinedRoomId, RoomState.DECLINED_NO_GO_ZONE)
    }

    sendResult(true, MapDictionary.Results.RESOLVE_SUGGESTED_NO_GO_ZONE.key)
    sendCurrentMapState()
  }

  fun sendCurrentMapState() {
    // Read on every send, so the copy is tagged with whichever appliance is current now, falling
    // back to the stub id when there is none.
    val applianceId = applianceManager.getCurrentAppliance()?.assetId ?: "STUB_IOT_APPLIANCE_ID"

    // Deep copy of the stub map, bound to the current appliance
    val dockingPose = LocalDockingPose(
      globalMap.dockingPose.vertex.copy(),
      globalMap.dockingPose.heading,
      globalMap.dockingPose.isValid
    )
    val lines = globalMap.lines.map { line -> Line(line.start.copy(), line.end.copy()) }.toList()
    val points = globalMap.outline.map { it.copy() }.toMutableList()
    val rooms = globalMap.rooms.map { room ->
      Room(
        room.roomId,
        Polygon.Builder().apply {
          // The rebuilt polygon takes each side's start point, so sides A→B, B→C, C→A give back
          // the points A, B, C.
          room.polygon.sides.forEach { line -> addPoint(line.start.copy()) }
        }.build(),
        room.isSelected,
        room.name,
        room.roomOrdinal,
        room.roomState,
        room.roomVacuumPower,
        room.roomMopHumidificationLevel,
        room.roomType,
        room.statistics?.copy(),
        room.doors,
        room.mopPermission,
        room.strategyMode
      )
    }.toMutableList()

    // Wrapped as a saved available map with cleaning grid and robot position both marked
    // unavailable, sent under the GET_CURRENT_MAP_STATE result key.
    sendResult(
      CurrentMapState.Available.Saved(
        currentPermanentMap = PolygonGlobalMap(
          applianceId,
          globalMap.mapId,
          globalMap.timestamp,
          dockingPose,
          lines,
          outline = points,
          suggestedOrientation = globalMap.suggestedOrientation,
          rooms = rooms,
          mapName = globalMap.mapName
        ),
        cleaningGridAvailability = LocalCleaningGridAvailability.Unavailable,
        robotPositionAvailability = LocalRobotPositionAvailability.Unavailable
      ), MapDictionary.Results.GET_CURRENT_MAP_STATE.key
    )
  }

  fun setRoomState(roomId: Int, roomState: RoomState) {
    val rooms = globalMap.rooms
    // Replaces the room with a modified deep copy instead of changing it in place, which moves it
    // to the end of the list; when no room has the id, nothing is removed or added.
    val roomToRemove = rooms.find { it.roomId == roomId }
    val roomToModify = roomToRemove?.deepCopy()
    roomToModify?.roomState = roomState
    rooms.remove(roomToRemove)
    roomToModify?.let { rooms.add(it) }
  }
}
