package com.zensavo.dralalor.settings.comfort

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Actions
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Arguments
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Results
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.settings.comfort.ComfortSettingsContract.ChildLockState
import com.zensavo.dralalor.settings.comfort.ComfortSettingsContract.ComfortSettingsErrorState
import com.zensavo.dralalor.settings.comfort.ComfortSettingsContract.ComfortSettingsState
import com.zensavo.dralalor.settings.comfort.ComfortSettingsContract.ComfortSettingsUserIntent.ChildLockCheckedChanged
import com.zensavo.dralalor.settings.comfort.usecase.ObserveIsChildLockEnabledUseCaseImpl
import com.zensavo.dralalor.settings.comfort.usecase.SetIsChildLockEnabledUseCaseImpl
import com.zensavo.dralalor.widget.customToast.usecase.GetCustomToastVisibilityDurationUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import io.reactivex.Completable
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.time.Duration.Companion.minutes

@RunWith(RobolectricTestRunner::class)
class ComfortSettingsViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val bus = LocalBroadcastManager.getInstance(context)
    private var childLock = true
    private var robotAccepts = true

    private fun answer(result: Results, value: Boolean) = bus.sendBroadcast(Intent(result.key).putExtra(result.key, value))

    /** A robot on the bus: it reports its child lock and, when it accepts a change, the new value. */
    private fun robotOnTheBus() {
        bus.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { answer(Results.IS_CHILD_LOCK_ENABLED, childLock) }
        }, IntentFilter(Actions.IS_CHILD_LOCK_ENABLED.key))
        bus.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                answer(Results.SET_CHILD_LOCK_ENABLED, robotAccepts)
                if (robotAccepts) {
                    childLock = intent.getBooleanExtra(Arguments.IS_CHILD_LOCK_ENABLED.key, childLock)
                    answer(Results.IS_CHILD_LOCK_ENABLED, childLock)
                }
            }
        }, IntentFilter(Actions.SET_CHILD_LOCK_ENABLED.key))
    }

    /** The child lock is read from the robot, a switch sends the change, a refused change shows the error. */
    @Test
    fun childLockIsReadChangedAndARefusalShowsTheError() {
        robotOnTheBus()
        val robotInfos = RobotInfoRxActionsDispatcher(context, RobotInfosActionsDispatcher(context))
        val events = mutableListOf<DralalorAnalyticsEvent>()
        val viewModel = ComfortSettingsViewModel(
            object : GetCustomToastVisibilityDurationUseCase { override fun getVisibilityDuration() = 1.minutes },
            ObserveIsChildLockEnabledUseCaseImpl(context, robotInfos),
            SetIsChildLockEnabledUseCaseImpl(robotInfos),
            object : WaitForRobotReadyUseCase { override fun invoke() = Completable.complete() },
            object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined },
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) { events += event }
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
        )
        val looper = shadowOf(Looper.getMainLooper())

        viewModel.onLifecycleEvent(MviLifecycleEvent.Start)
        looper.idle()
        assertEquals(ComfortSettingsState.Loaded(ChildLockState.Available(true), ComfortSettingsErrorState.Hidden), viewModel.stateFlow.value)

        viewModel.onUserIntent(ChildLockCheckedChanged(false))
        looper.idle()
        assertEquals(false, childLock)
        assertEquals(ComfortSettingsState.Loaded(ChildLockState.Available(false), ComfortSettingsErrorState.Hidden), viewModel.stateFlow.value)

        robotAccepts = false
        viewModel.onUserIntent(ChildLockCheckedChanged(true))
        looper.idle()
        val refused = viewModel.stateFlow.value as ComfortSettingsState.Loaded
        assertEquals(ChildLockState.Available(false), refused.childLockState)
        assertTrue(refused.errorState is ComfortSettingsErrorState.SettingChangeError)
        assertEquals(3, events.size)
    }
}
