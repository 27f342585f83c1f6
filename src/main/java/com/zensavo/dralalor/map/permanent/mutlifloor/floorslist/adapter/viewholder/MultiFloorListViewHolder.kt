/*
 * Shows one floor as a small, static map preview with its name. Each holder builds its own
 * PolygonMapViewContainer once, in init. It locks that map against rotation and gestures, drops
 * the tile layer and inserts the map into the row's frame. bind then either shows the map for the
 * row's mapId or swaps in a placeholder image.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.adapter.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zensavo.dralalor.R
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.adapter.model.MultiFloorListAdapterData
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer

class MultiFloorListViewHolder(itemView: View) : ClickableViewHolder(itemView) {
    // improvement : inject component
    private val permanentMapViewContainer: PolygonMapViewContainer =
        PolygonMapViewContainer(itemView.context, true)

    private val frameLayoutMapContainer: FrameLayout =
        itemView.findViewById(R.id.fl_multi_floor_map_view)
    private val ivNoMapViewPlaceHolder: ImageView =
        itemView.findViewById(R.id.iv_multi_floor_no_map_view)
    private val floorNameTextView: TextView =
        itemView.findViewById(R.id.tv_multi_floor_item_title)

    init {
        // do not want to allow selection
        permanentMapViewContainer.resetAngle()
        // do not want to allow any gesture
        permanentMapViewContainer.disableGesture()
        // do not want to allow the tilemap display
        permanentMapViewContainer.polygonMapView.removeDrawingInterface(permanentMapViewContainer.polygonMapView.tileMapComponent)
        // Recentered after the tile layer is removed, so the preview starts from a centered view
        // with no gesture able to move it later.
        permanentMapViewContainer.recenterMap()

        frameLayoutMapContainer.addView(permanentMapViewContainer)
    }

    override fun bind(obj: Any?, listener: ClickableViewHolder.OnItemClickListener?) {
        super.bind(obj, listener)
        // A non-MultiFloorListAdapterData object, or null, throws ClassCastException here.
        val element: MultiFloorListAdapterData = obj as MultiFloorListAdapterData

        // A mapId of -1L means the floor has no map, so the placeholder is shown instead. Both
        // visibilities are set on each bind because recycled holders keep the previous row's
        // state.
        if (element.mapId != -1L) {
            permanentMapViewContainer.visibility = View.VISIBLE
            ivNoMapViewPlaceHolder.visibility = View.GONE
            // Runs on every bind, including rebinds of recycled holders, so the preview always
            // matches the current row's mapId.
            PolygonMapViewContainer.loadMapById(permanentMapViewContainer, element.mapId)
        } else {
            permanentMapViewContainer.visibility = View.GONE
            ivNoMapViewPlaceHolder.visibility = View.VISIBLE
        }
        floorNameTextView.text = element.floorName
    }
}
