/*
 * Extends TuyaCommandsSenderImpl with commands used by the robot tests: a mode reset, a schedule
 * transmission and a charge command. Each method awaits its Rx publish, so an error is rethrown to
 * the calling coroutine and the call returns only once publishing completes.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaCommandVersion
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapCommandId
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSenderImpl
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modiottuya.appliancecapabilities.universalcapability.UniversalCapability
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import kotlinx.coroutines.rx2.await

class TuyaRobotTestCommandSenderImpl(
    iotApplianceManager: IotAppliancesManager,
    iotCommunicationManager: TuyaIotCommunicationManager
) : TuyaCommandsSenderImpl(iotApplianceManager, iotCommunicationManager) {

    /**
     * Publishes nothing when both flags are false. Otherwise it sends every selected capability in
     * a single publishCapabilities call, AutoWashMop before WorkMode.
     */
    suspend fun sendModeReset(resetAutoWashMop: Boolean, resetWorkMode: Boolean) {
        if (!resetAutoWashMop && !resetWorkMode) return
        val commands = mutableListOf<DralaLorCapability>()
        if (resetAutoWashMop) commands.add(DralaLorCapability.AutoWashMop.Off)
        if (resetWorkMode) commands.add(DralaLorCapability.WorkMode.SweepOnly)
        publishCapabilities(commands).await()
    }

    /**
     * Wraps scheduleData in a command built from the version and the send id, then publishes it as
     * a SchedulesCommandTransmission. The response id and responseData are passed along as the
     * expected reply.
     */
    internal suspend fun sendSchedules(
        scheduleData: String,
        id: TuyaMapCommandId,
        version: TuyaCommandVersion,
        responseData: String
    ) {
        val scheduleCommandTransmission =
            buildCommand(version, id.sendCommandId, scheduleData)
        publishCommand(
            tuyaCommandVersion = version,
            robotCapability = DralaLorCapability.SchedulesCommandTransmission(scheduleCommandTransmission),
            responseCmdId = id.responseCommandId,
            updatedData = responseData
        ).await()
    }

    /**
     * Publishes only the Charge.On capability and suspends until the publish completes.
     */
    suspend fun sendChargeOn() {
        publishCapabilities(listOf(DralaLorCapability.Charge.On)).await()
    }
}
