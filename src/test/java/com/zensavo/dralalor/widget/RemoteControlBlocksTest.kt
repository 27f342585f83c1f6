package com.zensavo.dralalor.widget

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.ActionsBlock
import com.zensavo.dralalor.widget.remotecontrol.component.block.power.PowerBlock
import io.reactivex.subjects.BehaviorSubject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The remote-control widget's blocks: their buttons and selection follow the robot's statuses. */
@RunWith(RobolectricTestRunner::class)
class RemoteControlBlocksTest {

    @Test
    fun theBlocksFollowTheRobot() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("remote-blocks-test", Context.MODE_PRIVATE)
        // A robot without a permanent map, which can pause, localize and clean spots: cleaning, it pauses rather than stops.
        val config = StubRobotModel.STUB_SEB_S40.stubRobotConfigImpl!!
        val statuses = BehaviorSubject.createDefault(LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.DOCKED))

        val buttons = ActionsBlock(config, statuses).settings.map { settings -> settings.map { it.id } }.test()
        statuses.onNext(LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.CLEANING))
        buttons.assertValues(listOf("START", "LOCALIZE", "SPOT"), listOf("PAUSE", "LOCALIZE", "CHARGING", "SPOT"))

        // The power slider shows the robot's power; its default power shows as the normal one.
        statuses.onNext(LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.CLEANING).copy(vacuumPower = LocalVacuumPower.ECO))
        val power = PowerBlock(config, statuses).inputSelectedSettingsObservable.test()
        statuses.onNext(LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.CLEANING).copy(vacuumPower = LocalVacuumPower.BOOST))
        statuses.onNext(LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.CLEANING).copy(vacuumPower = LocalVacuumPower.DEFAULT))
        power.assertValues(listOf("ECO"), listOf("BOOST"), listOf("NORMAL"))
    }
}
