/*
 * Sends a change to an existing scheduled task by turning a ScheduledTask into the flat request
 * parameters of a MODIFY_SCHEDULED_TASK command. All the work happens in applyConfiguration, in
 * this order: it rejects modes the scheduler cannot run and requires a task id. It then takes the
 * schedulerTask or derives one from currentTask, checks the map and area values, and only then
 * adds parameters. Each failure is reported through callback.onError with code 102 rather than
 * thrown. super.applyConfiguration runs on every path that returns normally, so the base command
 * is configured whether or not parameters were added.
 */
package cc.branerex.robartsdk2.commands.schedule

import android.util.Log
import cc.branerex.robartsdk2.commands.base.BaseCommandWithId
import cc.branerex.robartsdk2.configuration.Configuration
import cc.branerex.robartsdk2.datatypes.CleaningMode
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase
import cc.branerex.robartsdk2.datatypes.ScheduledTask
import cc.branerex.robartsdk2.datatypes.SchedulerCleaningMode
import cc.branerex.robartsdk2.datatypes.SchedulerTask
import cc.branerex.robartsdk2.exceptions.RequestException
import cc.branerex.robartsdk2.internal.RequestParam
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest
import cc.branerex.robartsdk2.retrofit.request.SDKSetRequestType
import cc.branerex.robartsdk2.retrofit.response.commands.CommandIdResponse

