/*
 * Tells the robot to use a stored map by fetching the map record, packing its id and cloud URL
 * into a hex payload, and publishing it as a V3 USE_MAP command over the map-command transmission
 * capability. TuyaCommandsSenderImpl.buildCommand wraps the payload before the test command sender
 * publishes it. The test has no setup or teardown, and isSupported always returns true, so its MAP
 * requirement is declared separately from that check.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaCommandVersion
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapCommandId
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.bytesToHexString
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.toPaddedHex
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSenderImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource

import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingleOrNull

internal class TuyaRobotTestUseMap(
    private val tuyaRobotTestCommandSender: TuyaRobotTestCommandSenderImpl,
    private val tuyaMapRemoteDataSource: TuyaMapRemoteDataSource,
) : TuyaRobotTestCase {

    override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.USE_MAP
    override val name: String = "Use map"
    override val requirement: TuyaRobotTestCaseRequirement = TuyaRobotTestCaseRequirement.MAP

    override suspend fun setUp() {
        // nothing to do here
        return
    }

    override suspend fun isSupported(): Boolean {
        return true
    }

    override suspend fun execute(): TuyaRobotTestCaseResult {
        // The value from getLastUpdateTime serves directly as the map id for both the lookup and
        // the payload, so the test targets whichever map that call reports.
        val mapId = tuyaMapRemoteDataSource.getLastUpdateTime()

        // The !! throws if the fetched map or its URL is null, so execute fails before any command is sent.
        val mapData = tuyaMapRemoteDataSource.getMapById(mapId).awaitSingleOrNull()?.mapCloudURL!!
        // The field sent is the map's cloud URL, not the map contents, and its length goes into
        // the payload ahead of the URL bytes.
        val mapLengthHex = mapData.length.toPaddedHex(8)
        val mapDataHex = mapData.toByteArray(Charsets.UTF_8).bytesToHexString()

        // Fields are concatenated with no separators in the order id, URL length, URL bytes, so
        // the receiver must split them by position; the id and the length both go through
        // toPaddedHex(8).
        val payload = "${mapId.toInt().toPaddedHex(8)}$mapLengthHex$mapDataHex"

        // send command and await success
        val version = TuyaCommandVersion.V3
        val robotCommand = TuyaMapCommandId.USE_MAP
        val command = TuyaCommandsSenderImpl.buildCommand(
            tuyaCommandVersion = version,
            cmd = robotCommand.sendCommandId,
            cmdData = payload,
        )

        // The sender is given the response command id to expect and the updated data value. await
        // suspends until the returned Rx source finishes and rethrows its error, so SUCCESS is
        // returned only after the publish completes.
        tuyaRobotTestCommandSender.publishCommand(
            robotCapability = DralaLorCapability.MapCommandTransmission(
                command,
            ),
            tuyaCommandVersion = version,
            responseCmdId = robotCommand.responseCommandId,
            updatedData = "01",
        ).await()

        return TuyaRobotTestCaseResult(
            state = TuyaRobotTestState.SUCCESS,
        )
    }

    override suspend fun tearDown() { // nothing to do here
        return
    }
}
