package cc.branerex.robartsdk2

import cc.branerex.robartsdk2.commands.schedule.GetScheduleRobotCommand
import cc.branerex.robartsdk2.datatypes.CleaningMode
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.datatypes.Schedule
import cc.branerex.robartsdk2.datatypes.SchedulerCleaningMode
import cc.branerex.robartsdk2.retrofit.response.schedule.ScheduleResponse
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScheduleAnswerTest {

    @Test
    fun scheduleAnswerBecomesScheduledTasks() {
        val json = """{"schedule":[
            |{"enabled":1,"task_id":4,"task":{"cleaning_mode":2,"map_id":3,"cleaning_parameter_set":1,"parameters":["5","7"]},
            | "time":{"days_of_week":[1,3],"hour":7,"min":30}},
            |{"enabled":0,"task_id":5,"task":{"cleaning_mode":1,"map_id":0,"cleaning_parameter_set":0,"parameters":["0","0"]},
            | "time":{"days_of_week":[6],"hour":9,"min":0}}]}""".trimMargin()
        val response = Moshi.Builder().build().adapter(ScheduleResponse::class.java).fromJson(json)!!
        var schedule: Schedule? = null
        GetScheduleRobotCommand(object : RequestCallbackWithResult<Schedule> {
            override fun onSuccess(response: Schedule) { schedule = response }
            override fun onError(e: Exception) { throw e }
        }).onSuccess(response)

        val (mapTask, allTask) = schedule!!.schedule
        assertEquals(true, mapTask.enabled)
        assertEquals(4, mapTask.id)
        assertEquals(listOf(1, 3), mapTask.daysOfWeek)
        assertEquals(7 to 30, mapTask.hour to mapTask.minute)
        assertEquals(CleaningMode.CLEANING_MODE_CLEAN_MAP, mapTask.currentTask!!.mode)
        assertEquals(SchedulerCleaningMode.CLEANING_MODE_CLEAN_MAP, mapTask.schedulerTask!!.schedulerCleaningMode)
        assertEquals(listOf(5, 7), mapTask.schedulerTask!!.areaIds)
        // "0","0" stands for no area selection
        assertEquals(false, allTask.enabled)
        assertEquals(null, allTask.schedulerTask!!.areaIds)
        assertEquals(CleaningMode.CLEANING_MODE_CLEAN_ALL, allTask.currentTask!!.mode)
    }
}
