package com.zensavo.dralalor.map.permanent.zone.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.widget.AbsMapViewWidget
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapActionZoneMapInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType
import com.zensavo.modchartev2.CharteUtils

/**
 * Draws the zones of one [zoneType] of the map and lets a tap select one: the zone [zoneId]
 * names is selected first; a tap inside a zone selects it, a tap outside every zone clears the
 * selection. [zoneSize] is the side, in map units, of the square zone placed on the map's centre
 * when the map holds no zone of the type (0 places none).
 */
class ZoneInteractiveMapComponent @JvmOverloads constructor(
    context: Context,
    val zoneType: ZoneType,
    val zoneId: Long = NO_ZONE_ID,
    val zoneSize: Int = 0
) : MapWidgetDrawingInterface<PolygonGlobalMap> {

    var zones: List<Room> = emptyList()
        private set

    var selectedZone: Room? = null

    var containerView: AbsMapViewWidget<*>? = null
        private set

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    private val defaultColor: Int
    private val selectedColor: Int

    init {
        val (default, selected, border) = when (zoneType) {
            ZoneType.CLEANING -> Triple(R.attr.sf_map_cleaning_zone_default_color, R.attr.sf_map_cleaning_zone_selected_color, R.attr.sf_map_cleaning_zone_border_color)
            ZoneType.NO_MOP -> Triple(R.attr.sf_map_no_mop_zone_default_color, R.attr.sf_map_no_mop_zone_selected_color, R.attr.sf_map_no_mop_zone_border_color)
            ZoneType.NO_GO, ZoneType.SUGGESTED_NO_GO -> Triple(R.attr.sf_map_no_go_zone_default_color, R.attr.sf_map_no_go_zone_selected_color, R.attr.sf_map_no_go_zone_border_color)
        }
        defaultColor = CharteUtils.resolveThemeAttrData(context, default)
        selectedColor = CharteUtils.resolveThemeAttrData(context, selected)
        borderPaint.color = CharteUtils.resolveThemeAttrData(context, border)
    }

    /** Told of the zone placed on the map's centre (the launch-cleaning spot zone). */
    var callbackOnNewTemporaryZoneCreated: ((Room) -> Unit)? = null

    /** Told of the zone being edited (selected) and of a tap that leaves no zone selected (the zone editors). */
    var mapInterface: PermanentMapActionZoneMapInterface? = null

    override fun onMapChanged(inputMap: PolygonGlobalMap) {
        val mapZones = inputMap.getRoomsByState(zoneType.roomState)
        // A new zone (no zone id: a zone being created) or a map without zones of the type gets a
        // zoneSize square on its centre.
        val newZone = if (zoneSize > 0 && (mapZones.isEmpty() || zoneId == NO_ZONE_ID)) centredZone(inputMap) else null
        zones = mapZones + listOfNotNull(newZone)
        selectedZone = zones.firstOrNull { it.roomId.toLong() == zoneId }
        newZone?.let { callbackOnNewTemporaryZoneCreated?.invoke(it) }
        selectedZone?.let { mapInterface?.onRoomZoneSelected(it) }
    }

    /** A square zone of [zoneSize] on the centre of the map's rooms (the origin without rooms). */
    private fun centredZone(inputMap: PolygonGlobalMap): Room {
        val points = inputMap.rooms.flatMap { room -> room.polygon.sides.map { it.start } }
        val centreX = if (points.isEmpty()) 0f else (points.minOf { it.x } + points.maxOf { it.x }) / 2f
        val centreY = if (points.isEmpty()) 0f else (points.minOf { it.y } + points.maxOf { it.y }) / 2f
        val half = zoneSize / 2f
        return Room(
            NO_ZONE_ID.toInt(),
            Polygon.Builder()
                .addVertex(MapPoint(centreX - half, centreY - half))
                .addVertex(MapPoint(centreX + half, centreY - half))
                .addVertex(MapPoint(centreX + half, centreY + half))
                .addVertex(MapPoint(centreX - half, centreY + half))
                .build(),
            roomState = zoneType.roomState
        )
    }

    override fun attachWidget(widget: AbsMapViewWidget<*>) {
        containerView = widget
    }

    override fun detachWidget(invalidateInterface: AbsMapViewWidget<*>) {
        containerView = null
    }

    override fun isDirty(): Boolean = true

    override fun invalidate() {}

    /** Selects the zone holding the tapped point; a tap outside every zone clears the selection. */
    override fun onPointAdded(point: MapPoint) {
        selectedZone = zones.lastOrNull { it.polygon.contains(point) }
        selectedZone?.let { mapInterface?.onRoomZoneSelected(it) } ?: mapInterface?.onZoneMapAction()
        containerView?.invalidate()
    }

    override fun draw(canvas: Canvas, offsetX: Float, offsetY: Float, scale: Float, initialScale: Float) {
        borderPaint.strokeWidth = if (scale > 0f) 1f / scale else 1f
        zones.forEach { zone ->
            val path = zone.toPath()
            fillPaint.color = if (zone == selectedZone) selectedColor else defaultColor
            canvas.drawPath(path, fillPaint)
            canvas.drawPath(path, borderPaint)
        }
    }

    override fun getDrawingOrder(): MapWidgetDrawingInterface.DrawingInterfaceOrder =
        MapWidgetDrawingInterface.DrawingInterfaceOrder.ROOM_EDITABLE_ELEMENTS

    override fun onDetachedFromWindow() {}

    override fun onTouchEvent(event: MotionEvent): Boolean = false

    companion object {
        const val NO_ZONE_ID = -1L
    }
}
