/*
 * Wraps a PermanentMapView in an inflated layout that also holds a loading spinner, an error panel
 * with a retry button, and a top bar with a title, a tutorial button and a rotate button. Map data
 * arrives either by id, looked up in the PermanentMapDataManager singleton, or as a
 * PermanentGlobalMap object, and is handed to the map view through post rather than at once. Room
 * selection events from the map view are relayed to the container's own listener list.
 * updateContainerState picks which of map, spinner and error panel is shown and then recomputes
 * the top bar, while most other public methods forward straight to the map view.
 */
package com.zensavo.dralalor.map.permanent.widget

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.helpers.analytics.AnalyticsHelper
import com.zensavo.dralalor.map.permanent.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapActionOpenTutoInterface
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapActionRetryGetMapInterface
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapRoomSelectionInterface
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.map.permanent.render.MapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

/**
 * The map exploration widget to display the User map
 */
class PermanentMapViewContainer : FrameLayout, PermanentMapRoomSelectionInterface, View.OnClickListener {
    /**
     * Relayed selection events reach these listeners in the order they were added; nothing stops a
     * listener from being added twice, and remove drops only its first occurrence.
     */
    private val roomSelectionListeners: MutableList<PermanentMapRoomSelectionInterface> = mutableListOf()
    private lateinit var pBLoading: ProgressBar
    private lateinit var rlIllustrationErrorMode: LinearLayout
    private lateinit var btnErrorModeRetry: Button
    private lateinit var layoutGradientZoomEffect: LinearLayout
    private lateinit var fLMapContainer: FrameLayout
    /**
     * Public so callers can reach the map view directly; it is created in the constructor and
     * added to fLMapContainer.
     */
    lateinit var permanentMapView: PermanentMapView
    private lateinit var rlTopView: RelativeLayout
    private lateinit var tVMapTitle: TextView
    private lateinit var ivInfosButton: ImageView
    private lateinit var ivMapActionRotate: ImageView

    /**
     * The optional listener for the rotation of the map (responsible for displaying a button to rotate the map)
     */
    var mapRotationListener: MapRotationListener? = null
        set(value) {
            // The field is assigned before updateMapRotationBehavior runs, because that method
            // reads mapRotationListener to decide the rotate button's visibility.
            field = value
            updateMapRotationBehavior()
        }

    /**
     * The optional interface to call when the tutorial button is pressed (responsible for displaying the tuto button)
     */
    var onOpenTutoButtonClickedInterface: PermanentMapActionOpenTutoInterface? = null
        set(value) {
            field = value
            // updateContainerState later resets this button to INVISIBLE in every state except
            // MAPVIEW_VISIBLE_STATE, so the visibility set here only lasts until the next state
            // change.
            ivInfosButton.visibility = if (value == null) View.INVISIBLE else View.VISIBLE
        }

    /**
     * The optional interface to call when the retry to get map button is pressed
     */
    var onRetryToGetMapButtonClickedInterface: PermanentMapActionRetryGetMapInterface? = null

    /**
     * Each state except HIDE_ALL makes exactly one of map view, spinner or error panel visible;
     * HIDE_ALL leaves all three hidden.
     */
    enum class MapViewContainerState {
        MAPVIEW_VISIBLE_STATE,
        PROGRESS_STATE,
        ERROR_STATE,
        HIDE_ALL
    }

    /**
     * Delegates with consultationMode false, which is passed on to the PermanentMapView.
     */
    constructor(context: Context) : this(context, false)

