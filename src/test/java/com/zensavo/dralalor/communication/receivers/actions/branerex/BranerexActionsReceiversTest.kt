package com.zensavo.dralalor.communication.receivers.actions.branerex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import cc.branerex.robartsdk2.IotConnectionTest
import cc.branerex.robartsdk2.application.BranerexSDKApplication
import cc.branerex.robartsdk2.configuration.RobotHostConfiguration
import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration
import cc.branerex.robartsdk2.configuration.RobotIpV4Configuration
import cc.branerex.robartsdk2.configuration.Strategy
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import com.google.gson.Gson
import com.zensavo.dralalor.api.GSUserIotManager
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.dralalor.beans.LocalWifiScanResult
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.SchedulesActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.ZeroConfActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.ApplianceConfigurationActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.permanentmap.BranerexPermanentMapActionsReceiver
import com.zensavo.dralalor.iot.branerex.data.BranerexRobotStatusRemoteDataSource
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.communication.receivers.dictionary.PairingDictionary
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary
import com.zensavo.dralalor.communication.receivers.dictionary.ZeroConfDictionary
import com.zensavo.dralalor.maintenance.communication.MaintenanceDictionary
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.MaintenanceAccessoryRepository
import io.reactivex.Completable
import io.realm.Realm
import io.reactivex.Single
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.beans.branerex_local.LocalTask
import com.zensavo.dralalor.beans.localenum.LocalCleaningMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.communication.rx.SchedulesRxActionsDispatcher
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import kotlinx.coroutines.flow.flowOf
import com.zensavo.dralalor.beans.ActivityLog
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.actiondispatcher.CleaningTaskActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.ActivityLogsDictionary
import com.zensavo.dralalor.communication.receivers.dictionary.CleaningTaskDictionary
import com.zensavo.dralalor.communication.receivers.results.CleaningTaskResultReceiver
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.permanent.model.task.CleaningTaskType
import com.zensavo.dralalor.map.permanent.repository.branerex.BranerexMapsRepository
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.beans.localenum.LocalRoomType
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.MapStatistics
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.singleton.RobotStateManager
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.maybe.MaybeFlatten
import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.PermanentMapActionsDispatcher
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.communication.receivers.results.MapResultReceiver
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.branerex.maps.BranerexMapsEditionsActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.permanentmap.BranerexPermanentMapEditionsActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.HistoryDictionary
import com.zensavo.dralalor.communication.receivers.dictionary.PermanentMapDictionary
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSource
import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.schedulers.Schedulers
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** The robot's local HTTP API is played by a MockWebServer on 127.0.0.1; each receiver is joined to the bus as the IoT manager hands it out. */
@RunWith(RobolectricTestRunner::class)
class BranerexActionsReceiversTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val robot = MockWebServer()
    private val receivers = mutableListOf<AbsActionsReceiver>()

    @Before
    fun setUp() {
        robot.start()
        BranerexSDKApplication.context = context
        // The app's preferences, which the zero-conf receiver and the event texts read (the app's start sets them).
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("brxrecv-test", Context.MODE_PRIVATE)
        robot.enqueue(MockResponse().setBody("""{"name":"Rob","unique_id":"robot-7","model":"rx","firmware":"1.2"}"""))
        assertNull(BranerexSDKFactory.getInstance().initSdk(RobotInfrastructureConfiguration(false, false, null, emptyList(),
            RobotHostConfiguration(RobotIpV4Configuration("127.0.0.1")), null, Strategy.HTTP, robot.port)).blockingGet(10, TimeUnit.SECONDS))
        robot.takeRequest(5, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        receivers.forEach { it.unregister() }
        robot.shutdown()
    }

    @Test
    fun robotIdIsAskedToTheRobotAndMapped() {
        bus(BranerexRobotInfosActionsReceiver(context, "robot-7", unused(), unused()))
        robot.enqueue(MockResponse().setBody("""{"name":"Rob","unique_id":"robot-7","model":"rx","firmware":"1.3"}"""))

        val result = awaitResult(RobotInfosDictionary.Results.GET_ROBOT_ID.key) { RobotInfosActionsDispatcher(context).launchGetRobotId() }

        assertEquals("/get/robot_id", robot.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertEquals(LocalRobotInfos("Rob", "robot-7", "rx", "1.3"), result)
    }

    /** The robot information page reads the robot's time zone as its offset. */
    @Test
    fun robotTimeZoneIsReadAsItsOffset() {
        bus(BranerexRobotInfosActionsReceiver(context, "robot-7", unused(), unused()))
        robot.enqueue(MockResponse().setBody("""{"zone_offset":"+0530","zone_name":"Asia/Kolkata"}"""))

        val offset = await(RobotInfoRxActionsDispatcher(context, RobotInfosActionsDispatcher(context)).getRobotTimezoneSingle())

        assertEquals("/get/timezone", robot.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertEquals("+0530", offset)
    }

    /** Once ready (first status), the robot is given the phone's time and time zone offset, as its protocol version takes them. */
    @Test
    fun aReadyRobotIsGivenThePhonesTimeZone() {
        bus(BranerexRobotInfosActionsReceiver(context, "robot-7", unused(), unused()))
        robot.enqueue(MockResponse().setBody("""{"version_major":6,"version_minor":35,"patch_level":0}"""))
        robot.enqueue(MockResponse().setBody("{}"))

        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(RobotInfosDictionary.Actions.HANDLE_ROBOT_IS_READY.key))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("/get/protocol_version", robot.takeRequest(5, TimeUnit.SECONDS)!!.path)
        val sent = robot.takeRequest(5, TimeUnit.SECONDS)?.requestUrl
        assertEquals("/set/timezone", sent?.encodedPath)
        assertEquals(BranerexRobotInfosActionsReceiver.getUtcOffset(), sent?.queryParameter("zone_offset"))
        assertEquals(Calendar.getInstance().get(Calendar.YEAR).toString(), sent?.queryParameter("year"))
    }

    @Test
    fun scheduleIsDeletedOnTheRobotAndARefusalIsReported() {
        bus(BranerexScheduleActionsReceiver(context, unused()))
        val delete = Intent(SchedulesDictionary.Actions.DELETE_SCHEDULE.key).putExtra(SchedulesDictionary.Arguments.SCHEDULE_ID.key, 4)
        robot.enqueue(MockResponse().setBody("""{"cmd_id":3}"""))
        robot.enqueue(MockResponse().setResponseCode(500).setBody("{}"))

        val deleted = awaitResult(SchedulesDictionary.Results.SCHEDULE_DELETE.key) { SchedulesActionsDispatcher(context).dispatchAction(delete) }
        val refused = awaitResult(SchedulesDictionary.Results.SCHEDULE_DELETE.key) { SchedulesActionsDispatcher(context).dispatchAction(delete) }

        assertEquals("/set/delete_scheduled_task?task_id=4", robot.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertEquals(listOf(true, false), listOf(deleted, refused))
    }

    /** A schedule created, edited or switched off on the robot is answered with its task, which the schedule screens read. */
    @Test
    fun aScheduleSavedOrSwitchedOnTheRobotIsAnsweredWithItsTask() {
        bus(BranerexScheduleActionsReceiver(context, object : ObservePermanentMapsUseCase { override fun invoke() = flowOf(emptyList<PolygonGlobalMap>()) }))
        val dispatcher = SchedulesRxActionsDispatcher(context, SchedulesActionsDispatcher(context))
        val schedule = """{"schedule":[
            |{"enabled":1,"task_id":4,"task":{"cleaning_mode":1,"map_id":0,"cleaning_parameter_set":0,"parameters":["0","0"]},"time":{"days_of_week":[1],"hour":7,"min":30}},
            |{"enabled":1,"task_id":5,"task":{"cleaning_mode":1,"map_id":0,"cleaning_parameter_set":0,"parameters":["0","0"]},"time":{"days_of_week":[3],"hour":9,"min":0}}]}""".trimMargin()
        val task = LocalScheduleTask(localTask = LocalTask(0L, emptyList(), LocalVacuumPower.NORMAL, LocalCleaningMode.CLEANING_MODE_CLEAN_ALL, ""),
            daysOfWeek = listOf(3), hour = 9)
        robot.enqueue(MockResponse().setBody("""{"cmd_id":1}"""))
        robot.enqueue(MockResponse().setBody(schedule))
        val created = await(dispatcher.createSchedule(task))
        robot.enqueue(MockResponse().setBody("""{"cmd_id":2}"""))
        val edited = await(dispatcher.updateSchedule(task.copy(id = 5, hour = 10)))
        robot.enqueue(MockResponse().setBody(schedule))
        robot.enqueue(MockResponse().setBody("""{"cmd_id":3}"""))
        val switchedOff = awaitResult(SchedulesDictionary.Results.SCHEDULE_DISABLE.key) { SchedulesActionsDispatcher(context).disableSchedule(4) }

        assertEquals(5, created.id)
        assertEquals(5 to 10, edited.id to edited.hour)
        assertEquals(4 to false, (switchedOff as LocalScheduleTask).let { it.id to it.enabled })
    }

    @Test
    fun robotWifiListIsReadOnceTheRobotHasScanned() {
        bus(BranerexPairingActionsReceiver(context))
        robot.enqueue(MockResponse().setBody("""{"cmd_id":1}"""))
        robot.enqueue(MockResponse().setBody("""{"scanning":true,"scan":[]}"""))
        robot.enqueue(MockResponse().setBody("""{"scanning":false,"scan":[{"ssid":"Home","rssi":-40}]}"""))

        val list = awaitResult(PairingDictionary.Results.WIFI_GET_ROBOT_LIST.key) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(PairingDictionary.Actions.GET_ROBOT_WIFI_LIST.key))
        } as List<*>

        assertEquals("/set/start_scan", robot.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertEquals("/get/wifi_scan_results", robot.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertEquals(listOf("Home"), list.map { (it as LocalWifiScanResult).ssid })
    }

    @Test
    fun accessoryCleaningTimeIsResetInTheRepository() {
        val reset = mutableListOf<Maintenance.MaintenanceType>()
        bus(BranerexMaintenanceActionsReceiver(context, object : MaintenanceAccessoryRepository by unused() {
            override fun resetCleaningTime(maintenanceType: Maintenance.MaintenanceType) = Completable.fromAction { reset += maintenanceType }
        }))

        val result = awaitResult(MaintenanceDictionary.Results.SET_ACCESSORY_LAST_CLEANING_TIME.key) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(MaintenanceDictionary.Actions.SET_ACCESSORY_LAST_CLEANING_TIME.key)
                .putExtra(MaintenanceDictionary.Arguments.ACCESSORY_TYPE.key, Maintenance.MaintenanceType.BRUSH))
        }

        assertEquals(true, result)
        assertEquals(listOf(Maintenance.MaintenanceType.BRUSH), reset)
    }

    @Test
    fun aZoneDeletedOrASuggestionConfirmedOnTheRobotLeavesTheStoreAndIsReported() {
        val deleted = mutableListOf<Int>()
        startKoin { modules(module { single<PermanentGlobalMapLocalDataSource> { object : PermanentGlobalMapLocalDataSource by unused() {
            override fun deleteRoom(roomId: Int, mapId: Long, iotApplianceId: String) =
                CompletableSubscribeOn(Completable.fromAction { deleted += roomId }, Schedulers.trampoline())
        } } }) }
        try {
            bus(BranerexMapsEditionsActionsReceiver(context, "robot-7"))
            robot.enqueue(MockResponse().setBody("""{"cmd_id":5}"""))
            robot.enqueue(MockResponse().setBody("""{"cmd_id":6}"""))

            val zoneDeleted = awaitResult(MapDictionary.Results.DELETE_ROOM.key) { MapActionsDispatcher(context).deleteArea(12, 7L) }
            val confirmed = awaitResult(MapDictionary.Results.RESOLVE_SUGGESTED_NO_GO_ZONE.key) {
                MapActionsDispatcher(context).dispatchAction(Intent(MapDictionary.Actions.CONFIRM_SUGGESTED_NO_GO_ZONE.key)
                    .putExtra(MapDictionary.Arguments.MAP_ID.key, 7L).putExtra(MapDictionary.Arguments.CONFIRMED_ZONE_ID.key, 13))
            }

            assertEquals(listOf(true, true), listOf(zoneDeleted, confirmed))
            assertEquals(listOf(12, 13), deleted)
        } finally {
            stopKoin()
        }
    }

    @Test
    fun aZoneAddedOrARoomUpdatedOnTheRobotIsAnsweredWithTheRoom() {
        // The map results reach the app's map manager; the robot's map, once asked for, is a saved one.
        val mapResults = MapResultReceiver(context, CurrentMapsDataManager.instance).apply { register() }
        val zone = Room(-1, Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(4f, 0f)).addVertex(MapPoint(4f, 2f)).build(),
            roomState = RoomState.NO_GO_ZONE)
        val kitchen = Room(3, zone.polygon, name = "Kitchen", roomType = LocalRoomType.KITCHEN)
        val savedMap = CurrentMapState.Available.Saved(PolygonGlobalMap("robot-7", mapId = 7L, rooms = arrayListOf(kitchen)),
            LocalCleaningGridAvailability.Unavailable, LocalRobotPositionAvailability.Unavailable)
        val mapReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(MapDictionary.Results.GET_CURRENT_MAP_STATE.key)
                    .putExtra(MapDictionary.Results.GET_CURRENT_MAP_STATE.key, savedMap))
            }
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(mapReceiver, IntentFilter(MapDictionary.Actions.GET_CURRENT_TEMPORARY_MAP.key))
        try {
            bus(BranerexMapsEditionsActionsReceiver(context, "robot-7"))
            robot.enqueue(MockResponse().setBody("""{"cmd_id":8}"""))
            robot.enqueue(MockResponse().setBody("""{"cmd_id":9}"""))
            val maps = MapRxActionsDispatcher(MapActionsDispatcher(context), CurrentMapsDataManager.instance)

            assertEquals(zone, await(maps.addArea(7L, zone)))
            assertEquals(kitchen, await(maps.updateRoom(7L, kitchen)))
            assertEquals(listOf("/set/add_area", "/set/modify_area"),
                List(2) { robot.takeRequest(5, TimeUnit.SECONDS)!!.path!!.substringBefore('?') })
        } finally {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mapReceiver)
            mapResults.unregister()
            CurrentMapsDataManager.instance.mapStateRelay.reset()
        }
    }

    @Test
    fun zeroConfGivesUpWhenNoRobotAnswersInTime() {
        bus(BranerexZeroConfActionsReceiver(context))

        val result = awaitResult(ZeroConfDictionary.Results.WIFI_TIMEOUT_CONNECTION.key) {
            ZeroConfActionsDispatcher(context).launchZeroConf(300, false, false)
        }

        assertNull(result)
    }

    @Test
    fun latestCleaningTaskIsReadFromTheRobotsHistory() {
        val currentMap = PolygonGlobalMap("robot-7", mapId = 3)
        val maps = object : BranerexMapsRepository by unused() {
            override fun getCurrentMap(appliance: AspiIotAppliance) =
                MaybeFlatten(Maybe.just(currentMap), Function<PolygonGlobalMap, MaybeSource<PolygonGlobalMap>> { Maybe.just(it) })
        }
        val appliance = AspiIotAppliance("1", "Rob", "p", "", "robot-7", "", emptyList(), "", 0L, emptyList())
        bus(BranerexCleaningTaskActionsReceiver(context, appliance, maps))
        robot.enqueue(MockResponse().setBody("""{"task_requires_map_confirmation":0,"task_history":[{"id":1,"task_type_id":0,"cleaning_parameter_set":1,"map_id":3,"source":"user","state_id":1,"area":768,"continuable":0,
            "start_time":{"year":2024,"month":5,"day":2,"hour":9,"min":0},"end_time":{"year":2024,"month":5,"day":2,"hour":9,"min":30}}]}"""))

        val task = awaitResult(CleaningTaskDictionary.Results.GET_CLEANING_TASK.key) {
            CleaningTaskActionsDispatcher(context).launchGetCleaningTaskAction()
        } as LocalCleaningHistoryDetail

        assertEquals("/get/task_history", robot.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertEquals(listOf(30L, 12f, CleaningTaskType.CLEAN_ALL, LocalCleaningHistoryDetail.CleaningSource.USER),
            listOf(task.cleanDurationInMin, task.cleaningAreaSurfaceInSquareMeter, task.type, task.source))
    }

    @Test
    fun aRunningTaskBecomesTheHomesCurrentTaskWithItsRooms() {
        val square = Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(4f, 0f)).addVertex(MapPoint(4f, 2f)).build()
        // The hall takes 300 s to clean
        val hall = Room(5, square, statistics = MapStatistics(8f, 1, 300, 0, Calendar.getInstance()))
        val currentMap = PolygonGlobalMap("robot-7", mapId = 3, rooms = arrayListOf(Room(4, square), hall))
        val maps = object : BranerexMapsRepository by unused() {
            override fun getCurrentMap(appliance: AspiIotAppliance) =
                MaybeFlatten(Maybe.just(currentMap), Function<PolygonGlobalMap, MaybeSource<PolygonGlobalMap>> { Maybe.just(it) })
        }
        bus(BranerexCleaningTaskActionsReceiver(context, AspiIotAppliance("1", "Rob", "p", "", "robot-7", "", emptyList(), "", 0L, emptyList()), maps))
        // The home's state manager hears the task as the app's start joins it
        val home = CleaningTaskResultReceiver(context, RobotStateManager.instance).also { it.register() }
        // The robot cleans room 4 of map 3, the hall comes next: its latest task has not ended
        robot.enqueue(MockResponse().setBody("""{"task_requires_map_confirmation":0,"task_history":[{"id":2,"task_type_id":1,"cleaning_parameter_set":1,"map_id":3,"source":"user","state_id":0,"continuable":0,
            "start_time":{"year":2024,"month":5,"day":2,"hour":9,"min":0},"area_history":[{"area_id":4,"state_id":0,"start_time":{"year":2024,"month":5,"day":2,"hour":9,"min":0}},{"area_id":5,"state_id":99}]}]}"""))

        awaitResult(CleaningTaskDictionary.Results.GET_CLEANING_TASK.key) { CleaningTaskActionsDispatcher(context).launchGetCleaningTaskAction() }
        home.unregister()
        val task = (RobotStateManager.instance.cleaningTaskAvailabilityRelay.value as? RobotStateManager.LocalCleaningTaskAvailability.Available)?.cleaningTask
        RobotStateManager.instance.setCleaningHistoryDetail(null)

        assertEquals(CleaningTaskType.CLEAN_MAP, task?.type)
        val roomTasks = (task?.mapData as LocalCleaningHistoryDetail.MapData.WithMapId).roomTasks
        assertEquals(listOf(4, 5), roomTasks.map { it.room.roomId })
        // The home counts the hall's whole time as still to come
        assertEquals(300, roomTasks.sumOf { it.remainingTime(Calendar.getInstance()) ?: 0 })
    }

    @Test
    fun robotEventsBecomeActivityLogsOnceTheChecksAreEnabled() {
        RobotStateManager.instance.setRobotStatus(LocalRobotStatus("robot-7", RobotStatusMode.DOCKED))
        // The current map's room 3 is a kitchen the user left unnamed
        val kitchen = Room(3, Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(4f, 0f)).addVertex(MapPoint(4f, 2f)).build())
            .apply { name = ""; roomType = LocalRoomType.KITCHEN }
        CurrentMapsDataManager.instance.mapStateRelay.setValue(CurrentMapState.Available.Saved(PolygonGlobalMap("robot-7", mapId = 2L,
            rooms = arrayListOf(kitchen)), LocalCleaningGridAvailability.Unavailable, LocalRobotPositionAvailability.Unavailable))
        bus(BranerexEventActionsReceiver(context))
        robot.enqueue(MockResponse().setBody("""{"robot_events":[{"id":5,"type":"start","type_id":0,"source_type":"user",
            "timestamp":{"year":2024,"month":5,"day":2,"hour":9,"min":30}},{"id":6,"type":"stuck","type_id":2020,"source_type":"robot",
            "timestamp":{"year":2024,"month":5,"day":2,"hour":9,"min":40}},{"id":7,"type":"start","type_id":1010,"area_id":3,
            "source_type":"user","timestamp":{"year":2024,"month":5,"day":2,"hour":9,"min":50}}]}"""))

        val logs = awaitResult(ActivityLogsDictionary.Results.GET_ROBOT_ACTIVITY_LOGS_LIST.key) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ActivityLogsDictionary.Actions.ENABLE_CHECK_ACTIVITY_LOGS.key))
        } as List<*>
        RobotStateManager.instance.setRobotStatus(null)
        CurrentMapsDataManager.instance.mapStateRelay.reset()

        assertEquals("/get/event_log?last_id=0", robot.takeRequest(5, TimeUnit.SECONDS)!!.path)
        // A robot's event (a wheel stuck) is logged with its own text, looked up by its id.
        assertEquals(listOf(5, 6, 7), logs.map { (it as ActivityLog).uid })
        assertEquals("Wheel stuck", logs.map { it as ActivityLog }.first { it.uid == 6 }.shortMessage)
        // A room's event names the room by its type
        assertEquals("Area room type kitchen: cleaning started", logs.map { it as ActivityLog }.first { it.uid == 7 }.shortMessage)
    }

    @Test
    fun iotSessionTokenIsFetchedForTheUserAndPublished() {
        // The account server is played by the same MockWebServer.
        val appConfiguration = object : AppConfigurationApi by unused() {
            override val baseUrl get() = robot.url("/").toString()
        }
        bus(BranerexIotActionsReceiver(context, GSUserIotManager(OkHttpClient(), appConfiguration, Gson()), appConfiguration, unused()))
        robot.enqueue(MockResponse().setBody("""{"stsk":"token-1"}"""))

        val stsk = awaitResult(IotDictionnary.Results.REQUEST_STSK.key, IotDictionnary.Arguments.STSK.key) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(IotDictionnary.Actions.REQUEST_STSK.key)
                .putExtra(IotDictionnary.Arguments.USERNAME.key, "bob"))
        }

        assertEquals("/common-api/v2/profiles/PRO/bob/stsk", robot.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertEquals("token-1", stsk)
    }

    @Test
    fun aFailedIotRobotSearchIsRetriedUntilTheConnectionTimesOut() {
        // The SDK set up here is the robot's local one, not an IoT relay: every search fails.
        bus(BranerexIotActionsReceiver(context, GSUserIotManager(OkHttpClient(), unused(), Gson()), unused(), unused()))

        val timeout = awaitResult(IotDictionnary.Results.SEARCH_IOT_ROBOT_CONNECTION_TIMEOUT.key, step = Duration.ofSeconds(1)) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(IotDictionnary.Actions.SEARCH_IOT_ROBOT.key))
        }

        assertNull(timeout)
    }

    /** The history lists the robot's tasks newest first, leaving out a task that cleaned no surface. */
    @Test
    fun cleaningHistoryIsReadFromTheRobotNewestFirst() {
        bus(BranerexHistoryActionsReceiver(context))
        fun task(id: Int, day: Int, area: Int, endMin: Int) = """{"id":$id,"task_type_id":0,"cleaning_parameter_set":1,"map_id":3,"source":"user",
            "state_id":1,"area":$area,"continuable":0,"start_time":{"year":2024,"month":5,"day":$day,"hour":9,"min":0},
            "end_time":{"year":2024,"month":5,"day":$day,"hour":9,"min":$endMin}}"""
        robot.enqueue(MockResponse().setBody("""{"task_requires_map_confirmation":0,"task_history":[${task(1, 2, 768, 30)},
            ${task(2, 3, 0, 20)},${task(3, 4, 640, 45)}]}"""))

        val history = awaitResult(HistoryDictionary.Results.GET_CLEANING_HISTORY.key) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(HistoryDictionary.Actions.GET_CLEANING_HISTORY.key))
        } as List<*>

        assertEquals("/get/task_history", robot.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertEquals(listOf(45L, 30L), history.map { (it as LocalCleaningHistoryDetail).cleanDurationInMin })
    }

    /** A floor renamed on the robot is sent again after a refusal, then answered with the map's new name. */
    @Test
    fun aRenamedFloorIsRetriedOnTheRobotAndAnsweredWithItsName() {
        bus(BranerexPermanentMapEditionsActionsReceiver(context))
        robot.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        robot.enqueue(MockResponse().setBody("""{"cmd_id":4}"""))

        val renamed = awaitResult(PermanentMapDictionary.Results.UPDATE_MAP.key) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(PermanentMapDictionary.Actions.UPDATE_MAP.key)
                .putExtra(PermanentMapDictionary.Arguments.MAP_ID.key, 7L).putExtra(PermanentMapDictionary.Arguments.UPDATE_MAP_FLOOR_NAME.key, "Upstairs"))
        } as LocalMapInfo

        val sent = List(2) { robot.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!! }
        assertEquals(List(2) { "/set/modify_map" to "Upstairs" }, sent.map { it.encodedPath to it.queryParameter("map_meta_data") })
        assertEquals(7L to "Upstairs", renamed.mapId to renamed.mapName)
    }

    /**
     * The permanent-map receiver, as the initializer builds it for the selected robot, answers with the robot's current map.
     * The initializer sets up the SDK's IoT manager, whose secured store (keys in the device's keystore) is played by a shadow.
     */
    @Test
    @Config(shadows = [IotConnectionTest.ShadowSecuredStore::class], instrumentedPackages = ["devliving.online.securedpreferencestore"])
    fun theRobotsCurrentMapIdIsAnsweredByTheInitializersPermanentMapReceiver() {
        val appliance = AspiIotAppliance("1", "Rob", "p", "", "robot-7", "", emptyList(), "", 0L, emptyList())
        // The receiver keeps its maps in the local database, which the app's start sets up.
        Realm.init(context)
        startKoin { modules(module {
            single<IotAppliancesManager> { object : IotAppliancesManager by unused() { override fun getCurrentAppliance() = appliance } }
            single<BranerexRobotStatusRemoteDataSource> { unused() }
            single<AspiUserDataSource> { unused() }
            single<ObservePermanentMapsUseCase> { unused() }
        }) }
        try {
            val handed = mutableListOf<AbsActionsReceiver>()
            val appConfiguration = object : AppConfigurationApi by unused() { override val environment get() = null }
            BranerexActionsInitializer.init(context, object : ApplianceConfigurationActionsReceiver.OnApplianceConfigurationLoaded {
                override fun onActionReceiversCreated(receivers: List<AbsActionsReceiver>) { handed += receivers }
            }, GSUserIotManager(OkHttpClient(), appConfiguration, Gson()), appConfiguration, unused(), false, null)
            bus(handed.single { it is BranerexPermanentMapActionsReceiver })
            robot.enqueue(MockResponse().setBody("""{"map_id":7,"x1":120,"y1":40,"heading":0,"timestamp":1}"""))

            val mapId = awaitResult(PermanentMapDictionary.Results.GET_CURRENT_MAP_ID.key) { PermanentMapActionsDispatcher(context).actionGetCurrentMapId() }

            assertEquals("/get/rob_pose", robot.takeRequest(5, TimeUnit.SECONDS)!!.path)
            assertEquals(7L, mapId)
        } finally {
            stopKoin()
        }
    }

    private fun bus(receiver: AbsActionsReceiver) {
        receiver.subscribe()
        receivers += receiver
    }

    /** Runs [send] and waits, the main looper's clock moving on, for the result published under [key]; gives its [extra]. */
    private fun awaitResult(key: String, extra: String = key, step: Duration = Duration.ofMillis(100), send: () -> Unit): Any? {
        val results = mutableListOf<Intent>()
        val listener = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { results += intent }
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(listener, IntentFilter(key))
        try {
            send()
            idleUntil(step) { results.isNotEmpty() }
        } finally {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(listener)
        }
        return results.single().extras?.get(extra)
    }

    /** Subscribes to [single] and waits, the main looper's clock moving on, for its value. */
    private fun <T : Any> await(single: Single<T>): T {
        val observer = single.test()
        idleUntil(Duration.ofMillis(100)) { observer.valueCount() > 0 || observer.errorCount() > 0 }
        return observer.assertNoErrors().values().single()
    }

    /** Moves the main looper's clock on by [step] until [done], for 10 s at most. */
    private fun idleUntil(step: Duration, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            Thread.sleep(20)
        }
    }

    /** A collaborator the tested path never calls. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as T
}
