package com.zensavo.dralalor.scheduling

import android.content.Context
import android.view.ViewGroup
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailActivity
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.tutorial.stubbymaps.StubbedPermanentMapBuilder
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.beans.branerex_local.LocalTask
import com.zensavo.dralalor.beans.localenum.LocalCleaningMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.communication.actiondispatcher.SchedulesActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.stub.StubScheduleActionsReceiver
import com.zensavo.dralalor.communication.rx.SchedulesRxActionsDispatcher
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract.DayOfWeek
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract.NewScheduleEvent
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract.NewScheduleUserIntent
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailContract.ReminderSectionState
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailViewModel
import com.zensavo.dralalor.scheduling.permanentmap.usecases.DeleteScheduleUseCaseImpl
import com.zensavo.dralalor.scheduling.permanentmap.usecases.SaveScheduleUseCaseImpl
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import io.reactivex.Completable
import java.util.Calendar
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermanentMapScheduleDetailTest {

    /**
     * An edited schedule gets a day and a reminder; the robot takes the update, the reminder is stored
     * under the schedule's id, and closing the success dialog closes the screen.
     */
    @Test
    fun anEditedScheduleReachesTheRobotWithItsReminder() {
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val robot = StubScheduleActionsReceiver(context).apply { initReceiver() }
        val alerts = RecordedAlerts()
        val dispatcher = SchedulesRxActionsDispatcher(context, SchedulesActionsDispatcher(context))
        val tracked = mutableListOf<GSEvent>()
        val viewModel = PermanentMapScheduleDetailViewModel(
            SaveScheduleUseCaseImpl(dispatcher, alerts),
            DeleteScheduleUseCaseImpl(dispatcher, alerts),
            object : GSEventCollector() {
                override fun track(eventToTrack: GSEvent) { tracked.add(eventToTrack) }
                override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
            },
            emptyList(),
            null,
            alerts,
            LocalScheduleTask(
                id = 2,
                localTask = LocalTask(0L, emptyList(), LocalVacuumPower.NORMAL, LocalCleaningMode.CLEANING_MODE_CLEAN_ALL, ""),
                daysOfWeek = listOf(2),
                hour = 8,
                minute = 30
            )
        )
        val events = mutableListOf<MviEvent>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.publicEventFlow.collect { events.add(it) } }
        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)

        viewModel.onUserIntent(NewScheduleUserIntent.SelectedDaysChanged(DayOfWeek.FRIDAY, true))
        viewModel.onUserIntent(NewScheduleUserIntent.ScheduleReminderSwitched(true))
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.stateFlow.value
        assertTrue(state.isEditing)
        assertEquals(listOf(DayOfWeek.TUESDAY, DayOfWeek.FRIDAY), state.scheduleSectionState.selectedDaysList)
        val reminder = state.reminderSectionState as ReminderSectionState.Enabled
        assertEquals(listOf(8, 30), listOf(reminder.reminderTimeHourOfDay, reminder.reminderTimeMinute))

        viewModel.onUserIntent(NewScheduleUserIntent.ValidateButtonClicked)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(listOf(NewScheduleEvent.ShowLoading, NewScheduleEvent.DisplaySuccess.ScheduleSavedSucceed(true)), events)
        assertEquals(listOf(2), alerts.saved)
        assertEquals(1, tracked.size)

        viewModel.onUserIntent(NewScheduleUserIntent.DialogDismissed.Success)
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        robot.unregister()
        assertEquals(NewScheduleEvent.FinishActivity, events.last())
    }

    /** A reminder switched off on an edited schedule is removed from the store once the robot has taken the update. */
    @Test
    fun aReminderSwitchedOffOnAnEditedScheduleIsRemoved() {
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val robot = StubScheduleActionsReceiver(context).apply { initReceiver() }
        val task = LocalScheduleTask(id = 3, localTask = LocalTask(0L, emptyList(), LocalVacuumPower.NORMAL, LocalCleaningMode.CLEANING_MODE_CLEAN_ALL, ""),
            daysOfWeek = listOf(3), hour = 7, reminderEnabled = true)
        val alerts = RecordedAlerts(LocalScheduleAlert(task, 1, Calendar.getInstance()))
        val dispatcher = SchedulesRxActionsDispatcher(context, SchedulesActionsDispatcher(context))
        val viewModel = PermanentMapScheduleDetailViewModel(SaveScheduleUseCaseImpl(dispatcher, alerts), DeleteScheduleUseCaseImpl(dispatcher, alerts),
            object : GSEventCollector() {
                override fun track(eventToTrack: GSEvent) {}
                override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
            }, emptyList(), null, alerts, task)
        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        assertTrue(viewModel.stateFlow.value.reminderSectionState is ReminderSectionState.Enabled)

        viewModel.onUserIntent(NewScheduleUserIntent.ScheduleReminderSwitched(false))
        viewModel.onUserIntent(NewScheduleUserIntent.ValidateButtonClicked)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        robot.unregister()
        assertEquals(listOf(3) to emptyList<Int>(), alerts.deleted to alerts.saved)
    }

    /** An edited morning schedule's reminder, stored days ago for the evening, is shown as the previous day's. */
    @Test
    fun aStoredEveningReminderOfAMorningScheduleIsThePreviousDays() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val task = LocalScheduleTask(id = 5, localTask = LocalTask(0L, emptyList(), LocalVacuumPower.NORMAL, LocalCleaningMode.CLEANING_MODE_CLEAN_ALL, ""),
            daysOfWeek = listOf(3), hour = 8, reminderEnabled = true)
        val storedOn = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -3); set(Calendar.HOUR_OF_DAY, 21); set(Calendar.MINUTE, 30) }
        val alerts = RecordedAlerts(LocalScheduleAlert(task, 0, storedOn))
        val dispatcher = SchedulesRxActionsDispatcher(context, SchedulesActionsDispatcher(context))
        val viewModel = PermanentMapScheduleDetailViewModel(SaveScheduleUseCaseImpl(dispatcher, alerts), DeleteScheduleUseCaseImpl(dispatcher, alerts),
            object : GSEventCollector() {
                override fun track(eventToTrack: GSEvent) {}
                override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
            }, emptyList(), null, alerts, task)
        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)

        assertEquals(ReminderSectionState.Enabled(21, 30, R.string.scheduling_configuration_reminder_detail_previous_day),
            viewModel.stateFlow.value.reminderSectionState)
    }

    /** On an edited schedule's map a held room is unselected by a tap and selected again by the next. */
    @Test
    fun anEditedSchedulesRoomTogglesOffAndOn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("schedule-rooms-test", Context.MODE_PRIVATE)
        // The stub map (x 0..400, y 50..450): room 2 around (210, 250), room 1 around (40, 80)
        val map = StubbedPermanentMapBuilder().permanentMap.copy(mapId = 7L)
        val task = LocalScheduleTask(id = 4, localTask = LocalTask(7L, listOf(1, 2), LocalVacuumPower.DEFAULT, LocalCleaningMode.CLEANING_MODE_CLEAN_MAP, ""),
            daysOfWeek = listOf(2), hour = 9)
        val alerts = RecordedAlerts()
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            viewModel {
                PermanentMapScheduleDetailViewModel(SaveScheduleUseCaseImpl(SchedulesRxActionsDispatcher(context, SchedulesActionsDispatcher(context)), alerts),
                    DeleteScheduleUseCaseImpl(SchedulesRxActionsDispatcher(context, SchedulesActionsDispatcher(context)), alerts),
                    object : GSEventCollector() {
                        override fun track(eventToTrack: GSEvent) {}
                        override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
                    }, listOf(map), null, alerts, task)
            }
        }, fenlaVelPrefHelperModule, fenlaVelModule))
        try {
            val screen = Robolectric.buildActivity(PermanentMapScheduleDetailActivity::class.java).setup().visible().get()
            val looper = shadowOf(Looper.getMainLooper())
            val container = screen.findViewById<ViewGroup>(R.id.fl_map_main_view_frag_container).getChildAt(0) as PolygonMapViewContainer
            val deadline = System.currentTimeMillis() + 5000
            while (container.polygonMapView.inputMap == null && System.currentTimeMillis() < deadline) { looper.idle(); Thread.sleep(20) }

            container.polygonMapView.onMapPointPicked(MapPoint(210f, 250f))
            looper.idle()
            assertEquals(listOf(1), task.localTask.roomIds)
            container.polygonMapView.onMapPointPicked(MapPoint(210f, 250f))
            looper.idle()
            assertEquals(listOf(1, 2), task.localTask.roomIds)
        } finally {
            Hawk.deleteAll()
            stopKoin()
        }
    }

    /** The reminders' store, keeping the ids of the reminders saved and deleted; [stored] is the one it holds. */
    private class RecordedAlerts(private val stored: LocalScheduleAlert? = null) : ScheduleAlertsLocalDataSource {
        val saved = mutableListOf<Int>()
        val deleted = mutableListOf<Int>()
        override fun saveAlert(localScheduleAlert: LocalScheduleAlert) = Completable.fromAction { saved.add(localScheduleAlert.taskId) }
        override fun deleteAll() = Completable.complete()
        override fun deleteByTaskId(taskId: Int) = Completable.fromAction { deleted.add(taskId) }
        override fun replaceAll(schedules: List<LocalScheduleTask>) = Completable.complete()
        override fun destroy() {}
        override fun setAlertEnabled(taskId: Int, enable: Boolean) = Completable.complete()
        override fun getAllAlerts() = emptyList<LocalScheduleAlert>()
        override fun markTasksDone(schedules: List<LocalScheduleTask>) {}
        override fun getAlertByTaskId(taskId: Int): LocalScheduleAlert? = stored?.takeIf { it.taskId == taskId }
    }
}
