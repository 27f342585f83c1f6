/*
 * Turns each Room into a MapRoomComponentRendering by first picking a shared fill, stroke and
 * decor style from the room's state, its selection and whether it belongs to the cleaning-history
 * or schedule task given to the constructor. It then copies that style with a center rendering
 * built for that room alone. Theme colors are resolved once, when the factory is built. The fill
 * and stroke styles and the two corner icons are built lazily on first use. Center icons are
 * decoded on demand and cached by drawable id for the factory's lifetime.
 */
package com.zensavo.dralalor.map.permanent.render

import android.content.Context
import android.graphics.Bitmap
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.item_list.RoomSubtypeItemList
import com.zensavo.dralalor.beans.localenum.LocalMopPermission
import com.zensavo.dralalor.beans.localenum.LocalRoomType
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.modcore.ui.extension.dpToPx
import com.zensavo.dralalor.extension.loadBitmap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modchartev2.CharteUtils

/**
 * Passing a cleaningTask or a scheduleTask puts the factory in a task context, where any room
 * outside that task falls through to a disabled style.
 */
class MapRoomComponentRenderingFactory(
    private val context: Context,
    private val showRoomCenter: Boolean = false,
    private val editMode: Boolean = false,
    cleaningTask: LocalCleaningHistoryDetail? = null,
    scheduleTask: LocalScheduleTask? = null
) {

    // Center icons decoded once per drawable resource
    private val retainedMapIcons = mutableMapOf<Int?, Bitmap>()

    /**
     * Decoded only when a visible center first needs it: a FORBIDDEN room, or a CLEAN room whose
     * mop permission is NOT_ALLOWED.
     */
    private val bottomRightForbiddenIcon: Bitmap by lazy {
        context.loadBitmap(R.drawable.ic_room_forbidden_cross)
    }
    private val bottomRightNoMopIcon: Bitmap by lazy {
        context.loadBitmap(R.drawable.ic_room_no_mop)
    }

    /**
     * Resolved eagerly and stored, so this instance keeps the theme values it was built with.
     */
    private val roomDefaultColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_room_default_color)
    private val roomSelectedColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_room_selected_color)
    private val roomDisabledColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_room_disabled_color)
    private val borderOutColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_border_out_color)
    private val iconDefaultColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_icon_color)
    private val iconNoMopZoneColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_no_mop_zone_border_color)
    private val iconDisabledColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_icon_disabled_color)
    private val cleaningZoneDefaultColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_cleaning_zone_default_color)
    private val cleaningZoneSelectedColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_cleaning_zone_selected_color)
    private val cleaningZoneTargetedColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_cleaning_zone_targeted_color)
    private val cleaningZoneDisabledColor = CharteUtils.resolveThemeAttrData(context, R.attr.gs_color_transparent)
    private val cleaningZoneBorderColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_cleaning_zone_border_color)
    private val noGoZoneDefaultColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_no_go_zone_default_color)
    private val noGoZoneSelectedColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_no_go_zone_selected_color)
    private val noGoZoneBorderColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_no_go_zone_border_color)
    private val noMopZoneDefaultColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_no_mop_zone_default_color)
    private val noMopZoneSelectedColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_no_mop_zone_selected_color)
    private val noMopZoneBorderColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_no_mop_zone_border_color)

    /**
     * Both flags depend only on whether a task was given. A cleaning task whose mapData is not
     * WithMapId still sets isCleaningContext but adds no room ids, so every unselected, enabled
     * CLEAN room is drawn disabled.
     */
    private val isCleaningContext = cleaningTask != null
    private val isScheduleContext = scheduleTask != null
    /**
     * Empty when there is no task, when the map data has no map id, or when roomTasks is null.
     */
    private val roomsInCleaningTask: List<Int> = (cleaningTask?.mapData as? LocalCleaningHistoryDetail.MapData.WithMapId)?.roomTasks?.map { it.room.roomId } ?: listOf()
    private val roomsInScheduleTask: List<Int> = scheduleTask?.localTask?.roomIds ?: listOf()

    /**
     * Branch order decides the style: task membership is checked before selection. For example, a
     * selected CLEAN room whose id is in the schedule task gets the default style, not the
     * selected one.
     */
    fun getRendering(room: Room): MapRoomComponentRendering {
        val isRoomInCleaningTask = roomsInCleaningTask.any { it == room.roomId }
        val isRoomInScheduleTask = roomsInScheduleTask.any { it == room.roomId }

        // Used as an expression over RoomState with no else, so a new enum value will not compile
        // until it is given a style here.
        val defaultComponentRendering = when (room.roomState) {
            RoomState.CLEAN -> when {
                isRoomInCleaningTask -> roomDefaultComponentRendering
                isRoomInScheduleTask -> roomDefaultComponentRendering
                room.isSelected -> roomSelectedComponentRendering
                room.isEnabled.not() -> roomDisabledComponentRendering
                // With no task, an enabled, unselected room is default. In a task context, a room
                // outside the task reaches else and is drawn disabled.
                isCleaningContext.not() && isScheduleContext.not() -> roomDefaultComponentRendering
                else -> roomDisabledComponentRendering
            }
            // Task membership is ignored here; only selection changes the style.
            RoomState.FORBIDDEN -> if (room.isSelected) roomSelectedComponentRendering else roomDisabledComponentRendering
            RoomState.INACTIVE,
            RoomState.DECLINED_NO_GO_ZONE -> roomDisabledComponentRendering
            RoomState.NO_GO_ZONE -> {
                if (room.isSelected) {
                    noGoZoneSelectedComponentRendering
                } else {
                    noGoZoneDefaultComponentRendering
                }
            }
            RoomState.NO_MOP_ZONE -> {
                if (room.isSelected) {
                    noMopZoneSelectedComponentRendering
                } else {
                    noMopZoneDefaultComponentRendering
                }
            }
            // Temporary zones share the cleaning-zone styles. A zone in the cleaning task gets the
            // targeted fill even when it is selected.
            RoomState.CLEANING_ZONE, RoomState.TEMPORARY_ZONE -> when {
                isRoomInCleaningTask -> cleaningZoneInCleaningComponentRendering
                isRoomInScheduleTask -> cleaningZoneDefaultComponentRendering
                room.isSelected -> cleaningZoneSelectedComponentRendering
                isCleaningContext.not() && isScheduleContext.not() -> cleaningZoneDefaultComponentRendering
                else -> cleaningZoneDisabledComponentRendering
            }
            // A selected suggested zone looks like a selected no-go zone. Unselected, it uses the
            // same colors as a no-go zone but without hatching.
            RoomState.SUGGESTED_NO_GO_ZONE -> if (room.isSelected) noGoZoneSelectedComponentRendering else suggestedNoGoZoneDefaultComponentRendering
        }
        // copy replaces only centerRendering, so the shared lazy styles are never changed by a
        // per-room center.
        return defaultComponentRendering.copy(centerRendering = computeCenterRendering(room))
    }

    /**
     * Each style is built once and reused for every room that maps to it. Selected variants pass a
     * 2dp stroke width; the others use Stroke's own default width.
     */
    private val roomDefaultComponentRendering: MapRoomComponentRendering by lazy {
        MapRoomComponentRendering(FillRendering.FillAndStroke(roomDefaultColor), StrokeRendering.Stroke(borderOutColor))
    }

    private val roomSelectedComponentRendering: MapRoomComponentRendering by lazy {
        MapRoomComponentRendering(FillRendering.FillAndStroke(roomSelectedColor), StrokeRendering.Stroke(borderOutColor, 2.dpToPx()))
    }

    private val roomDisabledComponentRendering: MapRoomComponentRendering by lazy {
        MapRoomComponentRendering(FillRendering.FillAndStroke(roomDisabledColor), StrokeRendering.Stroke(borderOutColor))
    }

    private val cleaningZoneDefaultComponentRendering: MapRoomComponentRendering by lazy {
        MapRoomComponentRendering(FillRendering.Fill(cleaningZoneDefaultColor), StrokeRendering.Stroke(cleaningZoneBorderColor, isDashed = true))
    }

    private val cleaningZoneSelectedComponentRendering: MapRoomComponentRendering by lazy {
        MapRoomComponentRendering(FillRendering.Fill(cleaningZoneSelectedColor), StrokeRendering.Stroke(cleaningZoneBorderColor, 2.dpToPx()))
    }

    private val cleaningZoneInCleaningComponentRendering: MapRoomComponentRendering by lazy {
        MapRoomComponentRendering(FillRendering.Fill(cleaningZoneTargetedColor), StrokeRendering.Stroke(cleaningZoneBorderColor, isDashed = true))
    }

    private val cleaningZoneDisabledComponentRendering: MapRoomComponentRendering by lazy {
        // Unlike the other cleaning-zone styles, this one uses FillAndStroke, with the color
        // resolved from the gs_color_transparent attribute.
        MapRoomComponentRendering(FillRendering.FillAndStroke(cleaningZoneDisabledColor), StrokeRendering.Stroke(cleaningZoneBorderColor, isDashed = true))
    }

    private val noGoZoneDefaultComponentRendering: MapRoomComponentRendering by lazy {
        MapRoomComponentRendering(FillRendering.Fill(noGoZoneDefaultColor), StrokeRendering.Stroke(noGoZoneBorderColor), DecorRendering.Hatching(noGoZoneBorderColor))
    }

    private val noGoZoneSelectedComponentRendering: MapRoomComponentRendering by lazy {
        MapRoomComponentRendering(FillRendering.Fill(noGoZoneSelectedColor), StrokeRendering.Stroke(noGoZoneBorderColor, 2.dpToPx()), DecorRendering.Hatching(noGoZoneBorderColor))
    }

    /**
     * Kept separate from the default no-go style only to drop the hatching decor.
     */
    private val suggestedNoGoZoneDefaultComponentRendering: MapRoomComponentRendering by lazy {
        MapRoomComponentRendering(FillRendering.Fill(noGoZoneDefaultColor), StrokeRendering.Stroke(noGoZoneBorderColor), DecorRendering.NoDecor)
    }

    private val noMopZoneDefaultComponentRendering: MapRoomComponentRendering by lazy {
        MapRoomComponentRendering(FillRendering.Fill(noMopZoneDefaultColor), StrokeRendering.Stroke(noMopZoneBorderColor))
    }

    private val noMopZoneSelectedComponentRendering: MapRoomComponentRendering by lazy {
        MapRoomComponentRendering(FillRendering.Fill(noMopZoneSelectedColor), StrokeRendering.Stroke(noMopZoneBorderColor, 2.dpToPx()))
    }

    /**
     * Returns Hidden unless showRoomCenter is set and the polygon has an inner center. The icon is
     * chosen by priority: the no-mop icon, then the edit icon in edit mode, then the subtype icon,
     * and otherwise none.
     */
    private fun computeCenterRendering(room: Room): CenterRendering {
        val innerCenter = room.polygon.innerCenter
        if (showRoomCenter && innerCenter != null) {
            val roomSubType = room.roomType
            val resourceId = when {
                // && binds tighter than ||, so this reads as (cleaning zone with mop NOT_ALLOWED)
                // or any NO_MOP_ZONE. Because it is checked first, these rooms keep the no-mop
                // icon even in edit mode.
                room.roomState == RoomState.CLEANING_ZONE && room.mopPermission == LocalMopPermission.NOT_ALLOWED ||
                        room.roomState == RoomState.NO_MOP_ZONE -> R.drawable.ic_no_mop_16
                editMode -> R.drawable.ic_edit
                roomSubType != LocalRoomType.NONE -> RoomSubtypeItemList(context, roomSubType).iconResId
                else -> null
            }

            // The bitmap is decoded before visibility is known, so a hidden room in edit mode
            // still caches the edit icon. The cache grows only with the number of distinct ids.
            if (retainedMapIcons[resourceId] == null && resourceId != null) {
                retainedMapIcons[resourceId] = context.loadBitmap(resourceId)
            }

            var centerColor = iconDefaultColor
            var bottomIcon: Bitmap? = null
            var isVisible = true
            var drawCenterCircle = true
            // Default radius for the center circle. The no-mop cases below set it to 0 together
            // with drawCenterCircle.
            var circleRadius = 30

            // Adjusts the color, the corner icon and visibility per state. For example, a cleaning
            // zone with mop NOT_ALLOWED stays visible with the no-mop icon tinted
            // cleaningZoneBorderColor and no circle, while any other cleaning zone is hidden.
            when (room.roomState) {
                RoomState.CLEAN -> {
                    if (room.mopPermission == LocalMopPermission.NOT_ALLOWED) {
                        bottomIcon = bottomRightNoMopIcon
                    }
                }
                RoomState.FORBIDDEN -> {
                    bottomIcon = bottomRightForbiddenIcon
                    centerColor = iconDisabledColor
                }
                RoomState.INACTIVE,
                RoomState.DECLINED_NO_GO_ZONE,
                RoomState.NO_GO_ZONE,
                RoomState.SUGGESTED_NO_GO_ZONE,
                RoomState.TEMPORARY_ZONE -> isVisible = false
                RoomState.CLEANING_ZONE -> {
                    if (room.mopPermission == LocalMopPermission.NOT_ALLOWED) {
                        centerColor = cleaningZoneBorderColor
                        drawCenterCircle = false
                        circleRadius = 0
                    } else {
                        isVisible = false
                    }
                }
                RoomState.NO_MOP_ZONE -> {
                    centerColor = iconNoMopZoneColor
                    drawCenterCircle = false
                    circleRadius = 0
                }
            }

            return if (isVisible) {
                // The label is the room's ordinal as text. The icon is null when no resource id
                // was chosen.
                CenterRendering.Visible(context.resources, retainedMapIcons[resourceId], bottomIcon, centerColor, drawCenterCircle, room.roomOrdinal.toString(), innerCenter, circleRadius)
            } else {
                CenterRendering.Hidden
            }
        }
        return CenterRendering.Hidden
    }
}
