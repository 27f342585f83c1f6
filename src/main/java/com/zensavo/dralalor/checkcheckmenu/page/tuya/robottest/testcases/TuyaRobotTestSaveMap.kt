/*
 * Runs a robot test case that asks the robot to save its map and then fetches the map through the
 * remote map source. It succeeds when both calls finish without error, and it needs the MAP
 * requirement. It has nothing to prepare or restore, and `isSupported` always returns true.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import kotlinx.coroutines.rx2.await

class TuyaRobotTestSaveMap(
    private val commandSender: TuyaRobotTestCommandSenderImpl,
    private val mapDataSource: TuyaMapRemoteDataSource,
): TuyaRobotTestCase {

    override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.SAVE_MAP
    override val name: String = "Save map"
    override val requirement: TuyaRobotTestCaseRequirement =
        TuyaRobotTestCaseRequirement.MAP

    override suspend fun isSupported(): Boolean {
        return true
    }

    // Nothing to prepare for this test case
    override suspend fun setUp() {
    }

    override suspend fun execute(): TuyaRobotTestCaseResult {
        // `await` suspends until the Rx call ends; an error from it is thrown out of `execute`, so
        // no result is returned.
        commandSender.saveMap().await()
        // The fetched map is discarded, so this step only has to finish without error; the lambda
        // gives an empty list to the create path.
        mapDataSource.getMapOrCreate("stubbed_iot_appliance_id") { emptyList() }.await()
        return TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
    }

    // Nothing to restore for this test case
    override suspend fun tearDown() {
    }
}
