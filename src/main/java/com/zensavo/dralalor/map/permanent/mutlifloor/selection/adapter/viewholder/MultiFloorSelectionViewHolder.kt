/*
 * Shows one floor entry as a still map preview with the floor name below it. Each holder builds
 * its own non-interactive PolygonMapViewContainer once and adds it to the row's map frame. On
 * bind, it loads the floor's map into that container by id, or for an id of -1 it hides the
 * container and shows a placeholder image. The background view is enabled only when the floor's id
 * equals the current map id held by PermanentMapDataManager.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.selection.adapter.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.zensavo.dralalor.R
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.adapter.model.MultiFloorSelectionAdapterData
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer

class MultiFloorSelectionViewHolder constructor(itemView: View) :
    ClickableViewHolder(itemView) {

    /**
     * Gestures are off and the tile drawing interface is removed, so the preview cannot be panned
     * or rotated and draws without tiles.
     */
    private val permanentMapViewContainer: PolygonMapViewContainer =
        PolygonMapViewContainer(itemView.context, true).apply {
            resetAngle()
            disableGesture()
            polygonMapView.removeDrawingInterface(polygonMapView.tileMapComponent)
            recenterMap()
        }

    private val frameLayoutMapContainer: FrameLayout =
        itemView.findViewById(R.id.fl_multi_floor_map_view)

    private val ivNoMapViewPlaceHolder: ImageView =
        itemView.findViewById(R.id.iv_multi_floor_no_map_view)

    private val backGroundHandlerView: View =
        itemView.findViewById(R.id.view_multi_floor_background_handler)

    private val floorNameTextView: TextView =
        itemView.findViewById(R.id.tv_multi_floor_bottom_title)

    init {
        // Added once per holder, so a recycled row reuses the same container and only reloads the
        // map.
        frameLayoutMapContainer.addView(permanentMapViewContainer)
    }

    override fun bind(obj: Any?, listener: ClickableViewHolder.OnItemClickListener?) {
        super.bind(obj, listener)
        // The cast throws for anything but a Floor, and the adapter only creates this holder for
        // Floor entries.
        val floor = obj as MultiFloorSelectionAdapterData.Floor
        if (floor.mapId != INVALID_MAP_ID) {
            permanentMapViewContainer.visibility = View.VISIBLE
            ivNoMapViewPlaceHolder.visibility = View.GONE
            PolygonMapViewContainer.loadMapById(permanentMapViewContainer, floor.mapId)
        } else {
            permanentMapViewContainer.visibility = View.GONE
            ivNoMapViewPlaceHolder.visibility = View.VISIBLE
        }
        floorNameTextView.text = floor.floorName
        backGroundHandlerView.isEnabled =
            PermanentMapDataManager.instance.currentMapId == floor.mapId
    }

}

/**
 * The mapId that marks a floor with no map to preview.
 */
private const val INVALID_MAP_ID: Long = -1
