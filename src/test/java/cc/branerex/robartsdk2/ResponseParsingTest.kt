package cc.branerex.robartsdk2

import cc.branerex.robartsdk2.datatypes.EventType
import cc.branerex.robartsdk2.retrofit.response.StatusResponse
import cc.branerex.robartsdk2.retrofit.response.pushnotifications.PushNotificationPreferencesResponse
import cc.branerex.robartsdk2.utils.PushNotificationUtils
import cc.branerex.robartsdk2.retrofit.response.map.BaseMapResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.util.Calendar

class ResponseParsingTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun robotStatusAnswerIsParsed() {
        val json = """{"mode":"cleaning","battery_level":87,"charging":"unconnected","cleaning_parameter_set":2,
            |"time":{"year":2024,"month":3,"day":9,"hour":14,"min":5,"sec":30}}""".trimMargin()
        val status = moshi.adapter(StatusResponse::class.java).fromJson(json)!!
        assertEquals("cleaning", status.mode)
        assertEquals(87, status.batteryLevel)
        val time = status.time!!.toGregorianCalendar()
        assertEquals(Calendar.MARCH, time.get(Calendar.MONTH))
        assertEquals(5, time.get(Calendar.MINUTE))
    }

    @Test
    fun incompleteRobotTimeIsRejected() {
        val status = moshi.adapter(StatusResponse::class.java).fromJson("""{"time":{"year":2024,"month":3}}""")!!
        assertThrows(IllegalStateException::class.java) { status.time!!.toGregorianCalendar() }
    }

    @Test
    fun mapAnswerIsParsed() {
        val json = """{"map_id":3,"docking_pose":{"x":40,"y":-8,"heading":1024,"valid":true},
            |"lines":[{"x1":0,"y1":0,"x2":100,"y2":0},{"x1":100,"y1":0,"x2":100,"y2":60}],"timestamp":1700000000,"unknown":1}""".trimMargin()
        val map = moshi.adapter(BaseMapResponse::class.java).fromJson(json)!!
        assertEquals(3, map.mapId)
        assertEquals(2, map.lines.size)
        assertEquals(60, map.lines[1].y2)
        assertEquals(true, map.dockingPose!!.valid)
        // the line list is required: a null is refused rather than stored
        assertThrows(JsonDataException::class.java) { moshi.adapter(BaseMapResponse::class.java).fromJson("""{"lines":null}""") }
    }

    @Test
    fun pushPreferencesAnswerBecomesPreferences() {
        val json = """{"robot_unique_id":"r1","preferences":{"1001":true,"1033":false}}"""
        val response = moshi.adapter(PushNotificationPreferencesResponse::class.java).fromJson(json)!!
        val preferences = PushNotificationUtils.a(response).blockingFirst()
        assertEquals("r1", preferences.robotId)
        val byType = preferences.preferences!!.associate { it.eventType to it.enabled }
        assertEquals(true, byType[EventType.CLEAN_ALL_SUCCEEDED])
        assertEquals(false, byType[EventType.GO_HOME_FAILED])
    }
}
