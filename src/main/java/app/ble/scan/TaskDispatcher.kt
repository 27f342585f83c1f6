/*
 * Runs one deferred action, picked by the integer kind when run() is called, and casts target and
 * argument to the types that kind expects, so a mismatched pair fails with ClassCastException.
 * Kinds 0–3 start pairing, config queries or an activator through ThingHomeSdk, and kind 4 fits a
 * map view to one room. Kinds 5–7 answer stub IoT, map and schedule requests: they read the
 * Intent's action and reply through the receiver passed as argument, often changing that
 * receiver's in-memory map or task list first. Kinds 8–28 mostly forward to job, task, font,
 * thread, preference, trace, list and stream objects. Any other value falls to the last branch.
 */
package app.ble.scan

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.os.Process
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.DispatchQueue
import app.dispatch.JobTaskCallback
import app.map.polygon.TaskRunner
import app.belvaren.MappingFunction
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric
import com.zensavo.dralalor.activitylogs.ActivityLogsFragment
import com.zensavo.dralalor.adapter.list.IotConnectionPairingStepsAdapter
import com.zensavo.dralalor.beans.localenum.LocalPairingStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.communication.receivers.actions.stub.StubIotActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.stub.StubMapsActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.stub.StubScheduleActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary
import com.zensavo.dralalor.fragments.iot_connection.IotConnectionPairingFragment
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdate
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatePriority
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.polygon.model.PolygonMapBounds
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.widget.MapNameView
import com.zensavo.modiottuya.pairing.ble.`TuyaBleApplianceCommunicationService$getSsids$1$wifiScanListener$1`
import com.zensavo.modiottuya.pairing.ble.`TuyaBleApplianceCommunicationService$pairToProduct$1$1$pairingListener$1`
import com.zensavo.modiottuya.pairing.ble.`TuyaBleApplianceCommunicationService$pairToProductWithOptimization$1$1$pairingListener$1`
import com.zensavo.moduser.ui.information.ResultMapper
import com.kochava.core.job.internal.JobManager
import com.kochava.core.job.internal.JobParameters
import com.kochava.core.job.job.internal.Job
import com.kochava.core.job.job.internal.JobAction
import com.kochava.core.job.job.internal.JobResult
import com.kochava.core.job.job.internal.JobState
import com.kochava.core.task.action.internal.TaskAction
import com.kochava.core.task.manager.internal.TaskManager
import com.kochava.core.util.internal.TimeUtil
import com.kochava.tracker.attribution.internal.JobRetrieveInstallAttribution
import com.kochava.tracker.deeplinks.DeeplinkApi
import com.kochava.tracker.deeplinks.internal.JobProcessDeferredDeeplink
import com.kochava.tracker.deeplinks.internal.JobProcessStandardDeeplink
import com.kochava.tracker.job.internal.DependencyApi
import com.kochava.tracker.job.internal.JobApi
import com.salesforce.marketingcloud.push.h
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyHandler
import com.calverex.sdk.aistream.StreamResultCallback
import com.calverex.sdk.aistream.ThingAiStream
import com.calverex.sdk.aistream.`ThingAiStream$initAudioRecorder$1`
import com.calverex.sdk.aistream.`ThingAiStream$innerStreamListener$1`
import com.calverex.smart.android.aistream.data.StreamFile
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.builder.ActivatorBuilder
import com.calverex.smart.sdk.api.IThingActivator
import com.calverex.smart.sdk.bean.MultiModeActivatorBean
import com.calverex.smart.sdk.bean.MultiModeActivatorBuilder
import com.calverex.smart.sdk.bean.MultiModeQueryBuilder
import handlers.ActivityStopErrorHandler
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy
import java.util.Arrays
import java.util.Random
import kotlin.jvm.internal.Ref
import stub.StubOtaUpdateHandler

