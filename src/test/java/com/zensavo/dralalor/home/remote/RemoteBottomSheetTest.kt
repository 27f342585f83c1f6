package com.zensavo.dralalor.home.remote

import com.zensavo.dralalor.idleUntil
import android.content.Context
import com.orhanobut.hawk.Hawk
import com.zensavo.dralalor.composeRoots
import com.zensavo.modcore.service.core.HawkWrapper
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepository
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionCleanUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionGoToDockUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionLocalizeUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetCleaningMethodUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetCleaningPropertiesSourceUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetDeepModePropertyUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetMopHumidificationUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetVacuumPowerUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetWorkModePropertyUseCaseImpl
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.helpmetouse.DummyTooltipAnalyticsManagerImpl
import com.zensavo.dralalor.helpmetouse.TooltipAnalyticsManager
import com.zensavo.dralalor.home.remote.dispatcher.RemoteRobotControlClickDispatcherImpl
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControl
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlViewModel
import com.zensavo.dralalor.home.remote.usecase.GetAvailableCleaningMethodsUseCaseImpl
import com.zensavo.dralalor.home.remote.usecase.GetAvailableMopHumidificationsUseCaseImpl
import com.zensavo.dralalor.home.remote.usecase.GetAvailableVacuumPowersUseCaseImpl
import com.zensavo.dralalor.home.remote.usecase.ObserveAvailableRobotActionButtonsUseCaseImpl
import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCaseImpl
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.theme.compose.ProvideAppTheme
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.utils.usecase.IsTalkbackEnabledUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modtooltips.di.helpMeToUseModule
import com.zensavo.modtooltips.di.helpMeToUseUiModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RemoteBottomSheetTest {

    private val manager = IotAppliancesManagerStubImpl()
    private val robotState = RobotStateManager()
    private val sent = mutableListOf<String>()

    // The robot side: each command is recorded with its arguments.
    private val robot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RobotActionRepository::class.java)) { _, method, args ->
        sent += (listOf(method.name) + (args?.filter { it != null && it !is kotlin.coroutines.Continuation<*> } ?: emptyList())).joinToString(" ")
        Unit
    } as RobotActionRepository

    @After
    fun tearDown() {
        GSGenericPrefHelper.writeToPref(StubRobotModel.UNDEFINED.name, "robot_stub_forced")
        stopKoin()
    }

    private fun remoteViewModel(context: Context) = RemoteRobotControlViewModel(
        ObserveAvailableRobotActionButtonsUseCaseImpl(CurrentMapsDataManager(), robotState),
        GetAvailableCleaningMethodsUseCaseImpl(),
        GetAvailableVacuumPowersUseCaseImpl(),
        GetAvailableMopHumidificationsUseCaseImpl(),
        GetRobotConfigUseCaseImpl(manager),
        object : IsTalkbackEnabledUseCase {
            override fun invoke() = false
        },
        GetCurrentIotApplianceUseCaseImpl(manager),
        ObserveCurrentIotApplianceUseCaseImpl(manager),
        getKoin().get(),
        robotState,
        RemoteRobotControlClickDispatcherImpl(
            RobotActionCleanUseCaseImpl(robotState, robot),
            RobotActionGoToDockUseCaseImpl(robotState, robot),
            RobotActionSetVacuumPowerUseCaseImpl(robotState, robot),
            RobotActionSetCleaningPropertiesSourceUseCaseImpl(robotState, robot),
            RobotActionSetDeepModePropertyUseCaseImpl(robotState, robot),
            RobotActionSetWorkModePropertyUseCaseImpl(robotState, robot),
            RobotActionSetMopHumidificationUseCaseImpl(robotState, robot),
            RobotActionSetCleaningMethodUseCaseImpl(robotState, robot),
            RobotActionLocalizeUseCaseImpl(robot),
            null,
            context,
        ),
        object : AnalyticsDelegate {
            override fun sendEvent(event: DralalorAnalyticsEvent) {}
            override fun sendButtonTouchInside(paramAction: String) {}
            override fun sendPageLoad(sectionLabel: String, elementType: String) {}
        },
        object : DispatcherProvider {
            override val ioDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
        },
    )

    // The sheet stands in its own window: every window's compose roots, searched for a node that
    // can be clicked and shows the text.
    private fun clickableNode(text: String): SemanticsNode? {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return roots.filterIsInstance<View>().flatMap { it.composeRoots() }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(text, ignoreCase = true) }
            }
    }

    // Runs the main looper a bounded number of times: the sheet's tooltip overlay keeps it from
    // settling under Robolectric (see README "### home").
    private fun waitFor(condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        idleUntil(step = {
            var tasks = 0
            while (!looper.isIdle && tasks < 500) {
                looper.runOneTask()
                tasks++
            }
        }, done = condition)
    }

    @Test
    fun theSheetsButtonsReachTheRobotActionRepository() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        GSGenericPrefHelper.appContext = activity.applicationContext
        GSGenericPrefHelper.prefs = activity.getSharedPreferences("remote-sheet-test", Context.MODE_PRIVATE)
        GSGenericPrefHelper.writeToPref(StubRobotModel.STUB_BRANEREX_S70.name, "robot_stub_forced")
        manager.selectAppliance("STUB_BRANEREX_S70")
        // The app's theme is read from its Hawk store.
        if (!Hawk.isBuilt()) HawkWrapper.init(activity.applicationContext)
        startKoin {
            androidContext(activity.applicationContext)
            modules(helpMeToUseModule, helpMeToUseUiModule, module {
                single<TooltipAnalyticsManager> { DummyTooltipAnalyticsManagerImpl }
                single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            })
        }
        val viewModel = remoteViewModel(activity)
        var dismissed = 0
        activity.setContent {
            ProvideAppTheme(darkTheme = false) {
                RemoteRobotControl(isVisible = true, onDismiss = { dismissed++ }, model = viewModel)
            }
        }
        robotState.setRobotStatus(
            LocalRobotStatus("STUB_BRANEREX_S70", RobotStatusMode.STOPPED)
                .copy(vacuumPower = LocalVacuumPower.ECO, cleaningMethod = LocalCleaningMethod.SMART)
        )

        // The sheet's localize button reaches the robot.
        waitFor { clickableNode("Remote localize button title") != null }
        clickableNode("Remote localize button title")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { sent.isNotEmpty() }
        assertEquals(listOf("localize"), sent)

        // Start cleans with the robot's own settings, then the sheet closes.
        clickableNode("Remote start button title")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { dismissed > 0 }
        assertEquals("startCleaning ECO SMART false", sent.last())
        assertEquals(1, dismissed)
    }
}
