package com.zensavo.dralalor.home.station

import com.zensavo.modiottuya.communication.offlineTuyaCommunicationManager
import android.content.Context
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract.StationControlBottomSheetModalState.DialogState
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract.StationControlBottomSheetModalUserIntent.ActionCardClicked
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract.StationControlBottomSheetModalUserIntent.ConfirmationDialogButtonClicked
import com.zensavo.dralalor.home.station.usecase.cleanmop.SendStartCleanMopStationCommandUseCaseImpl
import com.zensavo.dralalor.home.station.usecase.drymop.GetMopDryingDurationFromStationUseCaseImpl
import com.zensavo.dralalor.home.station.usecase.drymop.SendStartDryingMopStationCommandUseCaseImpl
import com.zensavo.dralalor.home.station.usecase.drymop.SendStopDryingMopStationCommandUseCaseImpl
import com.zensavo.dralalor.home.station.usecase.emptydustbox.SendStartEmptyDustBoxStationCommandUseCaseImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSenderImpl
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

/** The station sheet on the app's own use cases: a Tuya robot's mop drying, its duration read from the robot. */
@RunWith(RobolectricTestRunner::class)
class StationMopDryingTest {

    private val errors = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (priority == Log.ERROR) errors += message
        }
    }

    @After
    fun tearDown() = Timber.uproot(tree)

    @Test
    fun dryingStartsAndStopsAsTheRobotsDataPointForTheDurationTheRobotReports() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("station-drying-test", Context.MODE_PRIVATE)
        val manager = IotAppliancesManagerStubImpl().apply { selectAppliance("STUB_TUYA_S220") }
        val tuya = offlineTuyaCommunicationManager()
        tuya.getCommands("STUB_TUYA_S220")
        val device = tuya.tuyaDataList.single { it.deviceId == "STUB_TUYA_S220" }
        device.applianceCapabilities = listOf(
            SharedApplianceCapability("mop_drying", "51", "51", null, null, null, null),
            SharedApplianceCapability("mop_drying_duration", "52", "52", "h", null, null, null),
        )
        device.commandsRelay.accept(mapOf("52" to 3))
        val sender = TuyaCommandsSenderImpl(manager, tuya)
        val viewModel = StationControlBottomSheetModalViewModel(
            RobotStateManager(),
            SendStartCleanMopStationCommandUseCaseImpl(sender),
            SendStartDryingMopStationCommandUseCaseImpl(sender),
            SendStopDryingMopStationCommandUseCaseImpl(sender),
            SendStartEmptyDustBoxStationCommandUseCaseImpl(sender),
            GetMopDryingDurationFromStationUseCaseImpl(manager, tuya),
            object : DispatcherProvider {
                override val ioDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
            },
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
        ).apply { onLifecycleEvent(MviLifecycleEvent.Create) }
        Timber.plant(tree)

        viewModel.onUserIntent(ActionCardClicked.StartDryMop)
        assertEquals(DialogState.DryMop.Start(durationInHours = 3), viewModel.stateFlow.value.dialogState)
        viewModel.onUserIntent(ConfirmationDialogButtonClicked.DryMop.Start.Confirm)
        viewModel.onUserIntent(ActionCardClicked.StopDryMop)
        viewModel.onUserIntent(ConfirmationDialogButtonClicked.DryMop.Stop.Confirm)

        // The robot is not in the SDK stand-in's home: each command is refused there, with the data point it carried.
        assertEquals(
            listOf("""{"51":"drying_on"}""", """{"51":"drying_off"}"""),
            errors.map { it.substringAfter("DPs JSON ").substringBefore(" to device") },
        )
    }
}
