package app.map.polygon

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer

/**
 * Updates polygon map view with given data.
 *
 * @param mapData the [PolygonGlobalMap] to update the map with.
 * @param container the mapView container.
 * @param zoom the zoom level of the map.
 * @param useTileMap whether to use the tile map for the map bounds or not.
 */
class MapDataUpdater(
    private val mapData: PolygonGlobalMap?,
    private val container: PolygonMapViewContainer,
    private val zoom: Double,
    private val useTileMap: Boolean,
) : Runnable {
    /**
     * Updates the polygon map data and whether the tile map is used for the map bounds.
     * Does nothing to the map view when there is no map data.
     */
    override fun run() {
        // A null mapData leaves the view's current data and bounds setting unchanged.
        mapData?.let {
            container.polygonMapView.setMapData(it, zoom)
            // Runs only after setMapData, and only when mapData is non-null; useTileMap is never
            // applied on its own.
            container.polygonMapView.useTileMapForMapBounds = useTileMap
        }
    }
}
