package com.zensavo.dralalor.settings.autodust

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
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.LocalAutoDustEmptyingFrequency
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Actions
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Arguments
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Results
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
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

@RunWith(RobolectricTestRunner::class)
class AutoDustFrequencyActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val bus = LocalBroadcastManager.getInstance(context)
    private var frequency = LocalAutoDustEmptyingFrequency.BALANCED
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

    private fun ViewRootForTest.rows() = semanticsOwner.unmergedRootSemanticsNode.all().filter { it.config.contains(SemanticsProperties.Selected) }

    /** The activity's screen ticks the robot's frequency; a tapped row is sent to the robot. */
    @Test
    fun theScreenShowsTheRobotsFrequencyAndSendsThePickedOne() {
        bus.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                bus.sendBroadcast(Intent(Results.GET_AUTO_DUST_EMPTYING_FREQUENCY.key).putExtra(Results.GET_AUTO_DUST_EMPTYING_FREQUENCY.key, frequency.name))
            }
        }.also(robot::add), IntentFilter(Actions.GET_AUTO_DUST_EMPTYING_FREQUENCY.key))
        bus.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                frequency = LocalAutoDustEmptyingFrequency.valueOf(intent.getStringExtra(Arguments.AUTO_DUST_EMPTYING_FREQUENCY.key)!!)
                bus.sendBroadcast(Intent(Results.SET_AUTO_DUST_EMPTYING_FREQUENCY.key).putExtra(Results.SET_AUTO_DUST_EMPTYING_FREQUENCY.key, true))
            }
        }.also(robot::add), IntentFilter(Actions.SET_AUTO_DUST_EMPTYING_FREQUENCY.key))
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
        }, fenlaVelPrefHelperModule, fenlaVelModule, module {
            viewModel {
                AutoDustFrequencyViewModel(
                    RobotInfoRxActionsDispatcher(context, RobotInfosActionsDispatcher(context)),
                    object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined },
                    object : AnalyticsDelegate {
                        override fun sendEvent(event: DralalorAnalyticsEvent) {}
                        override fun sendButtonTouchInside(paramAction: String) {}
                        override fun sendPageLoad(sectionLabel: String, elementType: String) {}
                    },
                )
            }
        }))

        val activity = Robolectric.buildActivity(AutoDustFrequencyActivity::class.java).setup().get()
        idleUntil { activity.window.decorView.composeRoot()?.rows()?.map { it.config[SemanticsProperties.Selected] } == listOf(false, true, false, false) }
        val root = activity.window.decorView.composeRoot()!!
        assertEquals(listOf(false, true, false, false), root.rows().map { it.config[SemanticsProperties.Selected] })

        root.rows()[3].config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { frequency == LocalAutoDustEmptyingFrequency.MAX && root.rows().map { it.config[SemanticsProperties.Selected] } == listOf(false, false, false, true) }

        assertEquals(LocalAutoDustEmptyingFrequency.MAX, frequency)
        assertEquals(listOf(false, false, false, true), root.rows().map { it.config[SemanticsProperties.Selected] })
    }
}
