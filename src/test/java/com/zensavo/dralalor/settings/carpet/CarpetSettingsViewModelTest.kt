package com.zensavo.dralalor.settings.carpet

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.LocalCarpetSettings
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Actions
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Arguments
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Results
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.settings.carpet.CarpetSettingsContract.AutoBoostState
import com.zensavo.dralalor.settings.carpet.CarpetSettingsContract.AvoidCarpetState
import com.zensavo.dralalor.settings.carpet.CarpetSettingsContract.CarpetSettingsErrorState
import com.zensavo.dralalor.settings.carpet.CarpetSettingsContract.CarpetSettingsState
import com.zensavo.dralalor.settings.carpet.CarpetSettingsContract.CarpetSettingsUserIntent.AvoidCarpetCheckedChanged
import com.zensavo.dralalor.settings.carpet.usecase.ObserveCarpetSettingsValuesUseCaseImpl
import com.zensavo.dralalor.settings.carpet.usecase.SetAutoBoostEnabledUseCaseImpl
import com.zensavo.dralalor.settings.carpet.usecase.SetRobotAvoidingCarpetsUseCaseImpl
import com.zensavo.dralalor.widget.customToast.usecase.GetCustomToastVisibilityDurationUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import io.reactivex.Completable
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.time.Duration.Companion.minutes

@RunWith(RobolectricTestRunner::class)
class CarpetSettingsViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val bus = LocalBroadcastManager.getInstance(context)
    private var carpets = LocalCarpetSettings(isAvoidingCarpets = false, isAutoBoostEnabled = true)

    private fun report() = bus.sendBroadcast(Intent(Results.GET_CARPET_SETTINGS.key).putExtra(Results.GET_CARPET_SETTINGS.key, carpets))

    /** Avoiding carpets is turned on through the robot, and auto boost can no longer be toggled. */
    @Test
    fun avoidingCarpetsIsSentToTheRobotAndDisablesAutoBoost() {
        bus.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { report() }
        }, IntentFilter(Actions.GET_LATEST_CARPET_SETTINGS.key))
        bus.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                carpets = carpets.copy(isAvoidingCarpets = intent.getBooleanExtra(Arguments.IS_AVOID_CARPETS_ENABLED.key, false))
                bus.sendBroadcast(Intent(Results.SET_AVOID_CARPETS.key).putExtra(Results.SET_AVOID_CARPETS.key, true))
                report()
            }
        }, IntentFilter(Actions.SET_AVOID_CARPETS.key))
        val robotInfos = RobotInfoRxActionsDispatcher(context, RobotInfosActionsDispatcher(context))
        val viewModel = CarpetSettingsViewModel(
            object : GetCustomToastVisibilityDurationUseCase { override fun getVisibilityDuration() = 1.minutes },
            object : WaitForRobotReadyUseCase { override fun invoke() = Completable.complete() },
            SetRobotAvoidingCarpetsUseCaseImpl(robotInfos),
            SetAutoBoostEnabledUseCaseImpl(robotInfos),
            ObserveCarpetSettingsValuesUseCaseImpl(context, robotInfos),
            object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined },
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
        )
        val looper = shadowOf(Looper.getMainLooper())

        viewModel.onLifecycleEvent(MviLifecycleEvent.Start)
        looper.idle()
        assertEquals(
            CarpetSettingsState.Loaded(AvoidCarpetState.Available(false), AutoBoostState.Available(isChecked = true, isEnabled = true), CarpetSettingsErrorState.Hidden),
            viewModel.stateFlow.value,
        )

        viewModel.onUserIntent(AvoidCarpetCheckedChanged(true))
        looper.idle()
        assertEquals(
            CarpetSettingsState.Loaded(AvoidCarpetState.Available(true), AutoBoostState.Available(isChecked = true, isEnabled = false), CarpetSettingsErrorState.Hidden),
            viewModel.stateFlow.value,
        )
    }
}
