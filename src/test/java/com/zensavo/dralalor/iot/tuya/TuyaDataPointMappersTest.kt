package com.zensavo.dralalor.iot.tuya

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.DoNotDisturbTime
import com.zensavo.dralalor.beans.LocalDoNotDisturbInfo
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.beans.branerex_local.LocalTask
import com.zensavo.dralalor.beans.localenum.LocalCleaningMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.iot.tuya.mapper.TuyaDoNotDisturbMapper
import com.zensavo.dralalor.iot.tuya.mapper.TuyaScheduleMapper
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TuyaDataPointMappersTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun room(id: Int, name: String) = Room(
        roomId = id,
        polygon = Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(1f, 0f))
            .addVertex(MapPoint(0f, 1f)).build(),
        name = name)

    @Test
    fun aScheduleWrittenAsDataPointReadsBackAsTheSameTaskOnTheMapRooms() {
        val map = PolygonGlobalMap("robot", mapId = 4L, rooms = mutableListOf(room(1, "Hall"), room(2, "Office")))
        val task = LocalScheduleTask(
            enabled = true, id = 0,
            localTask = LocalTask(4L, listOf(1, 2), LocalVacuumPower.ECO, LocalCleaningMode.CLEANING_MODE_CLEAN_MAP, ""),
            daysOfWeek = listOf(1, 3, 7), minute = 30, hour = 8)

        val dps = TuyaScheduleMapper.buildScheduleDps(task)
        // status, days (1+4+64), hour, minute, room count, rooms, mode, power, mop level, sweep count
        assertEquals("0145081E020102", dps.take(14))

        val read = TuyaScheduleMapper.parseScheduleTasks(dps.chunked(2), map, context).single()
        assertEquals(listOf(1, 3, 7), read.daysOfWeek)
        assertEquals(8 to 30, read.hour to read.minute)
        assertEquals(listOf(1, 2), read.localTask.roomIds)
        assertEquals(LocalVacuumPower.ECO, read.localTask.vacuumPower)
        assertEquals(4L, read.localTask.mapId)
        assertEquals("Hall, Office", read.localTask.roomNames)

        // A disabled copy of the same schedule keeps its id
        val disabled = TuyaScheduleMapper.parseScheduleTasks(
            TuyaScheduleMapper.buildScheduleDps(task.copy(enabled = false)).chunked(2), map, context).single()
        assertFalse(disabled.enabled)
        assertEquals(read.id, disabled.id)
    }

    @Test
    fun aDoNotDisturbPeriodIsEncodedAsItsSevenBytes() {
        val info = LocalDoNotDisturbInfo(startTime = DoNotDisturbTime(22, 30), endTime = DoNotDisturbTime(7, 0))
        assertEquals("02161E00070000", TuyaDoNotDisturbMapper.encodeDoNotDisturb(info))
    }
}
