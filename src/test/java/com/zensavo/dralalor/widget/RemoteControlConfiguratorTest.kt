package com.zensavo.dralalor.widget

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.favorite.repository.FavoriteRepository
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.widget.remotecontrol.RemoteControlConfigurator
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.ActionsBlock
import com.zensavo.dralalor.widget.remotecontrol.component.block.power.PowerBlock
import com.zensavo.dralalor.widget.remotecontrol.component.fenlavel.RemoteControlAnalyticsController
import com.zensavo.dralalor.widget.remotecontrol.dispatcher.RemoteControlClickDispatcher
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The remote control drawer: a tap on a block's button reaches the robot's commands. */
@RunWith(RobolectricTestRunner::class)
class RemoteControlConfiguratorTest {

    @After
    fun tearDown() {
        stopKoin()
        GSGenericPrefHelper.writeToPref(StubRobotModel.UNDEFINED.name, "robot_stub_forced")
    }

    @Test
    fun aTapOnABlockReachesTheRobot() {
        // The drawer's clicks are tracked through the app's analytics helper, which takes its collector from Koin.
        startKoin {
            modules(module {
                single<GSEventCollector> {
                    object : GSEventCollector() {
                        override fun track(eventToTrack: GSEvent) {}
                        override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
                    }
                }
            })
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("remote-configurator-test", Context.MODE_PRIVATE)
        GSGenericPrefHelper.writeToPref(StubRobotModel.STUB_SEB_S40.name, "robot_stub_forced")
        val manager = IotAppliancesManagerStubImpl().apply { selectAppliance("STUB_SEB_S40") }
        val commands = mutableListOf<String>()
        val dispatcher = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteControlClickDispatcher::class.java)) { _, method, args ->
            commands += "${method.name} ${args?.joinToString { if (it is LocalRobotStatus) it.mode.name else it.toString() }}"
            null
        } as RemoteControlClickDispatcher
        val favorites = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FavoriteRepository::class.java)) { _, _, _ -> null } as FavoriteRepository
        val statuses = BehaviorSubject.createDefault(LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.DOCKED))

        val output = RemoteControlConfigurator(manager, favorites, dispatcher, RemoteControlAnalyticsController()).transform(
            RemoteControlConfigurator.Input(context, statuses, Observable.just(-1L), Observable.never(), Observable.never(), "Robot")
        )
        val blocks = output.remoteControlConfiguration.blocks
        blocks.filterIsInstance<ActionsBlock>().single().outputSelectedSettingRelay.accept("START")
        blocks.filterIsInstance<PowerBlock>().single().outputSelectedSettingRelay.accept(LocalVacuumPower.BOOST.value)
        shadowOf(Looper.getMainLooper()).idle()

        // Start takes the robot's latest status.
        assertEquals(listOf("actionStart DOCKED", "actionSetVacuumPower BOOST"), commands)
        output.compositeDisposable.clear()
    }
}
