package com.zensavo.dralalor.map.permanent.widget

import android.content.Context
import android.view.View
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.common.component.DockingPoseComponent
import com.zensavo.dralalor.map.common.model.AbsMapBounds
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.widget.AbsMapViewWidget
import com.zensavo.dralalor.map.permanent.component.AreasFramesMapComponent
import com.zensavo.dralalor.map.permanent.component.AreasMapComponent
import com.zensavo.dralalor.map.permanent.component.TileMapComponent
import com.zensavo.dralalor.map.permanent.interfaces.AbsRoomMapComponent
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapRoomSelectionInterface
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapSelectableComponent
import com.zensavo.dralalor.map.permanent.model.PermanentMapBounds
import com.zensavo.dralalor.map.permanent.render.MapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

/**
 * This view aims to display a permanent map of the robot in a widget.
 *
 * @param parentContext : Reference to the parent context
 * @param consultationMode : Boolean to check if the map view is on consultation mode or not
 * @property isOneRoomSelectionAtATime : Boolean to know if just one room can be selected at the same time
 * @property maximumNumberOfSelectableAreas : Number of maximum areas which can be selected
 * @property areasFramesComponent : interface to draw the areas frames of the map
 * @property tileMapComponent : interface to draw the different tiles of the map
 * @property areasComponent : interface to draw the different areas of the map
 * @property dockingPoseComponent : interface to draw the docking station of the map
 * @property allowToSelectForbiddenAreas : Boolean to know if the forbidden areas can be selected
 * @property selectableRoomStates : list of the room states which can be selected on the map
 * @property roomSelectionListeners : list of listeners having ability to listen to the changes on the map
 * @property useTileMapForMapBounds : boolean to know if we should use the tilemap to calculate the size of the map displayed
 */
class PermanentMapView(parentContext: Context, consultationMode: Boolean) : AbsMapViewWidget<PermanentGlobalMap>(parentContext, PermanentGlobalMap(), consultationMode) {

    companion object {
        const val ONE_SELECTION_AT_A_TIME_DEFAULT_VALUE = false
        private const val NO_POLYGON_SELECTION = 0
        /**
         * Sentinel value of maximumNumberOfSelectableAreas meaning no limit; NO_POLYGON_SELECTION
         * (0) means selection is off.
         */
        const val UNLIMITED_POLYGON_SELECTION = -1
    }

    var isOneRoomSelectionAtATime = ONE_SELECTION_AT_A_TIME_DEFAULT_VALUE
    var maximumNumberOfSelectableAreas = NO_POLYGON_SELECTION
    var useTileMapForMapBounds = false

    private val areasFramesComponent = AreasFramesMapComponent(parentContext)
    private val tileMapComponent = TileMapComponent(parentContext)
    private val areasComponent = AreasMapComponent(parentContext)
    private val dockingPoseComponent = DockingPoseComponent<PermanentGlobalMap>(parentContext)
    var allowToSelectForbiddenAreas = true
    var selectableRoomStates: List<RoomState> = emptyList()
    private val roomSelectionListeners: MutableList<PermanentMapRoomSelectionInterface> = ArrayList()

    constructor(context: Context) : this(context, false)

    init {
        // Rendering is forced into a software layer for every component drawn by this view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Components are registered in this order, which sets the order they are drawn in; later
        // ones are expected to appear on top.
        addDrawingInterface(areasComponent)
        addDrawingInterface(tileMapComponent)
        addDrawingInterface(areasFramesComponent)
        addDrawingInterface(dockingPoseComponent)
    }

    /**
     * see [AbsMapViewWidget.onNewMapDataReceived]
     */
    override fun onNewMapDataReceived(newMapData: PermanentGlobalMap, angle: Double) {
        updateMapElements(newMapData, angle)
    }

    /**
     * see [AbsMapViewWidget.onPointClicked]
     */
    override fun onPointClicked(point: MapPoint?) {
        // A tap acts on at most one room: the smallest selectable room containing the point, so a
        // room nested inside a larger one can still be picked.
        point?.let { pointTapped ->
            drawingInterfaces
                    .filterIsInstance<PermanentMapSelectableComponent>()
                    .flatMap { it.userSelectableRooms() }
                    .filterSelectableRoomState()
                    .filter { it.contains(pointTapped) }
                    .getSmallestRoom()
                    ?.let { shapeToActOn ->
                        if (isOneRoomSelectionAtATime && isPolygonSelectionEnabled()) {
                            // In one-at-a-time mode the room's selected flag is not changed here
                            // and listeners are only told of the selection; it returns before
                            // invalidate, so nothing is redrawn.
                            onPolygonSelected(shapeToActOn)
                            return
                        }

                        if (shapeToActOn.isSelected) {
                            // Deselection is allowed only while selection is enabled, even when
                            // the room is already selected.
                            if (isPolygonSelectionEnabled()) {
                                shapeToActOn.isSelected = false
                                onPolygonDeselected(shapeToActOn)
                            }
                        } else if (canSelectPolygon(shapeToActOn)) {
                            shapeToActOn.isSelected = true
                            onPolygonSelected(shapeToActOn)
                        }

                        // Redraws only when a room was found under the tap, whether or not its
                        // state changed.
                        invalidate()
                    }
        }
    }

