package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMapPointType
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaRoomProperties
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
        val body = byteArrayOf(4, 1, 0, 0) + room
        val compressed = LZ4Factory.fastestInstance().fastCompressor().compress(body)
        val header = byteArrayOf(1, 0, 3, 1, 0, 2, 0, 1, 0, 0, 0, 0, 0, 10, 0, 0, 0, 0,
            0, 0, 0, body.size.toByte(), 0, compressed.size.toByte())

        val map = (header + compressed).toMapSingle(true).blockingGet()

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
}
