/*
 * Fills one cleaning history list row with date, duration and area text, a cleaning method block,
 * an alert icon with its error layout, and a map preview. Subclasses supply the concrete views
 * through the abstract properties and call the protected bind methods from their own bind. The
 * init block prepares the map container once per holder and attaches it to the given frame.
 * Holders are recycled, so bindMapData first clears what an earlier item set and then handles one
 * of three map cases.
 */
package com.zensavo.dralalor.cleaninghistory.list

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.map.permanent.zone.component.CleaningZoneMapComponent
import com.zensavo.dralalor.map.polygon.component.RouteCleaningGridComponent
import com.zensavo.dralalor.map.polygon.component.TrailCleaningGridPointComponent
import com.zensavo.dralalor.map.polygon.component.TrailCleaningGridSquareComponent
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.utils.DateUtils
import com.zensavo.aspitefal.R

abstract class AbsHistoryListViewHolder(
    itemView: View,
    protected val mapViewContainer: PolygonMapViewContainer,
    frameLayoutMapContainer: FrameLayout,
    showMap: Boolean
) : ClickableViewHolder(itemView) {

    /**
     * Added to the container once in init and kept for the holder's life, so only its selected
     * room ids change from one item to the next.
     */
    private val cleaningZoneMapComponent = CleaningZoneMapComponent(itemView.context)

    /**
     * These three are not added in init; bindMapData attaches them only while the bound item
     * carries a cleaning grid.
     */
    private val trailGridPointComponent = TrailCleaningGridPointComponent(itemView.context)
    private val trailGridSquareComponent = TrailCleaningGridSquareComponent(itemView.context)
    private val routeGridComponent = RouteCleaningGridComponent(itemView.context)

    /**
     * Subclass overrides are assigned only after this class's init block has run, so init must not
     * read any of these.
     */
    protected abstract val dateView: TextView
    protected abstract val durationValueView: TextView
    protected abstract val cleaningAreaValueView: TextView
    protected abstract val errorTextView: TextView
    protected abstract val cleanedMethodView: View
    protected abstract val cleaningMethodIcon: ImageView
    protected abstract val cleaningMethodValueView: TextView
    protected abstract val robotAlertIcon: ImageView
    protected abstract val noMapImageView: ImageView

    init {
        mapViewContainer.resetAngle()
        mapViewContainer.disableGesture()
        // The tile component is removed from this map view, so the preview does not draw it.
        mapViewContainer.polygonMapView.removeDrawingInterface(mapViewContainer.polygonMapView.tileMapComponent)

        // HistoryFirstItemViewHolder always passes true here, so its holders skip this
        // recentering.
        if (!showMap) {
            mapViewContainer.recenterMap()
        }

        mapViewContainer.addDrawingInterface(cleaningZoneMapComponent)
        frameLayoutMapContainer.addView(mapViewContainer)
    }

    protected fun bindHistoryDetail(historyDetail: LocalCleaningHistoryDetail) {
        dateView.text = DateUtils.formatDate(historyDetail.cleanEndTimeInMillis)
        durationValueView.text = "${historyDetail.cleanDurationInMin}min"
        // toInt truncates toward zero, so 12.9 shows as 12m² and 0.6 shows as 0m².
        cleaningAreaValueView.text = "${historyDetail.cleaningAreaSurfaceInSquareMeter.toInt()}m²"
    }

    protected fun bindMapData(historyDetail: LocalCleaningHistoryDetail) {
        // A recycled holder drops what an earlier item set: the grid overlays and the selected
        // zones come back only with an item that has them.
        listOf(trailGridPointComponent, trailGridSquareComponent, routeGridComponent).forEach { mapViewContainer.polygonMapView.removeDrawingInterface(it) }
        cleaningZoneMapComponent.setSelectedRoomIds(emptyList())
        when (val mapData = historyDetail.mapData) {
            is LocalCleaningHistoryDetail.MapData.WithGlobalMap -> {
                // The safe call with == true sends a null map and a map without rooms to the same
                // else branch: null == true is false, so the placeholder shows.
                if (mapData.polygonGlobalMap?.hasRooms() == true) {
                    mapViewContainer.visibility = View.VISIBLE
                    noMapImageView.visibility = View.INVISIBLE
                    PolygonMapViewContainer.showMap(
                        mapViewContainer,
                        mapData.polygonGlobalMap
                    )
                    // The three grid overlays are added back on every bind that has a grid; they
                    // share one grid and are drawn in this order.
                    mapData.cleaningGrid?.let { grid ->
                        with(trailGridPointComponent) {
                            setCleaningGrid(grid, true)
                            mapViewContainer.addDrawingInterface(this)
                        }
                        with(trailGridSquareComponent) {
                            setCleaningGrid(grid, true)
                            mapViewContainer.addDrawingInterface(this)
                        }
                        with(routeGridComponent) {
                            setCleaningGrid(grid, true)
                            mapViewContainer.addDrawingInterface(this)
                        }
                    }
                } else {
                    mapViewContainer.visibility = View.INVISIBLE
                    noMapImageView.visibility = View.VISIBLE
                }
            }
            is LocalCleaningHistoryDetail.MapData.WithMapId -> {
                mapViewContainer.visibility = View.VISIBLE
                noMapImageView.visibility = View.INVISIBLE
                PolygonMapViewContainer.loadMapById(mapViewContainer, mapData.mapId)
                // Only rooms in these two states are highlighted; tasks on room 1 (CLEANING_ZONE),
                // room 2 (another state) and room 3 (TEMPORARY_ZONE) select [1, 3].
                val polygonMapRoomStateToDisplay = listOf(RoomState.CLEANING_ZONE, RoomState.TEMPORARY_ZONE)
                val roomIds = mapData.roomTasks.filter { polygonMapRoomStateToDisplay.contains(it.room.roomState) }
                    .map { it.room.roomId }
                cleaningZoneMapComponent.setSelectedRoomIds(roomIds)
            }
            is LocalCleaningHistoryDetail.MapData.NoMapData -> {
                mapViewContainer.visibility = View.INVISIBLE
                noMapImageView.visibility = View.VISIBLE
            }
        }

        // This reads back the visibility set in the when above. Only the global-map case with
        // rooms and the map-id case get a new rendering factory built from this item; the
        // placeholder cases keep the previous one.
        if (mapViewContainer.visibility == View.VISIBLE) {
            mapViewContainer.setRoomRenderingFactory(
                PolygonMapRoomComponentRenderingFactory(
                    context = itemView.context,
                    detail = historyDetail
                )
            )
        }
    }

    protected fun bindCleaningMethod(cleaningMethod: LocalCleaningMethod) {
        // GONE rather than INVISIBLE, so a row whose method is UNKNOWN gives that block no layout
        // space.
        if (cleaningMethod == LocalCleaningMethod.UNKNOWN) {
            cleanedMethodView.visibility = View.GONE
        } else {
            cleanedMethodView.visibility = View.VISIBLE
            cleaningMethodIcon.setImageResource(cleaningMethod.toDrawableResourceId(true))
            cleaningMethodValueView.setText(cleaningMethod.toTextResourceId())
        }
    }

    protected fun bindRobotAlert(localRobotAlert: LocalRobotAlert, errorLayout: View) {
        // NoAlert hides errorLayout but leaves errorTextView's earlier text in place; only the
        // next Alert rewrites it.
        when (localRobotAlert) {
            is LocalRobotAlert.NoAlert -> {
                robotAlertIcon.setImageResource(R.drawable.ic_history_checkbox_valid_24)
                errorLayout.visibility = View.GONE
            }
            is LocalRobotAlert.Alert -> {
                robotAlertIcon.setImageResource(R.drawable.ic_checkbox_error_24)
                errorTextView.setText(localRobotAlert.alertCode.cleaningHistoryMessage)
                errorLayout.visibility = View.VISIBLE
            }
        }
    }
}
