/*
 * Builds the Android Paint objects that draw polygon map rooms: fills, outlines, labels and icons.
 * Theme colours are read from the context once, when the factory is created, while each paint is
 * made lazily on first use and the same instance is returned afterwards. getRoomPaint picks a fill
 * from the room's state and, for ordinary rooms, greys out any room missing from the optional
 * cleaning history detail or scheduled task before it looks at selection. Variants such as strokes
 * or centred text come from the private Paint.copy, which leaves the base paint untouched.
 */
package com.zensavo.dralalor.map.polygon.render

import android.content.Context
import android.graphics.Paint
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.res.ResourcesCompat
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.map.polygon.model.MopElementsInChipsVisibility
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.ui.extension.dpToPx

class PolygonMapRoomComponentRenderingFactory(
    val context: Context,
    val isSelectable: Boolean = false,
    val isEditable: Boolean = false,
    val mopElementsInChipsVisibility: MopElementsInChipsVisibility = MopElementsInChipsVisibility.Hidden,
    val isEnabled: Boolean = false,
    detail: LocalCleaningHistoryDetail? = null,
    task: LocalScheduleTask? = null
) {

    private val cachedViews = mutableMapOf<Any, View>()

    /**
     * Each theme colour below is looked up once at construction, so a later theme change on the
     * context does not reach paints built from these values.
     */
    private val defaultRoomColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_room_default_color)

    private val selectedRoomColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_room_selected_color)

    private val disabledRoomColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_room_disabled_color)

    private val borderOutColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_border_out_color)

    private val contentColorMain = CharteUtils.resolveThemeAttrData(context, R.attr.gs_content_color_main)

    private val backgroundColorMain = CharteUtils.resolveThemeAttrData(context, R.attr.gs_background_color_main)

    private val borderOutColorSecondary = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_border_out_color)

    private val iconColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_icon_color)

    private val noMopZoneBorderColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_no_mop_zone_border_color)

    private val iconDisabledColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_icon_disabled_color)

    private val cleaningZoneDefaultColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_cleaning_zone_default_color)

    private val cleaningZoneSelectedColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_cleaning_zone_selected_color)

    private val cleaningZoneTargetedColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_cleaning_zone_targeted_color)

    private val transparentColor = CharteUtils.resolveThemeAttrData(context, R.attr.gs_color_transparent)

    private val cleaningZoneBorderColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_cleaning_zone_border_color)

    private val noGoZoneDefaultColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_no_go_zone_default_color)

    private val noGoZoneSelectedColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_no_go_zone_selected_color)

    private val noGoZoneBorderColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_no_go_zone_border_color)

    private val noMopZoneDefaultColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_no_mop_zone_default_color)

    private val noMopZoneSelectedColor = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_no_mop_zone_selected_color)

    private val noMopZoneBorderColorAlt = CharteUtils.resolveThemeAttrData(context, R.attr.sf_map_no_mop_zone_border_color)

    // Hook previous rooms
    private val hasDetail: Boolean = detail != null

    /**
     * WithMapId yields the rooms of its room tasks, WithGlobalMap every room of its global map or
     * none when that map is null, and no map data or no detail yields an empty list. A detail
     * whose list is empty still sets hasDetail, so every CLEAN or FORBIDDEN room is then disabled.
     */
    private val roomIds = when (val detailMapData = detail?.mapData) {
        is LocalCleaningHistoryDetail.MapData.WithMapId -> detailMapData.roomTasks.map { it.room.roomId }
        is LocalCleaningHistoryDetail.MapData.WithGlobalMap -> {
            detailMapData.polygonGlobalMap?.rooms?.map { it.roomId } ?: emptyList()
        }
        is LocalCleaningHistoryDetail.MapData.NoMapData, null -> emptyList()
    }

    // Hook upcoming tasks
    private val hasTask: Boolean = task != null

    /**
     * Empty when there is no task or it lists no rooms; as with roomIds, a present task with no
     * rooms disables every CLEAN or FORBIDDEN room.
     */
    private val taskRoomIds = task?.localTask?.roomIds ?: emptyList()

    // Paints

    private val defaultRoomPaint by lazy {
        // Selectable rooms use white at 15% opacity when unselected and 50% when selected, instead
        // of the theme's default room colour.
        PolygonMapRoomComponentRenderingFactory@ defaultPaint(Color.White.copy(alpha = 0.15f).toArgb())
    }

    private val selectedRoomPaint by lazy {
        PolygonMapRoomComponentRenderingFactory@ defaultPaint(Color.White.copy(alpha = 0.50f).toArgb())
    }

    private val fillPaint by lazy {
        defaultPaint(defaultRoomColor)
    }

    private val strokePaint by lazy {
        // Same 15% white as the unselected fill but stroked; its width is carried over from the
        // base fill paint, and it serves as the frame only in edit mode.
        PolygonMapRoomComponentRenderingFactory@ defaultPaint(Color.White.copy(alpha = 0.15f).toArgb()).copy(style = Paint.Style.STROKE)
    }

    private val labelPaint by lazy {
        PolygonMapRoomComponentRenderingFactory@ defaultPaint(Color.White.toArgb()).copy(textAlign = Paint.Align.CENTER)
    }

    private val iconPaint by lazy {
        // The material icon font lets room type icons be drawn as text glyphs, centred on the x
        // coordinate passed to drawText.
        PolygonMapRoomComponentRenderingFactory@ defaultPaint(Color.White.toArgb()).copy(
            typeface = ResourcesCompat.getFont(context, R.font.material_icon),
            textAlign = Paint.Align.CENTER
        )
    }

    // Rendering creation
    private val borderPaint by lazy {
        // A 1dp outline in the theme's border colour, the frame used whenever the factory is not
        // editable.
        defaultPaint(borderOutColor).copy(style = Paint.Style.STROKE, strokeWidth = 1.dpToPx())
    }
    private val cleaningZonePaint by lazy { defaultPaint(cleaningZoneDefaultColor) }
    private val noGoZonePaint by lazy { defaultPaint(noGoZoneDefaultColor) }
    private val noMopZonePaint by lazy { defaultPaint(noMopZoneDefaultColor) }
    private val temporaryZonePaint by lazy { defaultPaint(selectedRoomColor) }

    @Suppress("unused")
    private val suggestedZonePaint by lazy { defaultPaint(defaultRoomColor) }
    private val disabledPaint by lazy { defaultPaint(disabledRoomColor) }
    /**
     * 0x66 is 102 of 255, so inactive and declined rooms show the default room colour at about 40%
     * opacity.
     */
    private val inactivePaint by lazy { defaultPaint(defaultRoomColor).copy(alpha = DISABLED_ALPHA) }

    /**
     * The paint that fills [room]: its zone's paint for a zone, the disabled paint for a room
     * that the history detail or the task does not clean, else the selected or default room paint.
     */
    fun getRoomPaint(room: Room): Paint = when (room.roomState) {
        RoomState.CLEANING_ZONE -> cleaningZonePaint
        RoomState.NO_GO_ZONE, RoomState.SUGGESTED_NO_GO_ZONE -> noGoZonePaint
        RoomState.NO_MOP_ZONE -> noMopZonePaint
        RoomState.TEMPORARY_ZONE -> temporaryZonePaint
        RoomState.INACTIVE, RoomState.DECLINED_NO_GO_ZONE -> inactivePaint
        // The checks run in order, so exclusion wins over selection: with roomIds [1, 2], a
        // selected, selectable room 3 gets disabledPaint. A room passing both checks in a
        // non-selectable factory gets the theme's fill colour.
        RoomState.CLEAN, RoomState.FORBIDDEN -> when {
            hasDetail && room.roomId !in roomIds -> disabledPaint
            hasTask && room.roomId !in taskRoomIds -> disabledPaint
            isSelectable && room.isSelected -> selectedRoomPaint
            isSelectable -> defaultRoomPaint
            else -> fillPaint
        }
    }

    /** The outline of the rooms. */
    fun getFramePaint(): Paint = strokePaint.takeIf { isEditable } ?: borderPaint

    /** The paint of the room names and numbers on their centres. */
    fun getRoomLabelPaint(): Paint = labelPaint

    /** The paint of the room type icons on their centres. */
    fun getRoomIconPaint(): Paint = iconPaint

    /**
     * Every paint starts here: anti-aliased, filled, with the given ARGB colour.
     */
    private fun defaultPaint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        this.color = color
    }

    /**
     * Paint(this) copies every attribute of the source, and each argument defaults to the source's
     * own value, so only named arguments change; the lazy base paints are never modified.
     */
    private fun Paint.copy(
        style: Paint.Style = this.style,
        strokeWidth: Float = this.strokeWidth,
        textAlign: Paint.Align = this.textAlign,
        typeface: android.graphics.Typeface? = this.typeface,
        alpha: Int = this.alpha
    ) = Paint(this).also {
        it.style = style
        it.strokeWidth = strokeWidth
        it.textAlign = textAlign
        it.typeface = typeface
        // Alpha is set last so it replaces the alpha carried in the copied colour; when not named
        // it keeps the source's alpha.
        it.alpha = alpha
    }

    companion object {
        /** Alpha of an inactive room's fill. */
        const val DISABLED_ALPHA = 0x66
    }
}
