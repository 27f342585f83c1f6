/*
 * Shows one map entry as a small still map preview with a title, or a placeholder image when the
 * entry has no map. The preview container is built and set up once per holder in init, with its
 * angle reset, gestures off and tile drawing removed, then reused across binds. bind only switches
 * which view is visible and loads the map for the entry's id.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.mapslist.adapter.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.map.permanent.mulitmap.selection.adapter.model.MultiMapListAdapterData
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.aspitefal.R

class MultiMapListViewHolder(itemView: View) : ClickableViewHolder(itemView) {

    private val mapContainer: PolygonMapViewContainer =
        PolygonMapViewContainer(itemView.context, true)
    private val noMapImage: ImageView
    private val titleView: TextView

    init {
        val container = itemView.findViewById(R.id.fl_multi_map_view) as FrameLayout
        noMapImage = itemView.findViewById(R.id.iv_multi_map_no_map_view)
        titleView = itemView.findViewById(R.id.tv_multi_map_item_title)
        mapContainer.resetAngle()
        mapContainer.disableGesture()
        val mapView = mapContainer.polygonMapView
        // The preview's map view stops drawing its tile map component, so later loads draw without
        // it.
        mapView.removeDrawingInterface(mapView.tileMapComponent)
        mapContainer.recenterMap()
        container.addView(mapContainer)
    }

    override fun bind(item: Any?, listener: ClickableViewHolder.OnItemClickListener?) {
        super.bind(item, listener)
        // Throws if item is null or not a MultiMapListAdapterData.
        val data = item as MultiMapListAdapterData
        // -1 marks an entry without map data
        if (data.mapId != -1L) {
            mapContainer.visibility = View.VISIBLE
            noMapImage.visibility = View.GONE
            PolygonMapViewContainer.loadMapById(mapContainer, data.mapId)
        } else {
            mapContainer.visibility = View.GONE
            noMapImage.visibility = View.VISIBLE
        }
        titleView.text = data.mapName
    }
}
