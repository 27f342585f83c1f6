package com.zensavo.dralalor.mapexploration

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.mapexploration.advice.MapExplorationAdviceContract.MapExplorationAdviceEvent
import com.zensavo.dralalor.mapexploration.advice.MapExplorationAdviceContract.MapExplorationAdviceUserIntent
import com.zensavo.dralalor.mapexploration.advice.MapExplorationAdviceViewModel
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionContract.MapExplorationIntroductionEvent
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionContract.MapExplorationIntroductionState
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionContract.MapExplorationIntroductionUserIntent
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionViewModel
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetExplorationMinimumBatteryRequirementUseCase
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetMapExplorationRequirementStatesUseCaseImpl
import com.zensavo.dralalor.mapexploration.requirement.MapExplorationRequirementContract.MapExplorationRequirementEvent
import com.zensavo.dralalor.mapexploration.requirement.MapExplorationRequirementContract.MapExplorationRequirementUserIntent
import com.zensavo.dralalor.mapexploration.requirement.MapExplorationRequirementViewModel
import com.zensavo.dralalor.mapexploration.strings.ExplorationFlowStringsExploreImpl
import com.zensavo.dralalor.mapexploration.strings.usecase.GetExplorationFlowStringsUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.modcore.coroutines.DispatcherProvider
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
class ExplorationIntroductionTest {

    private fun status(battery: Int, charging: LocalBatteryStatus, mopDetected: Boolean) =
        LocalRobotStatus("appliance-1", RobotStatusMode.DOCKED).copy(
            batteryLevel = battery, chargingState = charging, isMopDetected = mopDetected)