    /**
     * The view lookups must come before updateMapRotationBehavior, which reads the lateinit
     * ivMapActionRotate and would throw UninitializedPropertyAccessException if it ran earlier.
     */
    constructor(context: Context, consultationMode: Boolean) : super(context) {
        View.inflate(context, R.layout.permanent_mapview_content, this)
        pBLoading = rootView.findViewById(R.id.pb_map_exploration_edit)
        rlIllustrationErrorMode = rootView.findViewById(R.id.ll_map_exploration_no_map)
        btnErrorModeRetry = rootView.findViewById(R.id.btn_map_exploration_no_map_retry)
        btnErrorModeRetry.setOnClickListener(this)
        layoutGradientZoomEffect = rootView.findViewById(R.id.ll_map_exploration_edit_gradient_zoom_effect)
        // The gradient starts fully transparent, and nothing in this class changes its alpha.
        layoutGradientZoomEffect.alpha = 0F
        fLMapContainer = rootView.findViewById(R.id.fl_map_exploration_edit_container)
        permanentMapView = PermanentMapView(context, consultationMode)
        fLMapContainer.addView(permanentMapView)
        // The map view stays hidden until updateContainerState is called with
        // MAPVIEW_VISIBLE_STATE, either directly or through loadMapView.
        permanentMapView.visibility = View.INVISIBLE
        rlTopView = rootView.findViewById(R.id.rl_map_exploration_top_view)
        tVMapTitle = rootView.findViewById(R.id.tv_map_exploration_title)
        ivInfosButton = rootView.findViewById(R.id.iv_map_exploration_action_tuto)
        ivInfosButton.setOnClickListener(this)
        ivMapActionRotate = rootView.findViewById(R.id.iv_map_exploration_action_rotate)
        updateMapRotationBehavior()
        // The container relays selection events from the map view to its own listeners; the
        // registration is undone in onDetachedFromWindow and made again in onAttachedToWindow.
        permanentMapView.addRoomSelectionInterface(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding keeps a single registration, since on the first attach the
        // constructor has already added the container.
        permanentMapView.removeRoomSelectionInterface(this)
        permanentMapView.addRoomSelectionInterface(this)
    }

    /**
     * Only the tutorial and retry views use this listener, and any other view is ignored; the
     * rotate button has its own lambda.
     */
    override fun onClick(clickedView: View?) {
        if (clickedView == ivInfosButton) {
            onOpenTutoButtonClickedInterface?.onOpenTutorialButtonClicked()
        } else if (clickedView == btnErrorModeRetry) {
            // The analytics event is sent even when no retry interface is set.
            AnalyticsHelper.sendButtonTouchedInsideEvent("map_load_retry")
            onRetryToGetMapButtonClickedInterface?.onRetryToGetMapButtonClicked()
        }
    }

    override fun onRoomSelected(room: Room) {
        // Each relayed event goes to every registered listener with the same Room object.
        for (pmrsi in roomSelectionListeners)
            pmrsi.onRoomSelected(room)
    }

    override fun onRoomDeselected(room: Room) {
        for (pmrsi in roomSelectionListeners)
            pmrsi.onRoomDeselected(room)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        permanentMapView.removeRoomSelectionInterface(this)
    }

    private fun updateMapRotationBehavior() {
        val ivMapActionRotate = ivMapActionRotate
        if (mapRotationListener == null) {
            ivMapActionRotate.visibility = View.GONE
        } else {
            ivMapActionRotate.visibility = View.VISIBLE
            // The lambda reads mapRotationListener when clicked, so it calls whichever listener is
            // current at that moment.
            ivMapActionRotate.setOnClickListener { mapRotationListener?.onMapRotationRequested() }
        }
    }

    fun addRoomSelectionInterface(roomSelectionInterface: PermanentMapRoomSelectionInterface) {
        // Throws IllegalStateException only when context is null; otherwise the listener is
        // appended without a duplicate check.
        context ?: throw IllegalStateException("the Data Manager has not been initialized")
        roomSelectionListeners.add(roomSelectionInterface)
    }

    /**
     * The default toPosition of -1 is passed unchanged to the map view.
     */
    fun addOrUpdateDrawingInterface(widgetDrawingInterface: MapWidgetDrawingInterface<PermanentGlobalMap>, toPosition: Int = -1) {
        // An interface that is already registered is removed first, then added again at the requested position
        if (hasDrawingInterface(widgetDrawingInterface))
            unregisterDrawingInterface(widgetDrawingInterface)
        permanentMapView.addDrawingInterface(widgetDrawingInterface, toPosition)
    }

    fun hasDrawingInterface(widgetDrawingInterface: MapWidgetDrawingInterface<PermanentGlobalMap>): Boolean {
        return permanentMapView.hasDrawingInterface(widgetDrawingInterface)
    }

    fun unregisterDrawingInterface(widgetDrawingInterface: MapWidgetDrawingInterface<PermanentGlobalMap>) {
        permanentMapView.unregisterDrawingInterface(widgetDrawingInterface)
    }

    fun removeRoomSelectionInterface(roomSelectionInterface: PermanentMapRoomSelectionInterface) {
        roomSelectionListeners.remove(roomSelectionInterface)
    }

    fun setTitleMapView(titleResource: Int) {
        tVMapTitle.setText(titleResource)
    }

    fun setTitleMapView(title: String) {
        tVMapTitle.text = title
    }

    /**
     * The map and its angle are both looked up by mapId in the manager. If no map comes back, the
     * map view is still made visible when refreshVisibility is true, but no new data is applied.
     */
    fun loadMapView(mapId: Long, refreshVisibility: Boolean = true, useTileMapForMapBounds: Boolean = false) {
        val mapData = PermanentMapDataManager.getInstance().getGlobalMapFromId(mapId)
        newMapDataReceived(mapData, refreshVisibility, useTileMapForMapBounds, PermanentMapDataManager.getInstance().getAngleToApply(mapId))
    }

    /**
     * This overload always refreshes visibility and takes the angle from the map's own
     * suggestedOrientation.
     */
    fun loadMapView(globalMap: PermanentGlobalMap, useTileMapForMapBounds: Boolean = false) {
        newMapDataReceived(globalMap, true, useTileMapForMapBounds, globalMap.suggestedOrientation)
    }

    private fun newMapDataReceived(globalMap: PermanentGlobalMap?, refreshVisibility: Boolean, useTileMapForMapBounds: Boolean, angleToApply: Double) {
        if (refreshVisibility)
            updateContainerState(MapViewContainerState.MAPVIEW_VISIBLE_STATE)
        // The data is queued on the map view's message queue. useTileMapForMapBounds is set only
        // after onNewMapDataReceived has run, and it is not touched at all when globalMap is null.
        permanentMapView.post {
            if (globalMap != null) {
                permanentMapView.onNewMapDataReceived(globalMap, angleToApply)
                permanentMapView.useTileMapForMapBounds = useTileMapForMapBounds
            }
        }
    }

    fun updateRoomRenderingFactory(mapRoomComponentRenderingFactory: MapRoomComponentRenderingFactory) {
        permanentMapView.updateRoomRenderingFactory(mapRoomComponentRenderingFactory)
    }

    /**
     * All three views are reset before one is shown. For ERROR_STATE, the spinner becomes GONE,
     * the map INVISIBLE, the error panel VISIBLE and the top bar hidden. The map uses INVISIBLE so
     * it keeps its place in layout.
     */
    fun updateContainerState(containerState: MapViewContainerState) {
        pBLoading.visibility = View.GONE
        rlIllustrationErrorMode.visibility = View.GONE
        permanentMapView.visibility = View.INVISIBLE
        when (containerState) {
            MapViewContainerState.MAPVIEW_VISIBLE_STATE -> permanentMapView.visibility = View.VISIBLE
            MapViewContainerState.PROGRESS_STATE -> pBLoading.visibility = View.VISIBLE
            MapViewContainerState.ERROR_STATE -> rlIllustrationErrorMode.visibility = View.VISIBLE
            MapViewContainerState.HIDE_ALL -> {
            }
        }

        checkTopViewVisibility(containerState)
    }

    /**
     * The default of -1 for the maximum is passed unchanged to the map view.
     */
    fun enablePolygonSelection(maximumNumberOfSelectableAreas: Int = -1, isOneRoomSelectionAtATime: Boolean = false) {
        permanentMapView.enablePolygonSelection(maximumNumberOfSelectableAreas, isOneRoomSelectionAtATime)
    }

    fun disableUserGesture() {
        permanentMapView.setGestureEnabled(false)
    }

    fun hideTilemapComponent() {
        permanentMapView.hideTilemapComponent()
    }

    fun hideDockingPoseComponent() {
        permanentMapView.hideDockingPoseComponent()
    }

    fun allowToSelectForbiddenAreas(selectionAllowed: Boolean) {
        permanentMapView.allowToSelectForbiddenAreas = selectionAllowed
    }

    fun setSelectableRoomStates(roomStates: List<RoomState>) {
        permanentMapView.setSelectableRoomStates(roomStates)
    }

    fun disablePolygonSelection() {
        permanentMapView.disablePolygonSelection()
    }

    fun getCurrentAngleAppliedToTheMap(): Double {
        // Returns the angle the map view reports now, which may differ from the one passed at load
        // time if the map has since been rotated.
        return permanentMapView.getAngle()
    }

    fun zoomToSpecificPolygon(polygon: Room) {
        // Posted so the zoom runs after pending work on the map view's queue, such as map data
        // queued by newMapDataReceived.
        permanentMapView.post { permanentMapView.zoomToSpecificPolygon(polygon) }
    }

    fun resetToInitialZoomLevel() {
        // Unlike zoomToSpecificPolygon and resetPolygonSelection, this runs at once rather than
        // through post.
        permanentMapView.resetToInitialZoomLevel()
    }

    fun resetPolygonSelection() {
        // Posted like zoomToSpecificPolygon, so it runs after any map data that is already queued.
        permanentMapView.post { permanentMapView.resetPolygonSelection() }
    }

    /**
     * Manage visibility depending of the displayed mode
     *
     * @param containerState the containerState currently used
     */
    private fun checkTopViewVisibility(containerState: MapViewContainerState) {
        // Everything in the top bar starts hidden, and it is shown only in MAPVIEW_VISIBLE_STATE.
        rlTopView.visibility = View.GONE
        tVMapTitle.visibility = View.GONE
        ivInfosButton.visibility = View.INVISIBLE

        // The bar appears when at least one item has something to show. With an empty title and no
        // tutorial interface, the whole bar stays GONE. With a title but no interface, the bar and
        // title show while the tutorial button stays INVISIBLE.
        if (containerState == MapViewContainerState.MAPVIEW_VISIBLE_STATE) run {
            var shouldShow = false
            if (tVMapTitle.text.toString().isNotEmpty()) {
                shouldShow = true
                tVMapTitle.visibility = View.VISIBLE
            }

            if (onOpenTutoButtonClickedInterface != null) {
                shouldShow = true
                ivInfosButton.visibility = View.VISIBLE
            }

            if (shouldShow)
                rlTopView.visibility = View.VISIBLE
        }
    }

    /**
     * Interface used to be notified of a requested rotation via the UI
     */
    interface MapRotationListener {
        /**
         * Called when the rotate button is clicked, and only while a listener is set, because the
         * button is GONE otherwise.
         */
        fun onMapRotationRequested()
    }
}
