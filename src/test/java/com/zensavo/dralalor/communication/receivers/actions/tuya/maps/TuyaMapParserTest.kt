package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

import com.zensavo.dralalor.beans.localenum.LocalRoomType
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMapPointType
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaRoomProperties
import com.zensavo.dralalor.iot.tuya.mapper.TuyaRoomPropertiesMapper
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import net.jpountz.lz4.LZ4Factory
import org.junit.Assert.assertEquals
import org.junit.Test

class TuyaMapParserTest {

    /** A cloud map file: its header, its LZ4 grid (room id and type per cell) and its room record, field by field. */
    @Test
    fun mapFileGivesTheGridAndTheRoomProperties() {
        val name = "Kitchen".toByteArray()
        val room = byteArrayOf(0, 1, 0, 2, 0, 2, 0, 1, 3, 0, 1, 3, 2, 1) + ByteArray(12) +
            byteArrayOf((name.size + 1).toByte(), 2) + name + ByteArray(18 - name.size) + byteArrayOf(0)
        // a 2 x 1 partition map: room 1's floor (room id 1 in the top six bits), then a wall; two bytes before the room records
        val map = parse(byteArrayOf(4, 1, 0, 0) + room)

        assertEquals(listOf(3, 1.0f), listOf(map.mapId, map.resolution))
        assertEquals(listOf(TuyaMapPointType.Floor(1), TuyaMapPointType.Wall), map.points.map { it.type })
        val properties = map.roomsProperties.single()
        assertEquals(
            listOf("Kitchen", 2, 1, 2, 2, 1, 3, false, true, TuyaRoomProperties.VacuumPower.STRONG,
                TuyaRoomProperties.MopHumidificationLevel.LEVEL_2, TuyaRoomProperties.MoppingYShaped.ON),
            with(properties) {
                listOf(roomName, roomTypeId, roomId, cleaningSequence, cleaningTimes, moppingTimes, colorSerialNumber,
                    isCleaningProhibited, isMoppingProhibited, vacuumPower, mopHumidificationLevel, moppingYShaped)
            },
        )
    }

    /** Rooms renamed by the app (SET_ROOM_NAME) carry the map record's name field: its length, then type and name in 19 bytes. */
    @Test
    fun renamedRoomsReadBackFromTheMapRecords() {
        val triangle = Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(1f, 0f)).addVertex(MapPoint(0f, 1f)).build()
        fun record(id: Int, name: String, type: LocalRoomType) = byteArrayOf(0, id.toByte()) + ByteArray(24) +
            TuyaRoomPropertiesMapper.encodeRoom(Room(id, triangle, name = name, roomType = type))
                .chunked(2).map { it.toInt(16).toByte() }.toByteArray() + byteArrayOf(0)

        val map = parse(byteArrayOf(4, 1, 0, 0) + record(1, "Kitchen", LocalRoomType.KITCHEN) + record(2, "Bath", LocalRoomType.BATH))

        assertEquals(listOf(listOf("Kitchen", 2, 1), listOf("Bath", 5, 2)), map.roomsProperties.map { listOf(it.roomName, it.roomTypeId, it.roomId) })
    }

    /** A 2 x 1 partition map file (resolution 1, id 3) around [body]: grid bytes, two bytes, then room records. */
    private fun parse(body: ByteArray): TuyaMap {
        val compressed = LZ4Factory.fastestInstance().fastCompressor().compress(body)
        val header = byteArrayOf(1, 0, 3, 1, 0, 2, 0, 1, 0, 0, 0, 0, 0, 10, 0, 0, 0, 0,
            0, 0, 0, body.size.toByte(), 0, compressed.size.toByte())
        return (header + compressed).toMapSingle(true).blockingGet()
    }
}
