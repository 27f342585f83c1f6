package com.zensavo.dralalor.map.polygon.widget

import android.content.Context
import android.view.View
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.common.component.DockingPoseComponent
import com.zensavo.dralalor.map.common.model.AbsMapBounds
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.widget.AbsMapViewWidget
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapRoomSelectionInterface
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapSelectableComponent
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.polygon.component.AreasCenterChipsMapComponent
import com.zensavo.dralalor.map.polygon.component.AreasCenterTypeMapComponent
import com.zensavo.dralalor.map.polygon.component.AreasFramesMapComponent
import com.zensavo.dralalor.map.polygon.component.AreasMapComponent
import com.zensavo.dralalor.map.polygon.component.CarpetComponent
import com.zensavo.dralalor.map.polygon.component.TileMapComponent
import com.zensavo.dralalor.map.polygon.model.PolygonMapBounds

class PolygonMapView(parentContext: Context, buildEditableMap: Boolean) :
        AbsMapViewWidget<PolygonGlobalMap>(parentContext, buildEditableMap) {

    // Passed to PolygonMapBounds when computing the map bounds
    var useTileMapForMapBounds: Boolean = false
    var maxRoomSelections: Int = 0
    var singleSelectMode: Boolean = false

    val tileMapComponent = TileMapComponent(parentContext)
    val dockingPoseComponent = DockingPoseComponent<PolygonGlobalMap>(parentContext)

    var allowToSelectForbiddenAreas: Boolean = true
    var selectableRoomStates: List<RoomState> = emptyList()

    companion object

    val selectionListeners: ArrayList<PermanentMapRoomSelectionInterface> = ArrayList()

    init {
        val areasFramesComponent = AreasFramesMapComponent(parentContext)
        val areaTypesComponent = AreasCenterTypeMapComponent(parentContext)
        val chipsComponent = AreasCenterChipsMapComponent(parentContext)
        val areasMapComponent = AreasMapComponent(parentContext)
        val carpetComponent = CarpetComponent(parentContext)

        // Software layer type is set before any component is added and applies to every layer
        // drawn by this view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // Components draw in the order they are added, so later ones are painted over earlier
        // ones.
        addDrawingInterface(areasMapComponent)
        addDrawingInterface(carpetComponent)
        addDrawingInterface(tileMapComponent)
        addDrawingInterface(areasFramesComponent)
        addDrawingInterface(areaTypesComponent)
        addDrawingInterface(chipsComponent)

        // Do not add this if you don't want to display the robot docking point
        addDrawingInterface(dockingPoseComponent)
    }

    /**
     * Callback executed when there is a click on the map view.
     *
     * @param point The map point touched
     */
    override fun onMapPointPicked(point: MapPoint) {
        // Forward the picked point to all drawing interfaces
        val drawingInterfaces = this.drawingInterfaces
        // Every drawing interface gets the point before selection is resolved, even when no room
        // is hit.
        for (drawingInterface in drawingInterfaces) {
            drawingInterface.onPointAdded(point)
        }

        // Fetch the selectable components, so that we can play with clicks and selections
        val selectablePolygonComponents = drawingInterfaces
                    .filterIsInstance<PermanentMapSelectableComponent>()

        val rooms = ArrayList<Room>()

        // Fetch all "clickable" areas from all selectable components
        selectablePolygonComponents.forEach {
            // A room exposed by several components may appear more than once; this does not change
            // which room is picked.
            rooms.addAll(it.selectableItems.filterIsInstance<Room>())
        }

        // Build a list of rooms that we could actually click, depending on their states
        val selectableRooms = if (selectableRoomStates.isNotEmpty()) {
            rooms.filter { room ->
                selectableRoomStates.contains(room.roomState)
            }
        } else {
            listOf()
        }

        // Keep the rooms whose polygon contains the touched point
        val targetedRooms = selectableRooms.filter { selectableRoom ->
            selectableRoom.polygon.contains(point)
        }

        // Pick the smallest polygon among the corresponding polygons
        val roomToSelect =
                if (targetedRooms.isEmpty()) {
                    null
                } else {
                    var closestArea = targetedRooms[0]
                    var minArea = closestArea.statistics?.areaSize ?: Float.MAX_VALUE

                    targetedRooms.forEach { room ->
                        val areaSize = room.statistics?.areaSize ?: Float.MAX_VALUE
                        // The comparison is strict, so on equal sizes the earliest room in the
                        // list stays chosen; rooms without statistics count as infinitely large.
                        if (minArea.compareTo(areaSize) > 0) {
                            closestArea = room
                            minArea = areaSize
                        }
                    }

                    closestArea
                }

        if (roomToSelect != null) {
            // In single-select mode the room's selected flag is not changed here; listeners are
            // only notified.
            if (singleSelectMode && maxRoomSelections != 0) {
                notifyRoomSelected(roomToSelect)
                return
            } else {
                if (roomToSelect.isSelected) {
                    // With a max of zero, a selected room cannot be unselected by tapping.
                    if (maxRoomSelections != 0) {
                        roomToSelect.isSelected = false

                        // Notify unselection to all children, so that they can update their views accordingly
                        selectionListeners.forEach {
                            it.onRoomSelectionChanged(roomToSelect)
                        }
                    }
                } else {
                    // Only select if the max number of selected rooms is not reached (-1 means unlimited)
                    val map = inputMap

                    if (map != null) {
                        // How many areas are already selected?
                        val selectedRooms = map.rooms.filter { it.isSelected }.size

                        // The count covers every selected room in the input map, not only the
                        // selectable ones; -1 lifts the limit.
                        if (selectedRooms < maxRoomSelections || maxRoomSelections == -1) {
                            roomToSelect.isSelected = true
                            notifyRoomSelected(roomToSelect)
                        }
                    }
                }
            }

            // Redraws only when a room was hit; a tap outside every selectable room skips it.
            invalidate()
        }
    }

    override fun getMapBoundsImpl(): AbsMapBounds? {
        val inputMap = inputMap

        return if (inputMap != null) {
            PolygonMapBounds(inputMap, useTileMapForMapBounds)
        } else {
            null
        }
    }

    fun notifyRoomSelected(roomToSelect: Room) {
        // Notify selection to all listeners, so that they can update their views accordingly
        selectionListeners.forEach {
            // Selection is reported through onRoomDeselected on every listener.
            it.onRoomDeselected(roomToSelect)
        }
    }
}
