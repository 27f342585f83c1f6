package com.zensavo.dralalor.map.polygon.widget

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.helpers.analytics.AnalyticsHelper
import com.zensavo.dralalor.map.common.interfaces.AbsRoomMapComponent
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapActionOpenTutoInterface
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapRoomSelectionInterface
import com.zensavo.dralalor.map.permanent.interfaces.PolygonMapActionRetryGetMapInterface
import com.zensavo.dralalor.map.permanent.manager.MapRotationHelper
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.extension.setupAnimation
import app.map.polygon.MapDataUpdater

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

import timber.log.Timber

/**
 * Container of the [PolygonMapView].
 *
 * Adds around the map view :
 *  - a title
 *  - a tutorial button
 *  - a rotate button
 *  - a loading animation and a retry layout when no map could be loaded
 */
class PolygonMapViewContainer : FrameLayout, PermanentMapRoomSelectionInterface, View.OnClickListener, KoinComponent {

    var onRetryToGetMapButtonClickedInterface: PolygonMapActionRetryGetMapInterface? = null

    private val retryButton: Button

    private val getLastKnownPermanentMaps: GetLastKnownPermanentMapsUseCase by inject()

    /**
     * Getter/Setter for the open tutorial listener
     *
     * @param onOpenTutoListener
     */
    var onOpenTutoButtonClickedInterface: PermanentMapActionOpenTutoInterface? = null
        set(onOpenTutoListener) {
            field = onOpenTutoListener

            // INVISIBLE rather than GONE keeps the button's space in the header when no tutorial
            // listener is set.
            val visibility = if (onOpenTutoListener != null) View.VISIBLE else View.INVISIBLE
            tutoButton.visibility = visibility
        }

    /**
     * Getter/Setter for MapRotationListener
     *
     * @param listener
     */
    var mapRotationListener: MapRotationListener? = null
        set(listener) {
            field = listener

            if (listener != null) {
                rotateButton.visibility = View.VISIBLE
                // Rotate clicks go to the rotation listener instead of onClick, which only handles
                // the tutorial and retry buttons.
                rotateButton.setOnClickListener { mapRotationListener?.onRotateMapClicked() }
            } else {
                rotateButton.visibility = View.GONE
            }
        }

    private val roomSelectionListeners = ArrayList<PermanentMapRoomSelectionInterface>()

    private val loadingAnimation: LottieAnimationView
    private val noMapLayout: LinearLayout

    private val topView: RelativeLayout
    private val titleView: TextView
    private val tutoButton: ImageView
    private val rotateButton: ImageView

    lateinit var polygonMapView: PolygonMapView

    /**
     * @param context the view context.
     * @param needsToSelectEntireRoom forwarded to the [PolygonMapView].
     */
    @JvmOverloads
    constructor(context: Context, needsToSelectEntireRoom: Boolean = false) : super(context) {
        inflate(context, R.layout.polygon_mapview_content, this)

        this.loadingAnimation = rootView.findViewById(R.id.lav_map_loading)
        this.noMapLayout = rootView.findViewById(R.id.ll_map_exploration_no_map)
        this.retryButton = rootView.findViewById(R.id.btn_map_exploration_no_map_retry)
        retryButton.setOnClickListener(this)

        // The gradient zoom effect layout starts fully transparent.
        this.rootView.findViewById<LinearLayout>(R.id.ll_map_exploration_edit_gradient_zoom_effect).alpha = 0f

        polygonMapView = PolygonMapView(context, needsToSelectEntireRoom)

        this.rootView.findViewById<FrameLayout>(R.id.fl_map_exploration_edit_container).addView(polygonMapView)

        // The map stays hidden until updateState is called with MAPVIEW_VISIBLE_STATE.
        polygonMapView.visibility = View.INVISIBLE
        topView = rootView.findViewById(R.id.rl_map_exploration_top_view)
        titleView = rootView.findViewById(R.id.tv_map_exploration_title)
        tutoButton = rootView.findViewById(R.id.iv_map_exploration_action_tuto)
        tutoButton.setOnClickListener(this)
        rotateButton = rootView.findViewById(R.id.iv_map_exploration_action_rotate)

        // The listener is always null during construction, so this branch always hides the button;
        // the mapRotationListener setter shows it and wires the click later.
        if (mapRotationListener == null) {
            rotateButton.visibility = View.GONE
        } else {
            rotateButton.visibility = View.VISIBLE
            rotateButton.setOnClickListener { mapRotationListener?.onRotateMapClicked() }
        }

        // The container receives the map's room selection events and relays them to its own
        // listeners; it unregisters in onDetachedFromWindow.
        polygonMapView.selectionListeners.add(this)
    }

