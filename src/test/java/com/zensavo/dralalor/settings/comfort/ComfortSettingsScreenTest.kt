package com.zensavo.dralalor.settings.comfort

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
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Actions
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Arguments
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Results
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.settings.comfort.usecase.ObserveIsChildLockEnabledUseCaseImpl
import com.zensavo.dralalor.settings.comfort.usecase.SetIsChildLockEnabledUseCaseImpl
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
import org.junit.Assert.assertTrue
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
class ComfortSettingsScreenTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val bus = LocalBroadcastManager.getInstance(context)
    private var childLock = true

    @After
    fun tearDown() {
        Hawk.deleteAll()
        stopKoin()
    }

    private fun View.composeRoot(): ViewRootForTest? =
        this as? ViewRootForTest ?: (this as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() }
        }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** The activity's screen reads the robot's child lock when it starts, and its switch sends a change to the robot. */
    @Test
    fun theScreenShowsTheRobotsChildLockAndItsSwitchChangesIt() {
        bus.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                bus.sendBroadcast(Intent(Results.IS_CHILD_LOCK_ENABLED.key).putExtra(Results.IS_CHILD_LOCK_ENABLED.key, childLock))
            }
        }, IntentFilter(Actions.IS_CHILD_LOCK_ENABLED.key))
        bus.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                childLock = intent.getBooleanExtra(Arguments.IS_CHILD_LOCK_ENABLED.key, childLock)
                bus.sendBroadcast(Intent(Results.SET_CHILD_LOCK_ENABLED.key).putExtra(Results.SET_CHILD_LOCK_ENABLED.key, true))
                bus.sendBroadcast(Intent(Results.IS_CHILD_LOCK_ENABLED.key).putExtra(Results.IS_CHILD_LOCK_ENABLED.key, childLock))
            }
        }, IntentFilter(Actions.SET_CHILD_LOCK_ENABLED.key))
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        val robotInfos = RobotInfoRxActionsDispatcher(context, RobotInfosActionsDispatcher(context))
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
        }, fenlaVelPrefHelperModule, fenlaVelModule, module {
            viewModel {
                ComfortSettingsViewModel(
                    object : GetCustomToastVisibilityDurationUseCase { override fun getVisibilityDuration() = 1.minutes },
                    ObserveIsChildLockEnabledUseCaseImpl(context, robotInfos),
                    SetIsChildLockEnabledUseCaseImpl(robotInfos),
                    object : WaitForRobotReadyUseCase { override fun invoke() = Completable.complete() },
                    object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined },
                    object : AnalyticsDelegate {
                        override fun sendEvent(event: DralalorAnalyticsEvent) {}
                        override fun sendButtonTouchInside(paramAction: String) {}
                        override fun sendPageLoad(sectionLabel: String, elementType: String) {}
                    },
                )
            }
        }))

        val activity = Robolectric.buildActivity(ComfortSettingsActivity::class.java).setup().get()
        idleUntil { activity.window.decorView.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.all()
            ?.singleOrNull { it.config.contains(SemanticsProperties.ToggleableState) }?.config?.get(SemanticsProperties.ToggleableState) == ToggleableState.On }
        val root = activity.window.decorView.composeRoot()!!
        val nodes = root.semanticsOwner.unmergedRootSemanticsNode.all()
        val texts = nodes.flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Comfort", "Child lock")))
        val switch = nodes.single { it.config.contains(SemanticsProperties.ToggleableState) }
        assertEquals(ToggleableState.On, switch.config[SemanticsProperties.ToggleableState])

        switch.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { childLock == false && root.semanticsOwner.unmergedRootSemanticsNode.all()
            .singleOrNull { it.config.contains(SemanticsProperties.ToggleableState) }?.config?.get(SemanticsProperties.ToggleableState) == ToggleableState.Off }

        assertEquals(false, childLock)
        val switched = root.semanticsOwner.unmergedRootSemanticsNode.all().single { it.config.contains(SemanticsProperties.ToggleableState) }
        assertEquals(ToggleableState.Off, switched.config[SemanticsProperties.ToggleableState])
    }
}