    /**
     * The requirements page follows the robot's status (the next button waits for all of them),
     * the advices page goes back to it when a requirement fails again, and the start button sends
     * the explore command to the robot before the screen closes.
     */
    @Test
    fun theIntroductionWaitsForTheRequirementsThenStartsTheExploration() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("map-test", Context.MODE_PRIVATE)
        val appliance = AspiIotAppliance(
            "appliance-1", "RG7", "product-1", "group-1", "asset-1", "RVC", emptyList(), "My robot", 0L,
            listOf(RobotClassification.AC_MOP_SENSOR))
        val minimumBattery = object : GetExplorationMinimumBatteryRequirementUseCase { override suspend fun invoke() = 50 }
        val robotState = RobotStateManager().apply { setRobotStatus(status(40, LocalBatteryStatus.UNCONNECTED, mopDetected = true)) }
        val sentEvents = mutableListOf<DralalorAnalyticsEvent>()
        val viewModel = MapExplorationIntroductionViewModel(
            robotState,
            object : GetExplorationFlowStringsUseCase { override suspend fun invoke() = ExplorationFlowStringsExploreImpl },
            GetMapExplorationRequirementStatesUseCaseImpl(object : GetCurrentIotApplianceUseCase { override fun invoke() = appliance }, minimumBattery),
            minimumBattery,
            MapActionsDispatcher(context),
            null,
            "Robbie",
            object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined },
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) { sentEvents += event }
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
        )
        val robotCommands = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { robotCommands += intent.action }
        }, IntentFilter(MapDictionary.Actions.EXPLORE.key))
        val events = mutableListOf<MapExplorationIntroductionEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).apply { launch { viewModel.publicEventFlow.collect { events += it } } }
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        val requirements = { viewModel.stateFlow.value as MapExplorationIntroductionState.RequirementState }

        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        idle()
        // Mop, dock and battery, in that order, none met
        assertEquals(listOf(0, 1, 2), requirements().items.map { it.id })
        assertEquals(listOf(false, false, false), requirements().items.map { it.isChecked })
        assertEquals(false, requirements().isNextButtonEnabled)
        // Each requirement names the robot; the battery one also the level it needs and the robot's level
        val texts = requirements().items.map { it.description.resolve(context.resources) }
        assertEquals(listOf(true, true, true), texts.map { it.contains("Robbie") })
        assertTrue(texts[2], texts[2].contains("50") && texts[2].contains("40"))

        robotState.setRobotStatus(status(60, LocalBatteryStatus.CHARGING, mopDetected = false))
        idle()
        assertEquals(listOf(true, true, true), requirements().items.map { it.isChecked })
        assertEquals(true, requirements().isNextButtonEnabled)

        viewModel.onUserIntent(MapExplorationIntroductionUserIntent.NextButtonClicked)
        idle()
        val advices = viewModel.stateFlow.value as MapExplorationIntroductionState.AdviceState
        // Without a robot configuration the mop advice comes first, then dock, availability, tidying and doors
        assertEquals(listOf(0, 1, 3, 4, 5), advices.items.map { it.id })
        // The dock and tidying advices name the robot
        assertEquals(2, advices.items.count { it.description.resolve(context.resources).contains("Robbie") })
        assertEquals(listOf<DralalorAnalyticsEvent>(DralalorBtiEvent.ExplorationIntroduction.PrerequisitesNext), sentEvents)

        // The robot leaves its dock: back to the requirements
        robotState.setRobotStatus(status(60, LocalBatteryStatus.UNCONNECTED, mopDetected = false))
        idle()
        assertEquals(listOf(true, false, true), requirements().items.map { it.isChecked })

        viewModel.onUserIntent(MapExplorationIntroductionUserIntent.StartExploreButtonClicked)
        idle()
        assertEquals(listOf<String?>(MapDictionary.Actions.EXPLORE.key), robotCommands)
        assertEquals(listOf<MapExplorationIntroductionEvent>(MapExplorationIntroductionEvent.GoToExplore), events)
        assertTrue(sentEvents.contains(DralalorBtiEvent.ExplorationIntroduction.StartExploration))
        collector.cancel()
    }

    /** The advice page of the older flow: the mop advice first for a robot without a mop, its tutorial, and the start. */
    @Test
    fun theAdvicePageOpensTheMopTutorialAndStartsTheExploration() {
        val touched = mutableListOf<String>()
        val viewModel = MapExplorationAdviceViewModel(null, "Robbie", object : AnalyticsDelegate {
            override fun sendEvent(event: DralalorAnalyticsEvent) {}
            override fun sendButtonTouchInside(paramAction: String) { touched += paramAction }
            override fun sendPageLoad(sectionLabel: String, elementType: String) {}
        })
        val events = mutableListOf<MapExplorationAdviceEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).apply { launch { viewModel.publicEventFlow.collect { events += it } } }

        assertEquals(listOf(0, 1, 2, 3, 4), viewModel.stateFlow.value.items.map { it.id })
        val resources = ApplicationProvider.getApplicationContext<Context>().resources
        // The dock and tidying advices name the robot
        assertEquals(listOf(true, true), listOf(1, 3).map { id ->
            viewModel.stateFlow.value.items.first { it.id == id }.description.resolve(resources).contains("Robbie") })
        viewModel.onUserIntent(MapExplorationAdviceUserIntent.ItemActionClicked(0))
        viewModel.onUserIntent(MapExplorationAdviceUserIntent.ItemActionClicked(3))
        viewModel.onUserIntent(MapExplorationAdviceUserIntent.StartButtonClicked)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(MapExplorationAdviceEvent.GoToTutorial(TutorialType.UNCLIP_MOP), MapExplorationAdviceEvent.GoToExplore), events)
        assertEquals(listOf("exploration_start"), touched)
        collector.cancel()
    }

    /** The requirement page of the older flow follows the robot's status and goes on to the advices. */
    @Test
    fun theRequirementPageFollowsTheRobotsStatus() {
        val robot = AspiIotAppliance("appliance-1", "RG7", "product-1", "group-1", "asset-1", "RVC", emptyList(), "My robot", 0L, emptyList())
        val robotState = RobotStateManager().apply { setRobotStatus(status(40, LocalBatteryStatus.UNCONNECTED, mopDetected = true)) }
        val viewModel = MapExplorationRequirementViewModel(robotState,
            com.zensavo.dralalor.mapexploration.requirement.usecase.GetMapExplorationRequirementStatesUseCaseImpl(
                object : GetRobotConfigUseCase { override fun invoke() = robot.robotConfig }),
            "Robbie")
        val events = mutableListOf<MapExplorationRequirementEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).apply { launch { viewModel.publicEventFlow.collect { events += it } } }

        // Dock and battery (a robot without a mop), none met
        assertEquals(listOf(1 to false, 2 to false), viewModel.stateFlow.value.items.map { it.id to it.isChecked })
        val texts = viewModel.stateFlow.value.items.map { it.description.resolve(ApplicationProvider.getApplicationContext<Context>().resources) }
        assertEquals(listOf(true, true), texts.map { it.contains("Robbie") })
        assertTrue(texts[1], texts[1].contains("50"))
        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        robotState.setRobotStatus(status(60, LocalBatteryStatus.CHARGING, mopDetected = true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1 to true, 2 to true), viewModel.stateFlow.value.items.map { it.id to it.isChecked })
        assertTrue(viewModel.stateFlow.value.isNextButtonEnabled)
        viewModel.onUserIntent(MapExplorationRequirementUserIntent.NextButtonClicked)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<MapExplorationRequirementEvent>(MapExplorationRequirementEvent.GoToExploreIntroduction), events)
        collector.cancel()
    }
}