class ModifyScheduledTaskRobotCommand(
        private val scheduledTask: ScheduledTask,
        callback: RequestCallbackBase
) : BaseCommandWithId(callback) {

    /**
     * Holds the scheduler mode derived from currentTask. It stays null until applyConfiguration
     * sets it and is kept once set, so the unsupported-mode check runs only while it is still
     * null.
     */
    private var schedulerCleaningMode: SchedulerCleaningMode? = null

    override fun createRequest(): BaseCommandRequest<*> =
            buildRequest(SDKSetRequestType.MODIFY_SCHEDULED_TASK, requestParams, robotName, CommandIdResponse::class.java)

    override fun applyConfiguration(configuration: Configuration<*>) {
        // Cleaning Mode not supported for modify scheduled task action
        if ((this.schedulerCleaningMode == null) && (scheduledTask.schedulerTask == null)) {
            scheduledTask.currentTask?.mode?.let { cleaningMode ->
                if (cleaningMode == CleaningMode.CLEANING_MODE_CLEAN_SPOT ||
                        cleaningMode == CleaningMode.CLEANING_MODE_START_OR_CONTINUE) {
                    // Reporting this error stops the method: no request parameters are built, but
                    // the configuration is still applied.
                    callback!!.onError(
                            RequestException(
                                    "Cleaning Mode not supported by robots scheduler!",
                                    102
                            )
                    )
                    super.applyConfiguration(configuration)
                    return
                }
            }
        }

        // Valid Task ID
        if (scheduledTask.id == null) {
            callback!!.onError(RequestException("Task Id is null!", 102))

            // Either SchedulerTask or currentTask must be specified
        } else {
            var scheduledTaskToSend: SchedulerTask? = null

            // When converting from currentTask, clean-all and clean-map map to their scheduler
            // modes and any other mode becomes null. The built SchedulerTask copies the map id,
            // areas and parameter set but no pump volume or method, so those two parameters are
            // left out.
            if (scheduledTask.currentTask != null && scheduledTask.schedulerTask == null) {
                if (this.schedulerCleaningMode == null) {
                    schedulerCleaningMode = if (scheduledTask.currentTask!!.mode?.mode == CleaningMode.CLEANING_MODE_CLEAN_ALL.mode) {
                        SchedulerCleaningMode.CLEANING_MODE_CLEAN_ALL
                    } else if (scheduledTask.currentTask!!.mode?.mode == CleaningMode.CLEANING_MODE_CLEAN_MAP.mode) {
                        SchedulerCleaningMode.CLEANING_MODE_CLEAN_MAP
                    } else {
                        null
                    }
                }

                scheduledTaskToSend = SchedulerTask.builder().apply {
                        mapId = scheduledTask.currentTask!!.mapId
                        schedulerCleaningMode = this@ModifyScheduledTaskRobotCommand.schedulerCleaningMode
                        areaIds = scheduledTask.currentTask!!.areaIds
                        cleaningParameterSet = scheduledTask.currentTask!!.cleaningParameterSet
                        }.build()
            } else if (scheduledTask.currentTask == null && scheduledTask.schedulerTask == null) {
                callback!!.onError(
                        RequestException(
                                "SchedulerTask and currentTask are null! One of these parameters is mandatory.",
                                102
                        )
                )
                super.applyConfiguration(configuration)
                return
            }

            // An explicit schedulerTask always wins over one derived from currentTask when both
            // are set.
            if (scheduledTask.schedulerTask != null) {
                scheduledTaskToSend = scheduledTask.schedulerTask
            }

            // Not null here: either the branch above built it or schedulerTask is set, since the
            // both-null case has already returned.
            val cleaningMode = scheduledTaskToSend!!.schedulerCleaningMode
            val mapId = scheduledTaskToSend.mapId

            var valid = false

            val areaIds = scheduledTaskToSend.areaIds

            val isCleanAllCleaningMode: Boolean = cleaningMode == SchedulerCleaningMode.CLEANING_MODE_CLEAN_ALL

            // CleanAll has no mapId and area definition
            if (isCleanAllCleaningMode) {
                valid = true

                // Valid mapId and area id (not 0)
            } else if ((mapId != 0) && (areaIds == null || areaIds.isEmpty() || !areaIds.contains(0))) {
                valid = true
            }

            if (!valid) {
                callback!!.onError(
                        RequestException(
                                "Invalid Parameters. MapId and areaIds are not " +
                                        "allowed to be null or 0.", 102
                        )
                )
            } else {
                // Parameters are added only after validation passes, so a failed check leaves
                // requestParams as it was.
                requestParams.add(RequestParam("task_id", scheduledTask.id))
                requestParams.add(RequestParam("cleaning_mode", cleaningMode?.schedulerCleaningMode))
                requestParams.add(RequestParam("cleaning_parameter_set", scheduledTaskToSend.cleaningParameterSet.cleaningParam))
                scheduledTaskToSend.method?.let {
                    requestParams.add(RequestParam("method", it.value))
                }
                scheduledTaskToSend.pumpVolume?.let {
                    requestParams.add(RequestParam("pump_volume", it.mode))
                }

                requestParams.add(RequestParam("days_of_week", scheduledTask.daysOfWeekString()))
                requestParams.add(RequestParam("hour", scheduledTask.hour))
                requestParams.add(RequestParam("min", scheduledTask.minute))
                requestParams.add(RequestParam("map_id", mapId))

                // Area ids become numbered parameters from param1 upward; for example, [5, 8, 9]
                // gives param1=5, param2=8, param3=9. Clean-all, and clean-map without areas, send
                // param1 and param2 as 0, the pair GetScheduleRobotCommand.parseIntList reads back
                // as no areas. A null mode only logs and adds no param entries.
                when (cleaningMode) {
                    SchedulerCleaningMode.CLEANING_MODE_CLEAN_ALL -> {
                        requestParams.add(RequestParam("param1", "0"))
                        requestParams.add(RequestParam("param2", "0"))
                    }
                    SchedulerCleaningMode.CLEANING_MODE_CLEAN_MAP ->
                        if (areaIds != null && areaIds.size > 0) {
                            var i = 1
                            for (area in areaIds) {
                                requestParams.add(RequestParam("param$i", area))
                                i++
                            }
                        } else {
                            requestParams.add(RequestParam("param1", "0"))
                            requestParams.add(RequestParam("param2", "0"))
                        }
                    else -> Log.e(this.javaClass.name, "Cleaning mode not known.")
                }

                // The enabled flag is sent as 1 or 0 only when it is set, matching the read side,
                // where only 1 means enabled.
                scheduledTask.enabled?.let {
                    requestParams.add(RequestParam("enabled", if (it) 1 else 0))
                }

            }
        }
        // This line is reached after every error except the missing-tasks and unsupported-mode
        // cases. Those errors add no request parameters beyond any set earlier.
        super.applyConfiguration(configuration)
    }

}