// Runnable that performs one of several deferred actions, chosen by kind, on target and argument.
class TaskDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * The unchecked casts are to generic types whose parameters are erased at run time, such as
     * Ref.ObjectRef<IThingActivator>, Array<List<*>>, Function1<Context, *> and
     * MutableList<String>, so a wrong element type is not caught at the cast itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Branches 0–3 return explicitly, and the others end by leaving the when. Both have the
        // same effect, since nothing follows the when in run().
        when (kind) {

            0 -> {
                // Starts multi-mode activation with the bean in target and reports to the pairing
                // listener in argument, on whichever thread runs this Runnable.
                ThingHomeSdk.getActivator().newMultiModeActivator().startActivator(target as MultiModeActivatorBean,
                    argument as `TuyaBleApplianceCommunicationService$pairToProduct$1$1$pairingListener$1`)
                return
            }

            1 -> {
                // Same as kind 0, but starts the optimization variant, using a
                // MultiModeActivatorBuilder rather than a bean.
                ThingHomeSdk.getActivator().newMultiModeActivator()
                    .startOptimizationActivator(target as MultiModeActivatorBuilder,
                        (argument as `TuyaBleApplianceCommunicationService$pairToProductWithOptimization$1$1$pairingListener$1`))
                return
            }

            2 -> {
                // Queries the device's config state and sends the outcome to the wifi scan
                // listener held in argument.
                ThingHomeSdk.getActivator().newMultiModeActivator()
                    .queryDeviceConfigState(target as MultiModeQueryBuilder,
                        argument as `TuyaBleApplianceCommunicationService$getSsids$1$wifiScanListener$1`)
                return
            }

            3 -> {
                // Here the request comes from argument and target holds the box that receives the
                // result, the reverse of kinds 0–2, where target holds the request.
                val builder: ActivatorBuilder = argument as ActivatorBuilder
                val mThingActivator: IThingActivator =
                    ThingHomeSdk.getActivatorInstance().newActivator(builder)
                mThingActivator.start()
                (target as Ref.ObjectRef<IThingActivator>).element = mThingActivator
                return
            }

            // Zooms the map view onto the given room alone
            4 -> {
                // target is the container and argument the room to frame.
                val mapView = (target as PolygonMapViewContainer).mapView
                val room = argument as Room
                val inputMap = mapView.inputMap
                // With no input map loaded nothing changes, and the room is ignored.
                if (inputMap != null) {
                    // Stops any running translation animation first, since scale and translation
                    // are set directly below.
                    mapView.translationAnimator?.cancel()

                    // A throwaway map with the same map id but holding only this room, so the
                    // bounds computed below cover that room alone and not the whole plan.
                    val map = PolygonGlobalMap(inputMap.mapId)
                    val mapBounds = PolygonMapBounds(map, false)
                    map.rooms.add(room)

                    // Bounds are computed first and padding 20 is set before scale and offsets use
                    // them. All three use the view's current width and height, which are 0 on a
                    // view not yet laid out.
                    mapBounds.computeBounds()
                    mapBounds.padding = 20

                    // Scale is computed before the offsets because both offsets take it as input.
                    // Reordering these lines would center the room with the previous scale.
                    mapView.currentScaleFactor = mapBounds.computeScale(mapView.width, mapView.height)
                    mapView.currentXTranslation = mapBounds.computeOffsetX(mapView.currentScaleFactor, mapView.width)
                    mapView.currentYTranslation = mapBounds.computeOffsetY(mapView.currentScaleFactor, mapView.height)

                    // The one-room bounds replace the view's bounds, and invalidate() asks for a
                    // redraw with the new scale and translation.
                    mapView.mapBounds = mapBounds

                    mapView.invalidate()
                }
            }

            /**
             * stub request promulgation for broadcasting
             */
            5 -> {
                // target must be the received Intent and argument the stub IoT receiver.
                val intent = target as Intent
                val receiver = argument as StubIotActionsReceiver
                when (intent.action) {
                    // Actions are matched against IotDictionnary keys. An unknown or null action
                    // matches no branch and gets no reply.
                    IotDictionnary.Actions.REQUEST_STSK.key -> {
                        //处理 REQUEST_STSK iot action
                        val outputIntent = Intent(IotDictionnary.Actions.REQUEST_STSK.key)
                        // The reply carries a fixed token in the STSK extra and is broadcast with
                        // the request action as its key.
                        outputIntent.putExtra(
                            IotDictionnary.Arguments.STSK.key, "Stub_STSK"
                        )
                        receiver.broadcastResult(outputIntent, IotDictionnary.Actions.REQUEST_STSK.key, true)
                    }
                    IotDictionnary.Actions.REGISTER_DEVICE.key -> {
                        //处理 REGISTER_DEVICE iot action
                        receiver.sendResult(true, IotDictionnary.Actions.REGISTER_DEVICE.key)
                    }
                    IotDictionnary.Actions.INIT_PAIRING.key -> {
                        //处理 INIT_PAIRING iot action
                        receiver.sendResult(
                            LocalPairingStatus.ACCEPTED,
                            IotDictionnary.Actions.INIT_PAIRING.key
                        )
                    }
                    IotDictionnary.Actions.CHECK_PAIRED_STATUS.key -> {
                        //处理 CHECK_PAIRED_STATUS iot action
                        //处理延迟
                        Handler().postDelayed(TaskRunner(receiver, 2), 1500L)
                    }
                    IotDictionnary.Actions.GET_AVAILABLE_OTA_UPDATES.key -> {
                        //处理 GET_AVAILABLE_OTA_UPDATES iot action

                        val updateList: MutableList<SharedOtaUpdate> = mutableListOf()
                        // Exactly one optional update is reported. The reply uses a Results key,
                        // unlike the branches above, which reply under their Actions key.
                        updateList.add(SharedOtaUpdate("stub", "", SharedOtaUpdatePriority.OPTIONAL))
                        receiver.sendResult(
                            updateList,
                            IotDictionnary.Results.GET_AVAILABLE_OTA_UPDATES.key
                        )
                    }
                    IotDictionnary.Actions.SEARCH_IOT_ROBOT.key -> {
                        //处理 SEARCH_IOT_ROBOT iot action
                        receiver.sendResult(
                            true,
                            IotDictionnary.Actions.SEARCH_IOT_ROBOT.key
                        )
                    }
                    IotDictionnary.Actions.START_OTA_UPDATE.key -> {
                        //处理 START_OTA_UPDATE iot action

                        // Runs the stub OTA flow for the paired appliance and keeps its subscription
                        val remoteDataSource = receiver.remoteDataSourceLazy.value
                        val iotAppliance = receiver.iotAppliance
                        // Flowable.just(true).firstOrError() yields a Single holding true, which
                        // flatMapCompletable turns into the Completable built through
                        // ResultMapper. The Disposable returned by subscribeBy is handed to
                        // receiver.addDisposable and not dropped.
                        receiver.addDisposable(
                            Flowable.just(true)
                                .firstOrError()
                                .flatMapCompletable(ResultMapper(MappingFunction(1, remoteDataSource, iotAppliance), 15))
                                .subscribeBy(StubOtaUpdateHandler(receiver, 0), ActivityStopErrorHandler(receiver, 3))
                        )
                    }
                    IotDictionnary.Actions.GET_CURRENT_OTA_UPDATE_STATUS.key -> {
                        //处理 GET_CURRENT_OTA_UPDATE_STATUS iot action

                        // No update currently in progress
                        receiver.sendResult(
                            SharedOtaUpdatingStatus.NotStarted,
                            IotDictionnary.Results.OTA_UPDATING_STATUS.key
                        )
                    }
                }

            }

            /**
             * stub map promulgation for broadcasting
             */
            6 -> {
                // Same contract as kind 5: the Intent in target, and the stub maps receiver in
                // argument.
                val intent = target as Intent
                val receiver = argument as StubMapsActionsReceiver
                when (intent.action) {
                    // Saving is acknowledged with true, and no map state is changed.
                    MapDictionary.Actions.SAVE_MAP.key -> {
                        //处理 SAVE_MAP iot action

                        receiver.sendResult(
                            true,
                            MapDictionary.Results.SAVE_MAP.key
                        )
                    }
                    MapDictionary.Actions.CONFIRM_SUGGESTED_NO_GO_ZONE.key -> {
                        //处理 CONFIRM_SUGGESTED_NO_GO_ZONE iot action

                        val confirmedZoneId = intent.getIntExtra(
                            MapDictionary.Arguments.CONFIRMED_ZONE_ID.key,
                            -1
                        )
                        // The named argument decides whether the id counts as confirmed or
                        // declined. The decline branch below calls the same method with the other
                        // parameter.
                        receiver.resolveSuggestedNoGoZone(confirmedZoneId = confirmedZoneId)
                    }
                    MapDictionary.Actions.DECLINE_SUGGESTED_NO_GO_ZONE.key -> {
                        //处理 DECLINE_SUGGESTED_NO_GO_ZONE iot action

                        val declinedZoneId = intent.getIntExtra(
                            MapDictionary.Arguments.DECLINED_ZONE_ID.key,
                            -1
                        )
                        receiver.resolveSuggestedNoGoZone(declinedZoneId = declinedZoneId)
                    }
                    MapDictionary.Actions.DELETE_MAP.key -> {
                        //处理 DELETE_MAP iot action

                        receiver.sendResult(
                            true,
                            MapDictionary.Results.DELETE_MAP.key
                        )

                    }
                    MapDictionary.Actions.ADD_ROOM.key -> {
                        //处理 ADD_ROOM iot action

                        val room = intent.getParcelableExtra<Room>(MapDictionary.Arguments.ROOM_OBJECT.key)
                        if (room != null) {
                            val map = receiver.currentMap

                            // Sorting by descending roomId puts the highest id first. The sort
                            // reorders receiver.currentMap's list in place, so later readers see
                            // the rooms in this order.
                            if (map.rooms.size > 1) {
                                map.rooms.sortWith(compareByDescending { it.roomId })
                            }

                            // Example: ids 3, 7, 5 sort to 7, 5, 3, so the new room gets 8. With
                            // one room of id 4 it gets 5. With no rooms it keeps the id it arrived
                            // with.
                            val futureRoomId: Int = map.rooms.firstOrNull()?.let { it.roomId + 1 } ?: room.roomId
                            // When the map already has rooms, the id in the incoming room is
                            // overwritten, so whatever id the sender put there is ignored.
                            room.roomId = futureRoomId

                            // The room is appended after the sort, so it sits at the end of the
                            // list, not in id order.
                            map.rooms.add(room)

                            // The room is reported under ADD_AREA before the whole map is sent, so
                            // listeners get the new id first.
                            receiver.sendResult(room, MapDictionary.Results.ADD_AREA.key)
                            receiver.sendCurrentMap()
                            // Adding a temporary zone also switches the shared robot state to
                            // CLEANING.
                            if (room.roomState == RoomState.TEMPORARY_ZONE) {
                                RobotStateManager.instance
                                    .updateRobotStatusMode(RobotStatusMode.CLEANING)
                            }

                        }
                    }
                    MapDictionary.Actions.UPDATE_AREA.key -> {
                        //处理 UPDATE_AREA iot action

                        val updatedRoom = intent.getParcelableExtra<Room>(MapDictionary.Arguments.ROOM_OBJECT.key)
                        if (updatedRoom != null) {
                            val map = receiver.currentMap
                            // Rooms are matched by roomId only. If none matches, remove(null)
                            // leaves the list unchanged and the room is just appended, so this
                            // branch also acts as an insert.
                            val oldRoom = map.rooms.find { room -> room.roomId == updatedRoom.roomId }

                            // Fake update: remove and replace
                            map.rooms.remove(oldRoom)
                            map.rooms.add(updatedRoom)

                            receiver.sendResult(
                                updatedRoom,
                                MapDictionary.Results.UPDATE_ROOM.key
                            )

                            // The full map is sent after the room result, as in ADD_ROOM.
                            receiver.sendCurrentMap()
                        }
                    }

                    MapDictionary.Actions.DELETE_AREA.key -> {
                        //处理 DELETE_AREA iot action

                        val roomId = intent.getIntExtra(MapDictionary.Arguments.ROOM_ID.key, -1)
                        val map = receiver.currentMap
                        val oldRoom = map.rooms.find { room -> room.roomId == roomId }

                        map.rooms.remove(oldRoom)

                        // The reply is true whether or not a room was found and removed.
                        receiver.sendResult(
                            true,
                            MapDictionary.Results.DELETE_ROOM.key
                        )

                        receiver.sendCurrentMap()
                    }
                    MapDictionary.Actions.GET_FRESH_MAP.key -> {
                        //处理 GET_FRESH_MAP iot action

                        receiver.sendCurrentMap()
                    }
                    // Splitting is acknowledged with true, and the current map is left untouched.
                    MapDictionary.Actions.SPLIT_MAP.key -> {
                        //处理 SPLIT_MAP iot action

                        receiver.sendResult(
                            true,
                            MapDictionary.Results.SPLIT_MAP.key
                        )
                    }
                    // Merging is acknowledged with true, and the current map is left untouched.
                    MapDictionary.Actions.MERGE_MAP.key -> {
                        //处理 MERGE_MAP iot action

                        receiver.sendResult(
                            true,
                            MapDictionary.Results.MERGE_MAP.key
                        )
                    }
                    MapDictionary.Actions.USE_MAP.key -> {
                        //处理 USE_MAP iot action

                        receiver.sendResult(intent.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1L),
                            MapDictionary.Results.USE_MAP.key)

                    }
                }
            }

            /**
             * stub schedule promulgation for broadcasting
             */
            7 -> {
                // Same contract again: the Intent in target, and the stub schedule receiver
                // holding scheduleTasks in argument.
                val intent = target as Intent
                val receiver = argument as StubScheduleActionsReceiver
                when (intent.action) {
                    SchedulesDictionary.Actions.CREATE_SCHEDULE.key -> {
                        //处理 CREATE_SCHEDULE iot action

                        val localTask = intent.getParcelableExtra<LocalScheduleTask>(
                            SchedulesDictionary.Arguments.SCHEDULE_OBJECT.key
                        )
                        if (localTask != null) {
                            // The id is any Int from Random().nextInt(), negative or zero
                            // included, and it replaces whatever id the sender set.
                            localTask.id = Random().nextInt()
                            receiver.scheduleTasks.add(localTask)
                            val resultKey = SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE.key
                            // updateRoomName runs on the stored object before it is sent, so the
                            // reply and the list entry are the same updated task.
                            receiver.updateRoomName(localTask)
                            receiver.sendResult(localTask, resultKey)
                        }
                    }
                    SchedulesDictionary.Actions.UPDATE_SCHEDULE.key -> {
                        //处理 UPDATE_SCHEDULE iot action

                        val updatedLocalTask = intent.getParcelableExtra<LocalScheduleTask>(
                            SchedulesDictionary.Arguments.SCHEDULE_OBJECT.key
                        )
                        if (updatedLocalTask != null) {
                            // Lookup is by the incoming id. When nothing matches, the task is just
                            // appended, so an unknown id behaves like a create that keeps its own
                            // id.
                            val oldTask = receiver.getTaskById(updatedLocalTask.id)

                            val tasks: MutableList<LocalScheduleTask> = receiver.scheduleTasks
                            if (oldTask != null) tasks.remove(oldTask)
                            tasks.add(updatedLocalTask)
                            val resultKey = SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE
                                .key
                            receiver.updateRoomName(updatedLocalTask)
                            receiver.sendResult(updatedLocalTask, resultKey)
                        }
                    }
                    SchedulesDictionary.Actions.DELETE_SCHEDULE.key -> {
                        //处理 DELETE_SCHEDULE iot action

                        val scheduleId = intent.getIntExtra(
                            SchedulesDictionary.Arguments.SCHEDULE_ID.key,
                            0
                        )
                        // The reply is true only when a task with that id was found and removed,
                        // and false otherwise.
                        val taskDTO = receiver.getTaskById(scheduleId)
                        if (taskDTO != null) {
                            receiver.scheduleTasks.remove(taskDTO)
                            val resultKey = SchedulesDictionary.Results.SCHEDULE_DELETE.key
                            receiver.sendResult(true, resultKey)
                        } else {
                            val resultKey = SchedulesDictionary.Results.SCHEDULE_DELETE.key
                            receiver.sendResult(false, resultKey)
                        }
                    }
                    SchedulesDictionary.Actions.GET_LIST_SCHEDULE.key -> {
                        //处理 GET_LIST_SCHEDULE iot action

                        val resultKey = SchedulesDictionary.Results.SCHEDULE_GET_LIST.key
                        // toMutableList copies the list, but map returns the same task objects. So
                        // updateRoomName also changes the tasks stored in scheduleTasks, and the
                        // reply is a new list of those same objects.
                        val updatedScheduleTaskList = receiver.scheduleTasks.toMutableList().map {
                            receiver.updateRoomName(it)
                            it
                        }
                        receiver.sendResult(updatedScheduleTaskList, resultKey)
                    }
                    SchedulesDictionary.Actions.ENABLE_SCHEDULE.key -> {
                        //处理 ENABLE_SCHEDULE iot action

                        val scheduleId = intent.getIntExtra(
                            SchedulesDictionary.Arguments.SCHEDULE_ID.key,
                            0
                        )
                        // Unlike the other schedule replies, enable builds its own Intent carrying
                        // the schedule id and replies through broadcastResult.
                        val broadcastKey =
                            SchedulesDictionary.Results.SCHEDULE_ENABLE.key
                        val broadcastIntent = Intent(broadcastKey)
                        broadcastIntent.putExtra(
                            SchedulesDictionary.Arguments.SCHEDULE_ID.key,
                            scheduleId
                        )

                        val taskDTO = receiver.getTaskById(scheduleId)
                        // The stored task is set to enabled in place and sent back. An unknown id
                        // sends false instead of a task.
                        if (taskDTO != null) {
                            taskDTO.enabled = true
                            receiver.broadcastResult(broadcastIntent, broadcastKey, taskDTO)
                        } else {
                            receiver.broadcastResult(broadcastIntent, broadcastKey, false)
                        }
                    }
                    SchedulesDictionary.Actions.DISABLE_SCHEDULE.key -> {
                        //处理 DISABLE_SCHEDULE iot action

                        val scheduleId = intent.getIntExtra(
                            SchedulesDictionary.Arguments.SCHEDULE_ID.key,
                            0
                        )
                        val taskDTO = receiver.getTaskById(scheduleId)
                        if (taskDTO != null) {
                            // Disable mirrors enable, but replies through sendResult without the
                            // schedule id extra.
                            taskDTO.enabled = false
                            val resultKey = SchedulesDictionary.Results.SCHEDULE_DISABLE.key
                            receiver.sendResult(taskDTO, resultKey)
                        } else {
                            val resultKey = SchedulesDictionary.Results.SCHEDULE_DISABLE.key
                            receiver.sendResult(false, resultKey)
                        }
                    }
                    SchedulesDictionary.Actions.GET_SCHEDULE_QUANTITY.key -> {
                        //处理 GET_SCHEDULE_QUANTITY iot action

                        val resultIntentKey = SchedulesDictionary.Results.SCHEDULE_GET_SCHEDULE_QUANTITY.key
                        // The count of stored tasks, which is 0 when there are none.
                        receiver.sendResult(receiver.scheduleTasks.size, resultIntentKey)
                    }
                }
            }

            // Restarts the job and schedules its start task
            8 -> {
                // target is the job to restart and argument its parameters. Nothing happens unless
                // job.j() returns true.
                val job = target as Job<*, *>
                val jobParameters = argument as JobParameters
                if (job.j()) {
                    // Every state write here takes the Job.q lock. This first block sets k to 0
                    // and l to Pending, then cancels and nulls whatever m and o held.
                    synchronized(Job.q) {
                        // Clear last runs API instances
                        job.k = 0L
                        job.l = JobState.Pending
                        job.m?.cancel()
                        job.m = null
                        job.o?.cancel()
                        job.o = null
                        job.p = null
                    }
                    synchronized(Job.q) {
                        // In a separate block, k gets the wall-clock start time in milliseconds
                        // and l becomes Running.
                        job.k = System.currentTimeMillis()
                        job.l = JobState.Running
                    }
                    job.f.e("Started at " + job.p() + " seconds since SDK start and " + TimeUtil.b(job.g) + " seconds since created")
                    job.n(jobParameters.b)
                    synchronized(Job.q) {
                        // The TaskAction wraps a JobTaskCallback of kind 2 with JobAction.Start,
                        // and the task is created with a second callback of kind 3 that receives
                        // the same TaskAction. The task is started and then stored in m under the
                        // lock, which is the field the reset block cancels on the next restart.
                        val taskAction = TaskAction(JobTaskCallback(2, job, jobParameters, JobAction.Start))
                        val task = jobParameters.a.f(
                            job.e,
                            taskAction,
                            JobTaskCallback(3, job, taskAction, jobParameters)
                        )
                        task.f()
                        job.m = task
                    }
                }
            }

            9 -> {
                // Takes the job held in field r. When its s() returns false, the response only
                // produces the already-completed message and nothing resumes.
                val job = (target as JobRetrieveInstallAttribution).r
                if (!job.s()) {
                    JobProcessDeferredDeeplink.u.e("Already completed, ignoring install attribution response")
                } else {
                    JobProcessDeferredDeeplink.u.e("Retrieved install attribution, resuming")
                    // Otherwise the job is resumed with a ResumeAsync result, a null payload, -1L,
                    // and the RunningAsync state.
                    job.k(
                        JobResult(
                            JobAction.ResumeAsync,
                            null,
                            -1L
                        ), JobState.RunningAsync
                    )
                }
            }

            // Passes the DeeplinkApi in argument on to field s of the deferred deeplink job.
            10 -> {
                (target as JobProcessDeferredDeeplink).s.b((argument as DeeplinkApi))
            }

            // Passes the DeeplinkApi in argument on to field t of the standard deeplink job.
            11 -> {
                (target as JobProcessStandardDeeplink).t.b((argument as DeeplinkApi))
            }

            12 -> {
                (target as ResourcesCompat.FontCallback).c((argument as Typeface))
            }

            13 -> {
                // offer returns false instead of blocking when the queue refuses the runnable, and
                // that is turned into an IllegalStateException. target.a() is called only after a
                // successful offer.
                if (!(target as DispatchQueue).d.offer(argument as Runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                target.a()
            }

            // Runs the runnable at default thread priority
            14 -> {
                val runnable = argument as Runnable
                try {
                    // Any Throwable from setThreadPriority is ignored, so the runnable still runs
                    // at whatever priority the thread already had.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT)
                } catch (unused: Throwable) {
                }
                runnable.run()
            }

            15 -> {
                (target as JobInfoSchedulerService).jobFinished(argument as android.app.job.JobParameters, false)
            }

            16 -> {
                val cacheManager = target as DeviceCacheManager
                val context = argument as Context?
                if (cacheManager.a == null && context != null) {
                    cacheManager.a =
                        context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }

            17 -> {
                val appStartTrace = target as AppStartTrace
                // The builder is built into a TraceMetric and passed on with the
                // FOREGROUND_BACKGROUND process state.
                val trace: TraceMetric = (argument as TraceMetric.Builder).m() as TraceMetric
                appStartTrace.e.c(trace, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }

            18 -> {
                val fragment = target as ActivityLogsFragment
                val adapter = fragment.listAdapter
                // The adapter gets a copy of the array, so later element swaps in the caller's
                // array do not reach it. The copy is shallow, so the lists inside are shared.
                // Without an adapter, nothing is copied.
                if (adapter != null) {
                    val original = argument as Array<List<*>>
                    val copyOf = Arrays.copyOf(original, original.size)
                    adapter.items = copyOf
                    adapter.notifyDataSetChanged()
                }

                // Move the list to its last position
                val rv = fragment.rVActivityLogs
                // The position is listAdapter?.c() minus one. With no adapter this falls back to 1
                // - 1 = 0, so the scroll still runs, to the top.
                rv.i0((fragment.listAdapter?.c() ?: 1) - 1)
            }

            // Hands the pairing state from argument straight to the fragment's adapter.
            19 -> {
                (target as IotConnectionPairingFragment)
                    .adapter.setPairingState((argument as IotConnectionPairingStepsAdapter.IotConnectionPairingState))
            }

            // Calls the function in target with the Context in argument, and discards its result.
            20 -> (target as Function1<Context, *>).invoke(argument as Context)

            // Makes the progress bar a square as tall as the map name view
            21 -> {
                // The label's height is read when this runs. Before the label has been laid out it
                // is 0, and the bar collapses to 0 by 0.
                val pbHeight = (target as MapNameView).binding.mapNameLabel.height
                val progressBar = argument as ContentLoadingProgressBar
                val layoutParams = progressBar.layoutParams
                layoutParams.height = pbHeight
                layoutParams.width = pbHeight
                // Reassigning layoutParams is what makes the view request a new layout. Changing
                // the fields alone would not.
                progressBar.layoutParams = layoutParams
            }

            22 -> {
                // Under lock e, the dependency's id goes to target.f(...) and the dependency is
                // added to d. When the flag f is false, return leaves run() at once: the lock is
                // released and j() and i() are skipped. Otherwise argument.g(target.a) runs under
                // the lock, then j() and i() run after it.
                synchronized((target as JobManager).e) {
                    target.f((argument as DependencyApi).getId())
                    target.d.add(argument)
                    if (!target.f) {
                        return
                    }
                    argument.g(target.a)
                }

                target.j()
                target.i()
            }

            23 -> {
                synchronized((target as JobManager).e) {
                    // Same pattern as kind 22, but the JobApi goes through target.c and nothing is
                    // added to d.
                    target.c(argument as JobApi)
                    if (!target.f) {
                        return
                    }
                    argument.g(target.a)
                }
                target.j()
                target.i()
            }

            24 -> {
                val runnable = argument as Runnable
                val taskManager = target as TaskManager
                // Any Throwable from the runnable, including Errors, is caught and reported to
                // taskManager.j along with the current thread.
                try {
                    runnable.run()
                } catch (e: Throwable) {
                    taskManager.j(Thread.currentThread(), e)
                }
            }

            // Kinds 25–28 only forward target and argument to static helpers on those classes. The
            // casts fix which argument types each kind accepts.
            25 -> h.b(target as h, argument as MutableList<String>)

            26 -> {
                ModuleReadyHandler.a(target as ModuleReadyHandler, argument as ModuleInterface)
            }

            27 -> {
                ThingAiStream.p(target as ThingAiStream, argument as DoubleArray)
            }

            28 -> `ThingAiStream$initAudioRecorder$1`.b(target as StreamResultCallback, argument as String)

            else -> {
                // Reached for kind 29 and any other value not matched above, including negatives.
                // A wrong kind paired with an argument that is not a StreamFile fails here with
                // ClassCastException.
                val file = argument as StreamFile
                `ThingAiStream$innerStreamListener$1`.e(
                    target as ThingAiStream,
                    file
                )
            }

        }
    }

}
