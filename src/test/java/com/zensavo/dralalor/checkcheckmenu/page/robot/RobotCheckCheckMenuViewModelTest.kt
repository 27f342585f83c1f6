package com.zensavo.dralalor.checkcheckmenu.page.robot

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo
import com.zensavo.dralalor.checkcheckmenu.page.actions.data.GenerateCheckCheckMenuReportBodyUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.analytics.data.GetCheckCheckMenuAnalyticsUseCase
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.data.GetCheckCheckMenuAppInfoUseCase
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.data.GetCheckCheckMenuRemoteConfDCPUseCase
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.data.GetCheckCheckMenuUserInfoUseCase
import com.zensavo.dralalor.checkcheckmenu.page.robot.RobotCheckCheckMenuContract.RobotCheckCheckMenuState.RobotCheckCheckMenuItem
import com.zensavo.dralalor.checkcheckmenu.page.robot.data.GetCheckCheckMenuRobotUseCaseImpl
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.stub.StubRobotInfosActionsReceiver
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RobotCheckCheckMenuViewModelTest {

    private fun <T> none(): Observable<List<CheckCheckMenuInfo<T>>> = Observable.just(emptyList())

    /** The menu's report waits for the robot's answers (its list settled 2 s), not its first list of placeholders. */
    @Test
    fun theReportCarriesTheRobotsAnswers() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("check-menu-robot-test", Context.MODE_PRIVATE)
        val robot = StubRobotInfosActionsReceiver(context, IotAppliancesManagerStubImpl())
        robot.initReceiver()
        val time = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { time }
        try {
            val report = GenerateCheckCheckMenuReportBodyUseCaseImpl(
                object : GetCheckCheckMenuAnalyticsUseCase { override fun invoke() = none<GetCheckCheckMenuAnalyticsUseCase.AnalyticsType>() },
                object : GetCheckCheckMenuAppInfoUseCase { override fun invoke() = none<GetCheckCheckMenuAppInfoUseCase.AppInfoType>() },
                object : GetCheckCheckMenuRemoteConfDCPUseCase { override fun invoke() = none<String>() },
                GetCheckCheckMenuRobotUseCaseImpl(RobotInfoRxActionsDispatcher(context, RobotInfosActionsDispatcher(context))),
                object : GetCheckCheckMenuUserInfoUseCase { override fun invoke() = none<GetCheckCheckMenuUserInfoUseCase.UserInfoType>() },
            ).invoke().test()
            shadowOf(Looper.getMainLooper()).idle()
            time.advanceTimeBy(2, TimeUnit.SECONDS)
            assertTrue(report.values().single(), report.values().single().contains("- IpAddress: 172.STUB.ip.12\n- MacAddress: ST:UB:DA:TA:MAC"))
        } finally {
            RxJavaPlugins.reset()
            robot.unregister()
        }
    }

    /** The check menu's robot page lists what the robot answers and what is stored; no answer reads "NONE", nothing stored "None". */
    @Test
    fun robotRowsComeFromTheRobotAndTheStoredPreferences() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("check-menu-robot-test", Context.MODE_PRIVATE)
        GSApplicationPrefHelper.setRobotId("robot-42")
        GSApplicationPrefHelper.setRobotName("Kitchen robot")
        val robot = StubRobotInfosActionsReceiver(context, IotAppliancesManagerStubImpl())
        robot.initReceiver()

        val page = RobotCheckCheckMenuViewModel(GetCheckCheckMenuRobotUseCaseImpl(RobotInfoRxActionsDispatcher(context, RobotInfosActionsDispatcher(context))))
        page.onLifecycleEvent(MviLifecycleEvent.Start)
        shadowOf(Looper.getMainLooper()).idle()
        robot.unregister()

        assertEquals(
            listOf(
                "IpAddress" to "172.STUB.ip.12", "MacAddress" to "ST:UB:DA:TA:MAC", "RobotId" to "robot-42",
                "CurrentFirmware" to "release:2.2.3633", "Nickname" to "Kitchen robot", "HomeWifiSsid" to "None", "Timezone" to "NONE", "SwitchRobot" to "",
            ).map { (title, value) -> RobotCheckCheckMenuItem(title, value) },
            page.stateFlow.value.items,
        )
    }
}
