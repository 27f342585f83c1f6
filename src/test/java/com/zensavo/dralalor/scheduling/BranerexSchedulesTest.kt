package com.zensavo.dralalor.scheduling

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.SchedulesActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.stub.StubScheduleActionsReceiver
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.communication.rx.IotRxActionsDispatcher
import com.zensavo.dralalor.communication.rx.SchedulesRxActionsDispatcher
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.components.recyclerview.SchedulesListViewHolder
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegateImpl
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.maintenance.usecase.ObserveAccessoriesNeedingMaintenanceCountUseCase
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.otaupdate.OtaUpdateViewModel
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleActivity
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleViewModel
import com.zensavo.dralalor.scheduling.branerex.scheduleslist.BranerexSchedulesActivity
import com.zensavo.dralalor.scheduling.branerex.usecases.DeleteScheduleUseCaseImpl
import com.zensavo.dralalor.scheduling.branerex.usecases.SaveScheduleUseCaseImpl
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.tutorial.stubbymaps.StubbedPermanentMapBuilder
import com.zensavo.dralalor.utils.usecase.GetRobotNameUseCaseImpl
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class BranerexSchedulesTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val alerts = RecordedAlerts()
    private lateinit var robot: StubScheduleActionsReceiver

    /** A collaborator of a job these tests don't run, but for its named answers. */
    private inline fun <reified T> unused(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    /** The robot's answers come 600 ms after each command: the clock moves on until [done]. */
    private fun runUntil(done: () -> Boolean) =
        idleUntil(step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }, done = done)

    @Before
    fun setUp() {
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        CustomSimpleDialog.currentDialog = null
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("branerex-schedules-test", Context.MODE_PRIVATE)
        // The Branerex robot of the stub, with its six schedules
        robot = StubScheduleActionsReceiver(context).apply { initReceiver() }
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
        }, fenlaVelPrefHelperModule, fenlaVelModule, module {
            single<GSEventCollector> {
                object : GSEventCollector() {
                    override fun track(eventToTrack: GSEvent) = Unit
                    override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) = Unit
                }
            }
            single<ScheduleAlertsLocalDataSource> { alerts }
        }))
    }

    @After
    fun tearDown() {
        stopKoin()
        robot.unregister()
        RobotStateManager.instance.statusChangedActivity = null
        RobotStateManager.instance.setRobotStatus(null)
        PermanentMapDataManager.instance.allPermanentMaps.clear()
        if (Hawk.isBuilt()) Hawk.deleteAll()
    }

    /**
     * The schedules list shows the robot's schedules once its status is known, earliest first; a row switched off
     * turns the schedule off on the robot, and the reloaded list shows it off.
     */
    @Test
    fun theListShowsTheRobotsSchedulesAndSwitchesOneOff() {
        val manager = IotAppliancesManagerStubImpl()
        loadKoinModules(module {
            single<IotAppliancesManager> { manager }
            single<ObserveAccessoriesNeedingMaintenanceCountUseCase> { unused("observeNeedingMaintenanceCount" to Observable.just(0)) }
            single<WaitForRobotReadyUseCase> { unused("invoke" to Completable.never()) }
            factory {
                OtaUpdateViewModel(
                    RobotStateManager(), GetRobotNameUseCaseImpl(), unused(),
                    IotRxActionsDispatcher(IotActionsDispatcher(context), IotActionsResultReceiver(context, null)),
                    unused("invoke" to Maybe.empty<Nothing>()), unused("invoke" to Observable.never<Nothing>()),
                    GetCurrentIotApplianceUseCaseImpl(manager), unused("invoke" to Completable.never()), AnalyticsDelegateImpl(),
                )
            }
        })
        // The robot's map is known: the list asks for the schedules at once
        PermanentMapDataManager.instance.allPermanentMaps[1L] = PermanentGlobalMap(mapId = 1L)

        val controller = Robolectric.buildActivity(BranerexSchedulesActivity::class.java).setup()
        val screen = controller.get()
        RobotStateManager.instance.setRobotStatus(LocalRobotStatus("STUB_BRANEREX", RobotStatusMode.DOCKED))
        val list = screen.findViewById<RecyclerView>(R.id.rv_programs)
        runUntil { list.visibility == View.VISIBLE && list.findViewHolderForAdapterPosition(0) != null }

        assertEquals(6, list.adapter!!.itemCount)
        val earliest = (1..6).mapNotNull { robot.getTaskById(it) }.minWith(compareBy<LocalScheduleTask> { it.hour }.thenBy { it.minute })
        val first = list.findViewHolderForAdapterPosition(0) as SchedulesListViewHolder
        assertEquals("%02d:%02d".format(earliest.hour, earliest.minute), first.timeText.text.toString())

        first.enabledSwitch.performClick()
        runUntil { robot.getTaskById(earliest.id)?.enabled == false && alerts.disabled == listOf(earliest.id) &&
            (list.findViewHolderForAdapterPosition(0) as? SchedulesListViewHolder)?.enabledSwitch?.let { it.visibility == View.VISIBLE && !it.isChecked } == true }
        assertEquals(listOf(earliest.id), alerts.disabled)
        assertEquals(false, (list.findViewHolderForAdapterPosition(0) as SchedulesListViewHolder).enabledSwitch.isChecked)
        // The closed screen leaves the maps' listeners
        controller.pause().stop().destroy()
    }

    /** The new-schedule screen opened on one of the robot's schedules saves it on the robot when validated. */
    @Test
    fun theScheduleScreenSavesTheScheduleOnTheRobot() {
        val dispatcher = SchedulesRxActionsDispatcher(context, SchedulesActionsDispatcher(context))
        loadKoinModules(module {
            viewModel { parameters ->
                NewScheduleViewModel(SaveScheduleUseCaseImpl(dispatcher, alerts), DeleteScheduleUseCaseImpl(dispatcher, alerts),
                    get(), emptyList(), null, alerts, parameters.getOrNull<LocalScheduleTask>())
            }
        })
        // The list opens the screen on a row's schedule
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        NewScheduleActivity.start(list, robot.getTaskById(2))
        val intent: Intent = shadowOf(list).nextStartedActivity

        val screen = Robolectric.buildActivity(NewScheduleActivity::class.java, intent).setup().get()
        runUntil { screen.findViewById<View>(R.id.btn_new_schedule_validate)?.isEnabled == true }
        screen.findViewById<View>(R.id.btn_new_schedule_validate).performClick()

        val saved = context.getString(R.string.schedules_save_success)
        runUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message } == saved }
        assertEquals(saved, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // The schedule had no reminder: its stored one, if any, is removed
        assertEquals(listOf(2), alerts.deleted)
    }

    /** A room picked on the new-schedule screen's map joins the schedule's rooms. */
    @Test
    fun aRoomPickedOnTheMapJoinsTheSchedule() {
        val dispatcher = SchedulesRxActionsDispatcher(context, SchedulesActionsDispatcher(context))
        val schedule = LocalScheduleTask(id = 2)
        loadKoinModules(module {
            viewModel {
                NewScheduleViewModel(SaveScheduleUseCaseImpl(dispatcher, alerts), DeleteScheduleUseCaseImpl(dispatcher, alerts),
                    get(), emptyList(), null, alerts, schedule)
            }
        })
        val screen = Robolectric.buildActivity(NewScheduleActivity::class.java).setup().get()
        val map = screen.findViewById<ViewGroup>(R.id.fl_map_main_view_frag_container).getChildAt(0) as PolygonMapViewContainer

        map.polygonMapView.notifyRoomSelected(Room(4, StubbedPermanentMapBuilder.makePolygon(0.1f, 0.3f, 0.1f, 0.3f)))
        runUntil { schedule.localTask.roomIds.isNotEmpty() }
        assertEquals(listOf(4), schedule.localTask.roomIds)
    }

    /** The reminders' store, keeping the ids of the reminders deleted and switched off. */
    private class RecordedAlerts : ScheduleAlertsLocalDataSource {
        val deleted = mutableListOf<Int>()
        val disabled = mutableListOf<Int>()
        override fun saveAlert(localScheduleAlert: LocalScheduleAlert) = Completable.complete()
        override fun deleteAll() = Completable.complete()
        override fun deleteByTaskId(taskId: Int) = Completable.fromAction { deleted.add(taskId) }
        override fun replaceAll(schedules: List<LocalScheduleTask>) = Completable.complete()
        override fun destroy() {}
        override fun setAlertEnabled(taskId: Int, enable: Boolean) = Completable.fromAction { if (!enable) disabled.add(taskId) }
        override fun getAllAlerts() = emptyList<LocalScheduleAlert>()
        override fun markTasksDone(schedules: List<LocalScheduleTask>) {}
        override fun getAlertByTaskId(taskId: Int): LocalScheduleAlert? = null
    }
}
