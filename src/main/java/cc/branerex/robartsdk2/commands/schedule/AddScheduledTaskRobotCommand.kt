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

/**
 * This robot command adds a scheduled task to the robot schedule
 * There are 2 possible properties for the scheduled task that can be passed in order to create the
 * schedule task command : SchedulerTask and CurrentTask.
 *
 * - SchedulerTask is used for robots that need pumpVolume settings in the scheduled task. If it is
 * not provided, the schedulerTask is created based on the currentTask.
 *
 * - CurrentTask is used to build the schedulerTask when no SchedulerTask is provided.
 *
 * All the parameters validations are done in here
 */
class AddScheduledTaskRobotCommand(
    private val scheduledTask: ScheduledTask,
    callback: RequestCallbackBase
) : BaseCommandWithId(callback) {

    /**
     * Kept across calls: once derived from currentTask, later applyConfiguration calls reuse it.
     */
    private var cleaningMode: SchedulerCleaningMode? = null

    /**
     * Creates the robot specific request for adding a task to the schedule
     *
     * @return Command request
     */
    override fun createRequest(): BaseCommandRequest<*> {
        return buildRequest(
            SDKSetRequestType.ADD_SCHEDULED_TASK,
            requestParams,
            robotName,
            CommandIdResponse::class.java
        )
    }

    /**
     * The parameters are configured specifically to the robot capabilities. Once the configuration is
     * done, the command can be executed on the robot
     *
     * @param configuration robot configurationData to apply to parameters
     */
    override fun applyConfiguration(configuration: Configuration<*>) {
        val schedulerTask: SchedulerTask?
        val currentTask = scheduledTask.currentTask

        //Check for validity of input parameters
        if (cleaningMode == null && scheduledTask.schedulerTask == null) {
            // Spot and start-or-continue modes have no scheduler equivalent; the error is raised
            // and no task params are added.
            if (currentTask != null
                    && (currentTask.mode == CleaningMode.CLEANING_MODE_CLEAN_SPOT
                            || currentTask.mode == CleaningMode.CLEANING_MODE_START_OR_CONTINUE)
            ) {
                callback!!.onError(RequestException("Cleaning Mode not supported by robots scheduler!",
                        102))
                super.applyConfiguration(configuration)
                return
            }
        }

        // Determine schedulerTask to be created
        schedulerTask = if (currentTask != null && scheduledTask.schedulerTask == null) {
            // Only clean-all and clean-map translate; other modes leave this null.
            var schedulerCleaningMode = cleaningMode

            if (cleaningMode == null) {
                if (currentTask.mode?.mode == CleaningMode.CLEANING_MODE_CLEAN_ALL.mode) {
                    schedulerCleaningMode = SchedulerCleaningMode.CLEANING_MODE_CLEAN_ALL
                } else if (currentTask.mode?.mode == CleaningMode.CLEANING_MODE_CLEAN_MAP.mode) {
                    schedulerCleaningMode = SchedulerCleaningMode.CLEANING_MODE_CLEAN_MAP
                }
                cleaningMode = schedulerCleaningMode
            }

            val builder : SchedulerTask.Builder = SchedulerTask.builder()
            builder.mapId = currentTask.mapId
            // Uses the field just updated above, not the local variable.
            builder.schedulerCleaningMode = cleaningMode
            builder.areaIds = currentTask.areaIds
            builder.cleaningParameterSet = currentTask.cleaningParameterSet

            builder.build()
        } else if (currentTask == null && scheduledTask.schedulerTask == null) {

            // The request is still configured, with no task params added.
            callback!!.onError(
                RequestException(
                    "SchedulerTask and currentTask are null! One of these parameters is mandatory.",
                    102
                )
            )
            super.applyConfiguration(configuration)
            return
        } else {
            // A provided schedulerTask wins over currentTask.
            scheduledTask.schedulerTask!! // If provided, use provided schedulerTask preferably over currentTask
        }

        /**
         * Check again the validity of the parameters.
         *
         * Map Id must not be 0 and none of the area ids can be 0 unless clean all is set.
         */
        val cleaningModeToCheck = schedulerTask.schedulerCleaningMode
        val areaIds = schedulerTask.areaIds
        val mapId = schedulerTask.mapId

        // Clean-all needs no map; otherwise mapId must be nonzero and no area id may be 0; an
        // empty or null list passes.
        val validTask = (cleaningModeToCheck === SchedulerCleaningMode.CLEANING_MODE_CLEAN_ALL
                || mapId != 0 && (areaIds == null || areaIds.isEmpty() || !areaIds.contains(0)))

        if (!validTask) {
            callback!!.onError(
                RequestException(
                    "Invalid Parameters. MapId and areaIds are not allowed"
                            + " to be null or 0.",
                    102
                )
            )
        }
        else {
            /**
             * Add the cleaning method if there is one set.
             */
            if (schedulerTask.method != null) {
                requestParams.add(
                    RequestParam("method", schedulerTask.method!!.value)
                )
            }

            if (schedulerTask.pumpVolume != null) {
                requestParams.add(
                    RequestParam("pump_volume", schedulerTask.pumpVolume!!.mode)
                )
            }

            val schedulerCleaningMode = schedulerTask.schedulerCleaningMode

            requestParams.add(RequestParam("cleaning_mode", schedulerCleaningMode?.schedulerCleaningMode))
            requestParams.add(
                RequestParam(
                    "cleaning_parameter_set",
                    schedulerTask.cleaningParameterSet.cleaningParam
                )
            )
            requestParams.add(
                RequestParam(
                    "days_of_week",
                    scheduledTask.daysOfWeekString()
                )
            )
            requestParams.add(RequestParam("hour", scheduledTask.hour))
            requestParams.add(RequestParam("min", scheduledTask.minute))
            requestParams.add(RequestParam("map_id", mapId))
            when (schedulerCleaningMode) {
                SchedulerCleaningMode.CLEANING_MODE_CLEAN_ALL -> {
                    requestParams.add(RequestParam("param1", "0"))
                    requestParams.add(RequestParam("param2", "0"))
                }
                // Area ids become param1, param2, and so on, in list order, e.g. [4, 7] gives
                // param1=4 and param2=7.
                SchedulerCleaningMode.CLEANING_MODE_CLEAN_MAP -> if (areaIds != null && areaIds.size > 0) {
                    var i = 1
                    for (id in areaIds) {
                        requestParams.add(RequestParam("param$i", id))
                        i++
                    }
                } else {
                    // An empty area list falls back to the same zero params as clean-all.
                    requestParams.add(RequestParam("param1", "0"))
                    requestParams.add(RequestParam("param2", "0"))
                }
                else -> Log.e(
                    AddScheduledTaskRobotCommand::class.java.name,
                    "Cleaning mode not known."
                )
            }
            val enabled = scheduledTask.enabled
            if (enabled != null) {
                // The flag is sent as 1 or 0 and is left out when null.
                requestParams.add(RequestParam("enabled", if (enabled) 1 else 0))
            }
        }
        // Runs on both the valid and the invalid path.
        super.applyConfiguration(configuration)
    }
}
