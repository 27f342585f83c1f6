package cc.branerex.robartsdk2

import cc.branerex.robartsdk2.retrofit.response.StatusResponse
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
}
