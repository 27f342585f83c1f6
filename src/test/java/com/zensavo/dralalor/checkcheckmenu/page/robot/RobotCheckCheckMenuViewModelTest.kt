package com.zensavo.dralalor.checkcheckmenu.page.robot

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.checkcheckmenu.page.robot.RobotCheckCheckMenuContract.RobotCheckCheckMenuState.RobotCheckCheckMenuItem
import com.zensavo.dralalor.checkcheckmenu.page.robot.data.GetCheckCheckMenuRobotUseCaseImpl
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.stub.StubRobotInfosActionsReceiver
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RobotCheckCheckMenuViewModelTest {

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