    fun setTitleMapView(titleResource: Int) {
        titleView.setText(titleResource)
    }

    fun setTitleMapView(title: String) {
        titleView.text = title
    }

    fun addDrawingInterface(widgetDrawingInterface: MapWidgetDrawingInterface<PolygonGlobalMap>?) {
        if (widgetDrawingInterface == null) return
        // An interface already on the map is removed and added again, so it is never drawn twice
        // and ends up added last.
        if (polygonMapView.drawingInterfaces.contains(widgetDrawingInterface)) {
            if (polygonMapView.drawingInterfaces.contains(widgetDrawingInterface)) {
                polygonMapView.removeDrawingInterface(widgetDrawingInterface)
            }
        }
        polygonMapView.addDrawingInterface(widgetDrawingInterface)
    }

    /**
     * Events go to the listeners in the order they were added; a listener added twice is called
     * twice.
     */
    override fun onRoomSelectionChanged(room: Room) {
        for (listener in roomSelectionListeners) {
            listener.onRoomSelectionChanged(room)
        }
    }

    override fun onRoomDeselected(room: Room) {
        for (listener in roomSelectionListeners) {
            listener.onRoomDeselected(room)
        }
    }

    fun addRoomSelectionListener(roomSelectionInterface: PermanentMapRoomSelectionInterface) {
        // Throws IllegalStateException when the view has no context; otherwise the listener is
        // appended with no duplicate check.
        if (context == null) {
            throw IllegalStateException("the Data Manager has not been initialized")
        }
        roomSelectionListeners.add(roomSelectionInterface)
    }

    fun removeRoomSelectionListener(roomSelectionInterface: PermanentMapRoomSelectionInterface) {
        roomSelectionListeners.remove(roomSelectionInterface)
    }

    fun setMaxSelectionRoom(maxSelection: Int) {
        polygonMapView.maxRoomSelections = maxSelection
    }

    /** Allows us to configure the [PolygonMapView] */
    private fun configureMap(maxSelection: Int = -1, needSelectionPerRoom: Boolean = true) {
        this.setMaxSelectionRoom(maxSelection)
        this.setSelectOnePartOfRoomOnly(needSelectionPerRoom)
    }

    /**
     * To enable the selection to one piece of room only , if it has to select the entire room a user can work the property to true
     *
     * @param value
     */
    private fun setSelectOnePartOfRoomOnly(value: Boolean) {
        polygonMapView.singleSelectMode = value
    }

    /**
     * Sets the maximum number of selectable rooms to zero
     */
    fun resetAngle() {
        // Despite the name, this does not touch the angle; it sets the maximum number of
        // selectable rooms to 0.
        polygonMapView.maxRoomSelections = 0
    }

    /**
     * Method to disableGesture
     */
    fun disableGesture() {
        polygonMapView.gestureEnabled = false
    }

    /**
     * Zooms the map onto [room]: the room's bounds fill the view, centred (the split and room
     * edition screens' focused room). Nothing moves before the view is measured.
     */
    fun zoomOnRoom(room: Room) {
        val box = room.polygon._boundingBox
        val roomWidth = box.xMax - box.xMin
        val roomHeight = box.yMax - box.yMin
        if (roomWidth <= 0f || roomHeight <= 0f || polygonMapView.width == 0 || polygonMapView.height == 0) return
        val scale = minOf(polygonMapView.width / roomWidth, polygonMapView.height / roomHeight) * ROOM_ZOOM_FILL
        polygonMapView.currentScaleFactor = scale
        polygonMapView.currentXTranslation = polygonMapView.width / 2f - (box.xMin + roomWidth / 2f) * scale
        polygonMapView.currentYTranslation = polygonMapView.height / 2f - (box.yMin + roomHeight / 2f) * scale
        polygonMapView.invalidate()
    }

