package com.zensavo.dralalor.settings.mop

import com.zensavo.dralalor.idleUntil
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.LocalMopDryingDuration
import com.zensavo.dralalor.beans.LocalMopWashFrequency
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Actions
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Arguments
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Results
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepositoryStubImpl
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoMopDryingAvailableUseCaseImpl
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoReturnMopWashAvailableUseCaseImpl
import com.zensavo.dralalor.iot.config.repository.usecase.IsMopsExtensionAvailableUseCaseImpl
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.widget.customToast.usecase.GetCustomToastVisibilityDurationUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import io.reactivex.Completable
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration.Companion.minutes

@RunWith(RobolectricTestRunner::class)
class MopSettingsActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val bus = LocalBroadcastManager.getInstance(context)
    private var autoMopDrying = true
    private val robot = mutableListOf<BroadcastReceiver>()

    @After
    fun tearDown() {
        robot.forEach(bus::unregisterReceiver)
        Hawk.deleteAll()
        stopKoin()
    }

    private fun View.composeRoot(): ViewRootForTest? =
        this as? ViewRootForTest ?: (this as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() }
        }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun ViewRootForTest.switches() = semanticsOwner.unmergedRootSemanticsNode.all().filter { it.config.contains(SemanticsProperties.ToggleableState) }

    private fun answer(action: Actions, reply: (Intent) -> Intent) {
        bus.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                bus.sendBroadcast(reply(intent))
            }
        }.also(robot::add), IntentFilter(action.key))
    }

    /** The robot's mop settings are shown; the drying switch sends the change to the robot. */
    @Test
    fun theScreenShowsTheRobotsMopSettingsAndSendsTheDryingChange() {
        answer(Actions.GET_MOP_WASH_FREQUENCY) { Intent(Results.GET_MOP_WASH_FREQUENCY.key).putExtra(Results.GET_MOP_WASH_FREQUENCY.key, LocalMopWashFrequency.Medium(20)) }
        answer(Actions.GET_AVAILABLE_MOP_WASH_FREQUENCIES) {
            Intent(Results.GET_AVAILABLE_MOP_WASH_FREQUENCIES.key).putParcelableArrayListExtra(Results.GET_AVAILABLE_MOP_WASH_FREQUENCIES.key,
                arrayListOf(LocalMopWashFrequency.Short(10), LocalMopWashFrequency.Medium(20), LocalMopWashFrequency.Long(30)))
        }
        answer(Actions.IS_AUTO_MOP_DRYING_ENABLED) { Intent(Results.IS_AUTO_MOP_DRYING_ENABLED.key).putExtra(Results.IS_AUTO_MOP_DRYING_ENABLED.key, autoMopDrying) }
        answer(Actions.GET_AUTO_MOP_DRYING_DURATION) { Intent(Results.GET_AUTO_MOP_DRYING_DURATION.key).putExtra(Results.GET_AUTO_MOP_DRYING_DURATION.key, LocalMopDryingDuration.Short(2)) }
        answer(Actions.GET_AVAILABLE_AUTO_MOP_DRYING_DURATIONS) {
            Intent(Results.GET_AVAILABLE_AUTO_MOP_DRYING_DURATIONS.key).putParcelableArrayListExtra(Results.GET_AVAILABLE_AUTO_MOP_DRYING_DURATIONS.key,
                arrayListOf(LocalMopDryingDuration.Short(2), LocalMopDryingDuration.Medium(3), LocalMopDryingDuration.Long(4)))
        }
        answer(Actions.GET_MOPS_EXTENSION_STATE) { Intent(Results.GET_MOPS_EXTENSION_STATE.key).putExtra(Results.GET_MOPS_EXTENSION_STATE.key, false) }
        answer(Actions.SET_AUTO_MOP_DRYING_ENABLED) {
            autoMopDrying = it.getBooleanExtra(Arguments.IS_AUTO_MOP_DRYING_ENABLED.key, autoMopDrying)
            Intent(Results.SET_AUTO_MOP_DRYING_ENABLED.key).putExtra(Results.SET_AUTO_MOP_DRYING_ENABLED.key, true)
        }
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("mop-test", Context.MODE_PRIVATE)
        val appliances = IotAppliancesManagerStubImpl().apply { selectAppliance("STUB_TUYA_S220") }
        val robotConfig = RobotConfigRepositoryStubImpl(appliances)
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
        }, fenlaVelPrefHelperModule, fenlaVelModule, module {
            viewModel {
                MopSettingsViewModel(
                    RobotInfoRxActionsDispatcher(context, RobotInfosActionsDispatcher(context)),
                    object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined },
                    IsAutoReturnMopWashAvailableUseCaseImpl(robotConfig),
                    object : GetCustomToastVisibilityDurationUseCase { override fun getVisibilityDuration() = 1.minutes },
                    IsAutoMopDryingAvailableUseCaseImpl(robotConfig),
                    IsMopsExtensionAvailableUseCaseImpl(robotConfig),
                    object : GetCurrentIotApplianceUseCase { override fun invoke() = appliances.getCurrentAppliance() },
                    object : WaitForRobotReadyUseCase { override fun invoke() = Completable.complete() },
                    object : AnalyticsDelegate {
                        override fun sendEvent(event: DralalorAnalyticsEvent) {}
                        override fun sendButtonTouchInside(paramAction: String) {}
                        override fun sendPageLoad(sectionLabel: String, elementType: String) {}
                    },
                )
            }
        }))

        val activity = Robolectric.buildActivity(MopSettingsActivity::class.java).setup().get()
        idleUntil { activity.window.decorView.composeRoot()?.switches()?.firstOrNull()?.config?.get(SemanticsProperties.ToggleableState) == ToggleableState.On }
        val root = activity.window.decorView.composeRoot()!!
        assertEquals(ToggleableState.On, root.switches().first().config[SemanticsProperties.ToggleableState])

        root.switches().first().config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { autoMopDrying == false && root.switches().first().config[SemanticsProperties.ToggleableState] == ToggleableState.Off }

        assertEquals(false, autoMopDrying)
        assertEquals(ToggleableState.Off, root.switches().first().config[SemanticsProperties.ToggleableState])
    }
}
