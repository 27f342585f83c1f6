package com.zensavo.dralalor.spot

import com.zensavo.dralalor.idleUntil
import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepository
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionStartSpotV1UseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionStartSpotV1UseCaseImpl
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCaseImpl
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CleaningSpotActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sent = mutableListOf<String>()

    // The robot side: each command is recorded by name.
    private val robot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RobotActionRepository::class.java)) { _, method, _ ->
        sent += method.name
        Unit
    } as RobotActionRepository

    @After
    fun tearDown() {
        RobotStateManager.instance.setRobotStatus(null)
        RobotStateManager.instance.statusChangedActivity = null
        GSGenericPrefHelper.writeToPref(StubRobotModel.UNDEFINED.name, "robot_stub_forced")
        Hawk.deleteAll()
        stopKoin()
    }

    /** The spot screen starts the spot cleaning only while the robot is stopped or paused, then closes. */
    @Test
    fun theSpotScreenStartsTheSpotCleaningOfAStoppedRobot() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("spot-test", Context.MODE_PRIVATE)
        GSGenericPrefHelper.writeToPref(StubRobotModel.STUB_SEB_S40.name, "robot_stub_forced")
        val manager = IotAppliancesManagerStubImpl()
        manager.selectAppliance("STUB_SEB_S40")
        val robotState = RobotStateManager.instance
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            single<GetRobotConfigUseCase> { GetRobotConfigUseCaseImpl(manager) }
            single<RobotActionStartSpotV1UseCase> { RobotActionStartSpotV1UseCaseImpl(robotState, robot) }
            // The screen's page load goes to the app's event collector.
            single<GSEventCollector> {
                object : GSEventCollector() {
                    override fun track(eventToTrack: GSEvent) = Unit
                    override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) = Unit
                }
            }
        }, fenlaVelPrefHelperModule, fenlaVelModule))

        val activity = Robolectric.buildActivity(CleaningSpotActivity::class.java).setup().get()
        val start = activity.findViewById<View>(R.id.btn_launch_clean_spot)

        robotState.setRobotStatus(LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.CLEANING))
        assertEquals(false, start.isEnabled)

        robotState.setRobotStatus(LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.STOPPED))
        assertEquals(true, start.isEnabled)
        start.performClick()
        idleUntil { sent.isNotEmpty() && robotState.currentStatus?.mode == RobotStatusMode.CLEANING && activity.isFinishing }
        assertEquals(listOf("spot"), sent)
        assertEquals(RobotStatusMode.CLEANING, robotState.currentStatus!!.mode)
        assertEquals(true, activity.isFinishing)
    }
}
