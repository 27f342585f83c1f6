package com.zensavo.dralalor.debug.page.robot

import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.debug.data.GetDebugInfoUseCase.DebugInfo
import com.zensavo.dralalor.debug.page.robot.RobotDebugContract.RobotDebugState.RobotDebugItem
import com.zensavo.dralalor.debug.page.robot.data.GetDebugRobotUseCase
import com.zensavo.dralalor.debug.page.robot.data.GetDebugRobotUseCase.RobotType
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RobotDebugViewModelTest {

    private fun robotPage(rows: Observable<List<DebugInfo<RobotType>>>) = RobotDebugViewModel(object : GetDebugRobotUseCase {
        override fun invoke() = rows
    }).apply { onLifecycleEvent(MviLifecycleEvent.Start) }

    /** Start loads the rows with their titles; a missing value reads ERROR, a failed read one error row. */
    @Test
    fun startListsTheRobotRowsAndShowsFailures() {
        val page = robotPage(Observable.just(listOf(DebugInfo(RobotType.IpAddress, "192.0.2.7"), DebugInfo(RobotType.Nickname, null))))
        assertEquals(listOf(RobotDebugItem("IP address", "192.0.2.7"), RobotDebugItem("Nickname", "ERROR")), page.stateFlow.value.items)

        val failed = robotPage(Observable.error(IllegalStateException("robot unreachable")))
        assertEquals(listOf(RobotDebugItem("FATAL ERROR occurred when trying to fetch the robot data", "ERROR")), failed.stateFlow.value.items)
    }
}
