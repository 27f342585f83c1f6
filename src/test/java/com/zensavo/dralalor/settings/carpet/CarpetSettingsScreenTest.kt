package com.zensavo.dralalor.settings.carpet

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
import com.zensavo.dralalor.beans.LocalCarpetSettings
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
import com.zensavo.dralalor.settings.carpet.usecase.ObserveCarpetSettingsValuesUseCaseImpl
import com.zensavo.dralalor.settings.carpet.usecase.SetAutoBoostEnabledUseCaseImpl
import com.zensavo.dralalor.settings.carpet.usecase.SetRobotAvoidingCarpetsUseCaseImpl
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
class CarpetSettingsScreenTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val bus = LocalBroadcastManager.getInstance(context)
    private var carpets = LocalCarpetSettings(isAvoidingCarpets = false, isAutoBoostEnabled = true)

    private fun report() = bus.sendBroadcast(Intent(Results.GET_CARPET_SETTINGS.key).putExtra(Results.GET_CARPET_SETTINGS.key, carpets))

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

    private fun ViewRootForTest.switches() = semanticsOwner.unmergedRootSemanticsNode.all().filter { it.config.contains(SemanticsProperties.ToggleableState) }

    /** The activity's screen shows the robot's carpet settings; its avoid-carpets switch sends the change and disables auto boost. */
    @Test
    fun theScreenSendsAvoidingCarpetsAndDisablesAutoBoost() {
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
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        val robotInfos = RobotInfoRxActionsDispatcher(context, RobotInfosActionsDispatcher(context))
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
        }, fenlaVelPrefHelperModule, fenlaVelModule, module {
            viewModel {
                CarpetSettingsViewModel(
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
            }
        }))

        val activity = Robolectric.buildActivity(CarpetSettingsActivity::class.java).setup().get()
        idleUntil { activity.window.decorView.composeRoot()?.switches()?.map { it.config[SemanticsProperties.ToggleableState] } == listOf(ToggleableState.Off, ToggleableState.On) }
        val root = activity.window.decorView.composeRoot()!!
        val (avoid, boost) = root.switches()
        assertEquals(ToggleableState.Off, avoid.config[SemanticsProperties.ToggleableState])
        assertEquals(ToggleableState.On, boost.config[SemanticsProperties.ToggleableState])
        assertEquals(false, boost.config.contains(SemanticsProperties.Disabled))

        avoid.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { carpets.isAvoidingCarpets == true && root.switches().let { it[0].config[SemanticsProperties.ToggleableState] == ToggleableState.On && it[1].config.contains(SemanticsProperties.Disabled) } }

        assertEquals(true, carpets.isAvoidingCarpets)
        val (avoiding, disabledBoost) = root.switches()
        assertEquals(ToggleableState.On, avoiding.config[SemanticsProperties.ToggleableState])
        assertEquals(true, disabledBoost.config.contains(SemanticsProperties.Disabled))
    }
}
