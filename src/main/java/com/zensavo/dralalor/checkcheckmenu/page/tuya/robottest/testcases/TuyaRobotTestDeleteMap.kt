/*
 * Robot test case that deletes a map from the robot, the Tuya remote data source and the local
 * permanent map store. execute waits for the map observer to report a map, then hands its id and
 * iotApplianceId to deleteMapFromRemoteAndLocal and reports SUCCESS. The robot deletes a map by
 * its cloud map id when deleteMapById yields one. Without it, only the map the cleaning history
 * names as current can be cleared, by a reset. setUp and tearDown do nothing.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseMapObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSource
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingle
import kotlinx.coroutines.rx2.awaitSingleOrNull

internal class TuyaRobotTestDeleteMap(
    private val tuyaRobotTestCaseMapObserver: TuyaRobotTestCaseMapObserver,
    private val tuyaRobotTestCommandSender: TuyaRobotTestCommandSenderImpl,
    private val mapLocalDataSource: PermanentGlobalMapLocalDataSource,
    private val tuyaMapRemoteDataSource: TuyaMapRemoteDataSource,
) : TuyaRobotTestCase {

    override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.DELETE_MAP
    override val name: String = "Delete map"
    override val requirement: TuyaRobotTestCaseRequirement = TuyaRobotTestCaseRequirement.MAP

    override suspend fun isSupported(): Boolean = true

    override suspend fun setUp() = Unit

    override suspend fun execute(): TuyaRobotTestCaseResult {
        // A null map update fails the test by throwing instead of returning a non-success result.
        val map = tuyaRobotTestCaseMapObserver.awaitMapUpdate() ?: throw IllegalStateException(
            "No map available to delete on the robot."
        )

        deleteMapFromRemoteAndLocal(map.mapId, map.iotApplianceId)
        return TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
    }

    override suspend fun tearDown() = Unit

    /**
     * mapName receives the map's iotApplianceId, which is passed on as the name to removeMap and
     * the local deleteMap.
     */
    private suspend fun deleteMapFromRemoteAndLocal(mapId: Long, mapName: String) {
        // Int.MIN_VALUE marks a map without a cloud map id
        val cloudMapId = tuyaMapRemoteDataSource.deleteMapById(mapId).awaitSingleOrNull() ?: Int.MIN_VALUE
        // With a cloud id the robot is told to delete that map, and only after it completes are
        // the remote and local copies dropped.
        if (cloudMapId != Int.MIN_VALUE) {
            tuyaRobotTestCommandSender.deleteMap(cloudMapId).await()
            tuyaMapRemoteDataSource.removeMap(mapName)
            mapLocalDataSource.deleteMap(mapId, mapName).await()
        } else {
            // Without a cloud id, the cleaning history tells which map the robot currently holds.
            val currentMap = tuyaMapRemoteDataSource.getCleaningHistory().awaitSingle()
            if (currentMap.mapId == mapId) {
                // A reset clears the robot's current map, so it can only delete this map when the
                // ids match.
                tuyaRobotTestCommandSender.resetMap().await()
                tuyaMapRemoteDataSource.removeMap(mapName)
                mapLocalDataSource.deleteMap(mapId, mapName).await()
            } else {
                // A map that has no cloud id and is not current cannot be deleted, so the test
                // fails.
                throw IllegalStateException(
                    "TuyaRobotTest # Delete Map # " +
                    "could not delete a map (mapId=${mapId}) " +
                    "without its cloudMapId when it is not the current map"
                )
            }
        }
    }

}