    /**
     * see [AbsMapViewWidget.getMapBoundsImpl]
     */
    override fun getMapBoundsImpl(): AbsMapBounds {
        return PermanentMapBounds(inputMap, useTileMapForMapBounds)
    }

    /**
     * update the factory in charge of the drawing of the rooms
     *
     * @param mapRoomComponentRenderingFactory expected factory
     */
    fun updateRoomRenderingFactory(mapRoomComponentRenderingFactory: MapRoomComponentRenderingFactory) {
        drawingInterfaces.filterIsInstance<AbsRoomMapComponent>()
                .forEach { roomMapComponent: AbsRoomMapComponent ->
                    roomMapComponent.mapRoomComponentRenderingFactory = mapRoomComponentRenderingFactory
                }
    }

    /**
     * Hides the tileMapComponent from the view.
     */
    fun hideTilemapComponent() {
        unregisterDrawingInterface(tileMapComponent)
    }

    /**
     * Hides the dockingPoseComponent from the view.
     */
    fun hideDockingPoseComponent() {
        unregisterDrawingInterface(dockingPoseComponent)
    }

    /**
     * Reset all the selected polygons
     */
    fun resetPolygonSelection() {
        // Clears selection without notifying listeners; callers must update any state they keep
        // from the selection callbacks.
        inputMap.rooms.forEach { room: Room ->
            room.isSelected = false
        }
        invalidate()
    }

    /**
     * Add an interface to the room selection listener
     */
    fun addRoomSelectionInterface(roomSelectionInterface: PermanentMapRoomSelectionInterface) {
        roomSelectionListeners.add(roomSelectionInterface)
    }

    /**
     * Remove an interface to the room selection listener
     */
    fun removeRoomSelectionInterface(roomSelectionInterface: PermanentMapRoomSelectionInterface): Boolean {
        return roomSelectionListeners.remove(roomSelectionInterface)
    }

    /**
     * Zooms the view on the given room, with a 20 percent margin
     */
    fun zoomToSpecificPolygon(inputPolygon: Room) {
        // A fresh bounds object framed on this room alone replaces the current bounds; the scale
        // must be computed before the translations that depend on it.
        with(PermanentMapBounds()) {
            addPolygon(inputPolygon)
            marginPercent = 20
            currentScaleFactor = getInitialScaleFactor(width, height)
            currentXTranslation = getInitialXTranslation(currentScaleFactor, width)
            currentYTranslation = getInitialYTranslation(currentScaleFactor, height)
            mapBounds = this
        }

        invalidate()
    }

    /**
     * Remove the polygon selection capability
     */
    fun disablePolygonSelection() {
        maximumNumberOfSelectableAreas = NO_POLYGON_SELECTION
    }

    /**
     * Define how many areas can be selected
     *
     * @param numberOfSelectableAreas : can be either a value representing how many areas can be selected or -1 for an unlimited number
     * @param isOneRoomSelectionAtATime : boolean to know if just one room can be selected at the same time
     */
    fun enablePolygonSelection(
        numberOfSelectableAreas: Int = UNLIMITED_POLYGON_SELECTION,
        isOneRoomSelectionAtATime: Boolean = ONE_SELECTION_AT_A_TIME_DEFAULT_VALUE
    ) {
        this.maximumNumberOfSelectableAreas = numberOfSelectableAreas
        this.isOneRoomSelectionAtATime = isOneRoomSelectionAtATime
    }

    private fun List<Room>.filterSelectableRoomState() =
        if (selectableRoomStates.isEmpty()) {
            emptyList()
        } else {
            filter { room: Room ->
                selectableRoomStates.contains(room.roomState)
            }
        }

    /**
     * Rooms without statistics rank as largest, so any room with a known size is preferred among
     * overlapping ones.
     */
    private fun List<Room>.getSmallestRoom() =
        this.minByOrNull { it.statistics?.areaSize ?: Float.MAX_VALUE }

    private fun onPolygonSelected(polygon: Room) {
        roomSelectionListeners.forEach { listener ->
            listener.onRoomSelected(polygon)
        }
    }

    private fun onPolygonDeselected(polygon: Room) {
        roomSelectionListeners.forEach { listener ->
            listener.onRoomDeselected(polygon)
        }
    }

    private fun canSelectPolygon(room: Room): Boolean {
        // A disabled room can be selected only when forbidden areas are allowed.
        if (!allowToSelectForbiddenAreas && !room.isEnabled) {
            return false
        }

        var count = 0
        inputMap.rooms.forEach { room ->
            if (room.isSelected) {
                count++
            }
        }

        // With a limit of 3 and 3 rooms already selected, the tap is refused; with the -1 limit
        // any count passes.
        return count < maximumNumberOfSelectableAreas || isPolygonSelectionQuantityUnlimited()
    }

    private fun isPolygonSelectionEnabled(): Boolean {
        return maximumNumberOfSelectableAreas != NO_POLYGON_SELECTION;
    }

    private fun isPolygonSelectionQuantityUnlimited(): Boolean {
        return maximumNumberOfSelectableAreas == UNLIMITED_POLYGON_SELECTION
    }
}
