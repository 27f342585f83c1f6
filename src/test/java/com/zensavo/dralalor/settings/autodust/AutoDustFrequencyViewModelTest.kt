package com.zensavo.dralalor.settings.autodust

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.beans.LocalAutoDustEmptyingFrequency
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Actions
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Arguments
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Results
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.settings.autodust.AutoDustFrequencyContract.AutoDustFrequency
import com.zensavo.dralalor.settings.autodust.AutoDustFrequencyContract.AutoDustFrequencyState.SnackBarState
import com.zensavo.dralalor.settings.autodust.AutoDustFrequencyContract.AutoDustFrequencyUserIntent.AutoDustFrequencySelected
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AutoDustFrequencyViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val bus = LocalBroadcastManager.getInstance(context)
    private var frequency = LocalAutoDustEmptyingFrequency.BALANCED
    private var robotAccepts = true
    private val robot = mutableListOf<BroadcastReceiver>()

    /** The robot leaves the bus, which outlives the test, so the next test's robot answers alone. */
    @After
    fun tearDown() {
        robot.forEach(bus::unregisterReceiver)
    }

    /** A docked robot that reports its emptying frequency (by name) and takes a new one when it accepts it. */
    private fun robotOnTheBus() {
        bus.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                bus.sendBroadcast(Intent(Results.GET_AUTO_DUST_EMPTYING_FREQUENCY.key).putExtra(Results.GET_AUTO_DUST_EMPTYING_FREQUENCY.key, frequency.name))
            }
        }.also(robot::add), IntentFilter(Actions.GET_AUTO_DUST_EMPTYING_FREQUENCY.key))
        bus.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (robotAccepts) frequency = LocalAutoDustEmptyingFrequency.valueOf(intent.getStringExtra(Arguments.AUTO_DUST_EMPTYING_FREQUENCY.key)!!)
                // as the Tuya robot answers: the frequency set, or false
                val answer: java.io.Serializable = if (robotAccepts) frequency else false
                bus.sendBroadcast(Intent(Results.SET_AUTO_DUST_EMPTYING_FREQUENCY.key).putExtra(Results.SET_AUTO_DUST_EMPTYING_FREQUENCY.key, answer))
            }
        }.also(robot::add), IntentFilter(Actions.SET_AUTO_DUST_EMPTYING_FREQUENCY.key))
    }

    /** The robot's frequency is ticked; a picked one is sent and ticked once accepted; a refusal shows the error. */
    @Test
    fun frequencyIsReadSentToTheRobotAndARefusalShowsTheError() {
        robotOnTheBus()
        val events = mutableListOf<DralalorAnalyticsEvent>()
        val viewModel = AutoDustFrequencyViewModel(
            RobotInfoRxActionsDispatcher(context, RobotInfosActionsDispatcher(context)),
            object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined },
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) { events += event }
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
        )
        val looper = shadowOf(Looper.getMainLooper())
        fun ticked() = viewModel.stateFlow.value.items.filter { it.isSelected }.map { it.type }

        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        looper.idle()
        assertEquals(listOf(AutoDustFrequency.BALANCED), ticked())

        viewModel.onUserIntent(AutoDustFrequencySelected(AutoDustFrequency.MAX))
        looper.idle()
        assertEquals(LocalAutoDustEmptyingFrequency.MAX, frequency)
        assertEquals(listOf(AutoDustFrequency.MAX), ticked())
        assertEquals(listOf<DralalorAnalyticsEvent>(DralalorCustomEvent.AutoDustEmptyingFrequency("max")), events)

        robotAccepts = false
        viewModel.onUserIntent(AutoDustFrequencySelected(AutoDustFrequency.LIGHT))
        looper.idle()
        assertEquals(listOf(AutoDustFrequency.MAX), ticked())
        assertEquals(SnackBarState.SendSettingError, viewModel.stateFlow.value.snackBarState)
    }
}
