package com.zensavo.dralalor.home.autodustemptyingwarning

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.LocalAutoDustEmptyingFrequency
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalStatusAlertCode
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoDustEmptyingAvailableUseCase
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutoDustEmptyingWarningTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val manager = IotAppliancesManagerStubImpl()
    private val robotState = RobotStateManager()

    private fun robotAnswersFrequency(frequency: LocalAutoDustEmptyingFrequency) {
        val result = RobotInfosDictionary.Results.GET_AUTO_DUST_EMPTYING_FREQUENCY.key
        LocalBroadcastManager.getInstance(context).sendBroadcastSync(Intent(result).putExtra(result, frequency.name))
    }

    private fun robotReports(alert: LocalStatusAlertCode) =
        robotState.setRobotStatus(LocalRobotStatus("STUB_TUYA_S220", RobotStatusMode.DOCKED).copy(alert = LocalRobotAlert.Alert(alert)))

    @Test
    fun aBlockedDustCollectorShowsTheWarningOnceUnlessTheFrequencyIsAlreadyMax() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("auto-dust-test", Context.MODE_PRIVATE)
        manager.selectAppliance("STUB_TUYA_S220")
        val viewModel = AutoDustEmptyingWarningViewModel(
            robotState,
            ObserveCurrentIotApplianceUseCaseImpl(manager),
            RobotInfoRxActionsDispatcher(context, RobotInfosActionsDispatcher(context)),
            object : IsAutoDustEmptyingAvailableUseCase {
                override suspend fun isAutoDustEmptyingAvailable(appliance: AspiIotAppliance) = true
            },
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
            object : DispatcherProvider {
                override val ioDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
            },
        ).apply { onLifecycleEvent(MviLifecycleEvent.Resume) }

        robotReports(LocalStatusAlertCode.DUST_COLLECTOR_BLOCKED)
        robotAnswersFrequency(LocalAutoDustEmptyingFrequency.MAX)
        assertFalse(viewModel.stateFlow.value.isAutoDustEmptyingSettingsDialogVisible)

        robotReports(LocalStatusAlertCode.UNKNOWN_ERROR)
        robotReports(LocalStatusAlertCode.DUST_COLLECTOR_BLOCKED)
        robotAnswersFrequency(LocalAutoDustEmptyingFrequency.BALANCED)
        assertTrue(viewModel.stateFlow.value.isAutoDustEmptyingSettingsDialogVisible)

        viewModel.onUserIntent(AutoDustEmptyingWarningContract.AutoDustEmptyingWarningUserIntent.AutoDustEmptyingSettingsDialogCancelClicked)
        robotReports(LocalStatusAlertCode.UNKNOWN_ERROR)
        robotReports(LocalStatusAlertCode.DUST_COLLECTOR_BLOCKED)
        assertFalse(viewModel.stateFlow.value.isAutoDustEmptyingSettingsDialogVisible)
    }
}
