/*
 * Requests the robot's schedule and turns each returned entry into a ScheduledTask, then hands the
 * finished Schedule to the callback as a RequestCallbackWithResult. For each entry, onSuccess
 * builds two views of the same raw task: a Task through convertExtendedToBaseSchedulerTask and a
 * SchedulerTask through ScheduledTaskIdsHelper. Both views read area ids through parseIntList.
 * Time, weekdays and the enabled flag come from the entry's schedule date. An entry that fails to
 * convert throws out of onSuccess, so no partial schedule reaches the callback.
 */
package cc.branerex.robartsdk2.commands.schedule

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand
import cc.branerex.robartsdk2.datatypes.CleaningMode
import cc.branerex.robartsdk2.datatypes.CleaningParameterSet
import cc.branerex.robartsdk2.datatypes.PumpVolumeSetting
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.datatypes.Schedule
import cc.branerex.robartsdk2.datatypes.ScheduledTask
import cc.branerex.robartsdk2.datatypes.SchedulerCleaningMode
import cc.branerex.robartsdk2.datatypes.SchedulerTask
import cc.branerex.robartsdk2.datatypes.Task
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType
import cc.branerex.robartsdk2.retrofit.response.schedule.ScheduleResponse
import cc.branerex.robartsdk2.retrofit.response.task.TaskResponse
import cc.branerex.robartsdk2.utils.SDKUtils

class GetScheduleRobotCommand : BaseResponseCommand<ScheduleResponse> {

    constructor(callback: RequestCallbackBase) : super(callback) {
    }

    override fun createRequest(): BaseCommandRequest<*> {
        // Builds a GET of type SCHEDULE for the current robot; the reply is parsed as
        // ScheduleResponse before onSuccess sees it.
        return buildRequest(SDKGetRequestType.SCHEDULE, requestParams, robotName, ScheduleResponse::class.java)
    }

    override fun onSuccess(response: ScheduleResponse) {
        val scheduledTaskList = ArrayList<ScheduledTask>()
        for (taskResponse in response.scheduleTaskResponseList) {

            // Starts from an all-null builder and fills fields one by one. The currentTask!! below
            // throws if an entry has no task, and an unmapped mode throws from
            // convertExtendedToBaseSchedulerTask.
            val builder = ScheduledTask.Builder(null, null, null, null, null, null, null)
            builder.id = taskResponse.taskId
            builder.currentTask = convertExtendedToBaseSchedulerTask(taskResponse.currentTask!!)

            // mode!! and cleaningParameterSet!! throw on a missing value, while mapId, pump volume
            // and parameters may stay null.
            val idsHelperIds = ScheduledTaskIdsHelper(
                    SchedulerCleaningMode.getSchedulerCleaningMode(taskResponse.currentTask.mode!!),
                    taskResponse.currentTask.mapId,
                    taskResponse.currentTask.pumpVolumeSetting,
                    taskResponse.currentTask.cleaningParameterSet!!,
                    taskResponse.currentTask.parameters)

            builder.schedulerTask = idsHelperIds.schedulerTask
            builder.minute = taskResponse.scheduleDate!!.minute
            builder.hour = taskResponse.scheduleDate.hour
            // Only an enabledValue of exactly 1 counts as enabled; 0, any other number or null
            // gives false.
            builder.enabled = taskResponse.enabledValue == 1

            // Copy the days of week into a new list
            val digitPattern = SDKUtils.VERSION_NUMBER_PATTERN
            val daysOfWeekInteger = ArrayList<Int>()
            for (day in taskResponse.scheduleDate.daysOfWeek) {
                daysOfWeekInteger.add(day)
            }
            builder.daysOfWeek = daysOfWeekInteger
            val builtTask = builder.build()
            // Rebuilds the task from the built one, giving it its own mutable copy of the weekday
            // list.
            val copyBuilder = ScheduledTask.Builder(
                    builtTask.enabled,
                    builtTask.id,
                    builtTask.currentTask,
                    builtTask.schedulerTask,
                    builtTask.daysOfWeek?.toMutableList(),
                    builtTask.minute,
                    builtTask.hour)
            copyBuilder.enabled = builtTask.enabled
            scheduledTaskList.add(copyBuilder.build())
        }
        (callback as RequestCallbackWithResult<Schedule>).onSuccess(Schedule(scheduledTaskList))
    }

    class ScheduledTaskIdsHelper(
            private val schedulerCleaningMode: SchedulerCleaningMode?,
            val mapId: Int?,
            private val pumpVolumeSetting: String?,
            private val cleaningParameterSet: Int,
            private val parameters: List<String>?) {

        /**
         * Computed on every read, so each access builds a new SchedulerTask from the stored
         * fields. The pump volume string is mapped through PumpVolumeSetting and the area ids
         * through parseIntList.
         */
        val schedulerTask: SchedulerTask
            get() = SchedulerTask.builder().apply {
                    schedulerCleaningMode = this@ScheduledTaskIdsHelper.schedulerCleaningMode
                    mapId = this@ScheduledTaskIdsHelper.mapId
                    pumpVolume = PumpVolumeSetting.stringToPumpVolume(pumpVolumeSetting)
                    cleaningParameterSet = CleaningParameterSet.getCleaningParam(this@ScheduledTaskIdsHelper.cleaningParameterSet)
                    areaIds = parseIntList(parameters)
                    }.build()
    }

    companion object {

        private fun convertExtendedToBaseSchedulerTask(schedulerTask: TaskResponse): Task {
            val builder = Task.Builder()
            // Compares the raw mode from the robot with each scheduler mode's wire value. Only
            // clean-all and clean-map have a matching CleaningMode, so any other value throws
            // IllegalArgumentException.
            when (schedulerTask.mode) {
                SchedulerCleaningMode.CLEANING_MODE_CLEAN_ALL.schedulerCleaningMode -> builder.mode = CleaningMode.CLEANING_MODE_CLEAN_ALL
                SchedulerCleaningMode.CLEANING_MODE_CLEAN_MAP.schedulerCleaningMode -> builder.mode = CleaningMode.CLEANING_MODE_CLEAN_MAP
                else -> throw IllegalArgumentException("SchedulerCleaningMode received by robot could not be mapped to known cleaning mode.")
            }
            builder.setMapId(schedulerTask.mapId)
            builder.setCleaningParameterSet(CleaningParameterSet.getCleaningParam(schedulerTask.cleaningParameterSet!!))
            builder.setAreaIds(parseIntList(schedulerTask.parameters))
            return builder.build()
        }

        @JvmStatic
        fun parseIntList(arr: List<String>?): ArrayList<Int>? {
            // Returns null for a null list, an empty list or exactly two zeros, which is the pair
            // ModifyScheduledTaskRobotCommand sends when there are no areas. For example,
            // ["3","7"] gives [3, 7], ["0","0"] gives null and ["0"] gives [0]. The zero checks
            // run only when the size is 2, and any entry that is not a decimal integer makes toInt
            // throw NumberFormatException.
            if (arr == null) return null
            // If areaIds present
            if (arr.isNotEmpty() && (arr.size != 2 || arr[0].toInt() != 0 || arr[1].toInt() != 0)) {
                val areaIds = ArrayList<Int>()
                arr.forEach { areaIds.add(it.toInt()) }
                return areaIds
            }
            return null
        }
    }
}
