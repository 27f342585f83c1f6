package com.zensavo.dralalor.map

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.beans.localenum.LocalRoomType
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.polygon.utils.RoomUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomsLabelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun room(id: Int, name: String?, type: LocalRoomType, ordinal: Int) = Room(
        roomId = id,
        polygon = Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(1f, 0f))
            .addVertex(MapPoint(0f, 1f)).build(),
        name = name, roomOrdinal = ordinal, roomType = type)

    @Test
    fun aScheduleLabelNamesEverySelectedRoomByNameTypeOrNumber() {
        val rooms = listOf(
            room(1, "Office of Ann", LocalRoomType.OFFICE, 1),
            room(2, null, LocalRoomType.KITCHEN, 2),
            room(3, null, LocalRoomType.NONE, 3))

        assertEquals(
            "Office of Ann, " + context.getString(R.string.area_room_type_kitchen) + ", " +
                context.getString(R.string.map_customize_area_default_room_name, "3"),
            RoomUtils.buildRoomsLabel(context, listOf(1, 2, 3), rooms))
        // Ids that match no room, or no ids at all, give the no-room label
        val none = context.getString(R.string.map_no_room_selected_label_android)
        assertEquals(none, RoomUtils.buildRoomsLabel(context, listOf(9), rooms))
        assertEquals(none, RoomUtils.buildRoomsLabel(context, emptyList(), rooms))
    }
}