    /**
     * Removes the docking position component from the map
     */
    fun recenterMap() {
        // Despite the name, this does not recenter anything; it removes the docking pose component
        // from the drawing interfaces.
        val dockingPoseComponent = polygonMapView.dockingPoseComponent
        this.polygonMapView.removeDrawingInterface(dockingPoseComponent)
    }

    /**
     * Deselects every room of the shown map, without notifying the selection listeners; posted, so
     * a reset after a map load applies to the newly loaded map.
     */
    fun resetPolygonSelection() {
        polygonMapView.post {
            polygonMapView.inputMap?.rooms?.forEach { it.isSelected = false }
            polygonMapView.invalidate()
        }
    }

    /**
     * Method to get current angle for rotation
     *
     * @return
     */
    val currentAngleAppliedToTheMap: Double
        get() = polygonMapView.angle

    /**
     * Koin injection here resolves from the global Koin context.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    fun scheduleRefresh() {
        // The refresh is posted to the map view, so it runs on the UI thread after the current
        // frame work.
        this.polygonMapView.post {
            // Clears the selection of every room on the map; with no input map nothing is redrawn.
            val inputMap = polygonMapView.inputMap ?: return@post
            for (room in inputMap.rooms) {
                room.isSelected = false
            }
            polygonMapView.invalidate()
        }
    }

    fun updateState(containerState: MapViewContainerState) {
        // The map is visible only in MAPVIEW_VISIBLE_STATE; every other state keeps it INVISIBLE,
        // which keeps its layout size, rather than GONE.
        polygonMapView.visibility = if (containerState != MapViewContainerState.MAPVIEW_VISIBLE_STATE) View.INVISIBLE else View.VISIBLE

        noMapLayout.visibility = if (containerState == MapViewContainerState.ERROR_STATE) View.VISIBLE else View.GONE
        when (containerState) {
            MapViewContainerState.PROGRESS_STATE -> {
                loadingAnimation.visibility = View.VISIBLE
                // The loader animation is only set up again when it is not already running, so
                // repeated PROGRESS_STATE calls do not restart it.
                if (!loadingAnimation.isAnimating) {
                    loadingAnimation.setupAnimation(R.raw.anim_map_loader, -1)
                }
            }
            MapViewContainerState.MAPVIEW_VISIBLE_STATE,
            MapViewContainerState.ERROR_STATE,
            MapViewContainerState.HIDE_ALL -> {
                // Every state but PROGRESS_STATE hides the loader and calls c() on it.
                loadingAnimation.visibility = View.GONE
                loadingAnimation.cancelAnimation()
            }
        }

        // The header, title and tutorial button are hidden first for every state and only shown
        // again below for MAPVIEW_VISIBLE_STATE, so no state leaves them showing from an earlier
        // call.
        topView.visibility = View.GONE

        titleView.visibility = View.GONE

        tutoButton.visibility = View.INVISIBLE

        if (containerState == MapViewContainerState.MAPVIEW_VISIBLE_STATE) {
            val titleViewContainTitle = titleView.text.toString().isNotEmpty()
            if (titleViewContainTitle) {
                titleView.visibility = View.VISIBLE
            }

            if (onOpenTutoButtonClickedInterface != null) {
                tutoButton.visibility = View.VISIBLE
            }

            // The header row is shown when it holds at least one visible child, the tutorial
            // button or a non-empty title; with neither, it stays hidden.
            if (onOpenTutoButtonClickedInterface != null || titleViewContainTitle) {
                topView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Replace all current [AbsRoomMapComponent] with a new rendering factory.
     *
     * @param polygonMapRoomComponentRenderingFactory the [PolygonMapRoomComponentRenderingFactory] to set
     */
    fun setRoomRenderingFactory(polygonMapRoomComponentRenderingFactory: PolygonMapRoomComponentRenderingFactory) {
        for (component in this.polygonMapView.drawingInterfaces.filterIsInstance<AbsRoomMapComponent<*>>()) {
            component.setRenderingFactory(polygonMapRoomComponentRenderingFactory)
        }
    }

