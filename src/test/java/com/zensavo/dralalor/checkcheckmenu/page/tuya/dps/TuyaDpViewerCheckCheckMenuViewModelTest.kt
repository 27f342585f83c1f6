package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuState.DialogState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuUserIntent
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.TuyaDpSchemaFlow
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.TuyaDpsDataSource
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuEvent
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.TuyaDpsDataSourceImpl
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSenderImpl
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modiottuya.appliancecapabilities.repository.ApplianceCapabilitiesRepository
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCaseImpl
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TuyaDpViewerCheckCheckMenuViewModelTest {

    private val dataSource = object : TuyaDpsDataSource {
        override suspend fun sendDpsCommands(dps: Map<String, Any?>) {}
        override fun observeTuyaDpsSchema() = TuyaDpSchemaFlow(emptyFlow(), emptyList())
    }

    /** Intents reach the view model's typed actionsForUserIntent through the base's onUserIntent. */
    @Test
    fun rawDpClickOpensTheDialogAndDismissHidesIt() {
        val viewModel = TuyaDpViewerCheckCheckMenuViewModel(dataSource)

        viewModel.onUserIntent(TuyaDpViewerCheckCheckMenuUserIntent.DpWithRawClicked("Power", "1", "0a"))
        assertEquals(DialogState.Visible(title = "Power", dpId = "1", dpRawValue = "0a"), viewModel.stateFlow.value.dialogState)

        viewModel.onUserIntent(TuyaDpViewerCheckCheckMenuUserIntent.DialogDismissed)
        assertEquals(DialogState.Hidden, viewModel.stateFlow.value.dialogState)
    }

    /**
     * A selected value goes, through the app's DPS data source and Tuya command sender, to the
     * current robot's device as a DPS JSON; the robot is not in the SDK stand-in's home, which refuses it, and the
     * refusal is shown as a toast naming the JSON and the device.
     */
    @Test
    fun aSelectedValueIsPublishedToTheCurrentRobotAndARefusalIsShown() {
        val robot = AspiIotAppliance("appliance-7", "Robot", "product", "group", "tuya-7", "robot", emptyList(), "Robot", 0L, emptyList())
        val appliances = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IotAppliancesManager::class.java)) { _, method, _ ->
            if (method.name == "getCurrentAppliance") robot else null
        } as IotAppliancesManager
        fun <T> none(type: Class<T>): T = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, _ -> null })
        val tuya = TuyaIotCommunicationManager(none(GetTuyaCredentialsUseCase::class.java), AuthenticateUserTuyaUseCaseImpl(), none(ApplianceCapabilitiesRepository::class.java))
        val viewModel = TuyaDpViewerCheckCheckMenuViewModel(TuyaDpsDataSourceImpl(appliances, tuya, TuyaCommandsSenderImpl(appliances, tuya)))
        val events = mutableListOf<MviEvent>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.publicEventFlow.collect { events.add(it) } }

        viewModel.onUserIntent(TuyaDpViewerCheckCheckMenuUserIntent.DpValueSelected("101", true))
        ShadowLooper.idleMainLooper()
        scope.cancel()

        assertEquals(
            listOf<MviEvent>(TuyaDpViewerCheckCheckMenuEvent.ShowToast(
                "Fail to send DPs JSON {\"101\":true} to device tuya-7: code=-1, error=no such device: tuya-7")),
            events
        )
    }
}
