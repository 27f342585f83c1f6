package com.zensavo.dralalor.scheduling

import com.zensavo.dralalor.idleUntil
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.communication.actiondispatcher.SchedulesActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary
import com.zensavo.dralalor.communication.receivers.results.SchedulesResultReceiver
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.scheduling.permanentmap.scheduleslist.PermanentMapSchedulesListFragment
import com.zensavo.dralalor.scheduling.permanentmap.scheduleslist.PermanentMapSchedulesListPresenter
import io.reactivex.Completable
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermanentMapSchedulesListTest {

    /**
     * The map robots' list asks the robot for its schedules once the maps (a stream that never ends) are
     * known, and asks again when the screen comes back after a pause.
     */
    @Test
    fun theListIsAskedForOnEachStart() {
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val context = ApplicationProvider.getApplicationContext<Context>()
        var requests = 0
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { requests++ }
        }, IntentFilter(SchedulesDictionary.Actions.GET_LIST_SCHEDULE.key))
        val alerts = object : ScheduleAlertsLocalDataSource {
            override fun saveAlert(localScheduleAlert: LocalScheduleAlert) = Completable.complete()
            override fun deleteAll() = Completable.complete()
            override fun deleteByTaskId(taskId: Int) = Completable.complete()
            override fun replaceAll(schedules: List<LocalScheduleTask>) = Completable.complete()
            override fun destroy() {}
            override fun setAlertEnabled(taskId: Int, enable: Boolean) = Completable.complete()
            override fun getAllAlerts() = emptyList<LocalScheduleAlert>()
            override fun markTasksDone(schedules: List<LocalScheduleTask>) {}
            override fun getAlertByTaskId(taskId: Int): LocalScheduleAlert? = null
        }
        val maps = MutableStateFlow(emptyList<PolygonGlobalMap>())
        val presenter = PermanentMapSchedulesListPresenter(PermanentMapSchedulesListFragment(),
            SchedulesActionsDispatcher(context), SchedulesResultReceiver(context), alerts,
            object : GetLastKnownPermanentMapsUseCase { override fun invoke(): ArrayList<PolygonGlobalMap>? = null },
            object : ObservePermanentMapsUseCase { override fun invoke() = maps })
        val awaitRequests = { count: Int ->
            idleUntil { requests >= count }
        }

        presenter.start()
        awaitRequests(1)
        assertEquals(1, requests)

        presenter.stop()
        presenter.start()
        awaitRequests(2)
        assertEquals(2, requests)
        presenter.stop()
    }
}