    /**
     * Allows to have multiple states for the map container
     */
    enum class MapViewContainerState {
        MAPVIEW_VISIBLE_STATE, PROGRESS_STATE, ERROR_STATE, HIDE_ALL
    }

    /**
     * Listener to know when user clicks on "Rotate" button.
     */
    interface MapRotationListener {
        fun onRotateMapClicked()
    }

    override fun onClick(view: View?) {
        if (view == tutoButton)
            onOpenTutoButtonClickedInterface?.onOpenTutorial()
        else if (view == retryButton) {
            // The retry tap is logged before the retry listener is called; it is logged even when
            // no listener is set.
            AnalyticsHelper.sendButtonTouchInside("map_load_retry")
            onRetryToGetMapButtonClickedInterface?.retryGetMap()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!polygonMapView.selectionListeners.contains(this)) {
            polygonMapView.selectionListeners.add(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This undoes the registration made in the constructor; it is registered again in
        // onAttachedToWindow if the view is attached again.
        polygonMapView.selectionListeners.remove(this)
    }

    /**
     * method used to manage when a room can or cannot be selected.
     *
     * @param roomStates the room states that can be selected
     */
    fun setSelectableRoomStates(roomStates: List<RoomState>) {
        polygonMapView.selectableRoomStates = roomStates
    }

    companion object {
        /** The share of the view a zoomed room fills. */
        private const val ROOM_ZOOM_FILL = 0.8f


        /**
         * Configures the room selection of the [PolygonMapView].
         *
         * @param container the container whose map is configured
         * @param maxSelection the maximum number of selectable rooms
         * @param needSelectionPerRoom to know if we can select just one part of a room or the entire room
         */
        fun configureMap(container: PolygonMapViewContainer, maxSelection: Int = -1, needSelectionPerRoom: Boolean = true) {
            // with is used so the private configureMap of the instance can be reached from the
            // companion object.
            with(container) {
                this.configureMap(maxSelection, needSelectionPerRoom)
            }
        }

        /**
         * Loads the last known permanent map with the given id
         *
         * @param mapId the map id to load
         */
        fun loadMapById(container: PolygonMapViewContainer, mapId: Long) {
            // The map comes from the last known permanent maps; a null list or no entry with this
            // id both fall through to ERROR_STATE below.
            container.getLastKnownPermanentMaps.invoke()?.find {
                it.mapId == mapId
            }?.let {
                // The angle is computed from the map id, appliance id and suggested orientation,
                // whereas showMap uses the suggested orientation as it stands.
                val angleInDegrees = MapRotationHelper.getRotationOffset(it.mapId, it.iotApplianceId, it.suggestedOrientation.toDouble())
                container.updateState(MapViewContainerState.MAPVIEW_VISIBLE_STATE)
                // The map data is applied through a post on the map view, so it runs after the
                // state change above on a later turn of the UI thread, and never animated.
                container.polygonMapView.post(MapDataUpdater(it, container, angleInDegrees, false))
            } ?: run {
                Timber.e("PolygonMapViewContainer # Fail to load map with mapId: $mapId, map not found")
                container.updateState(MapViewContainerState.ERROR_STATE)
            }
        }

        fun showMap(container: PolygonMapViewContainer, globalMap: PolygonGlobalMap, animate: Boolean = false, updateState: Boolean = true) {
            val angleInDegrees = globalMap.suggestedOrientation
            // With updateState false the caller keeps control of the container state; the map data
            // is still posted either way.
            if (updateState)
                container.updateState(MapViewContainerState.MAPVIEW_VISIBLE_STATE)
            val runnable = MapDataUpdater(globalMap, container, angleInDegrees.toDouble(), animate)
            container.polygonMapView.post(runnable)
        }
    }

}
