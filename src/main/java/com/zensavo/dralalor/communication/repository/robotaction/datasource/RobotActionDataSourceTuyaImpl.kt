/*
 * Forwards each robot action to the Tuya command sender and suspends on the returned Rx result
 * until it finishes, so a failed command surfaces as an exception to the caller. The power and
 * mop-level setters also save the chosen value to preferences afterwards. Room cleaning reads the
 * current appliance's config to pick the room command form. Two actions always throw
 * NotImplementedError.
 */
package com.zensavo.dralalor.communication.repository.robotaction.datasource

import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.singleton.IotAppliancesManager
import kotlinx.coroutines.rx2.await

/**
 * Implementation of [RobotActionDataSource] for Tuya devices.
 */
class RobotActionDataSourceTuyaImpl(
    private val tuyaCommandsSender: TuyaCommandsSender,
    private val iotAppliancesManager: IotAppliancesManager,
    private val robotConfigRepository: RobotConfigRepository
) : RobotActionDataSource {

    override suspend fun goToDock() {
        tuyaCommandsSender.returnToDock().await()
    }

    override suspend fun startSpotV1() {
        // Every call throws, so this action is not available for this implementation.
        throw NotImplementedError("StartSpotV1 function is not available for Tuya technology")
    }

    override suspend fun setMopHumidification(level: LocalMopHumidificationLevel) {
        tuyaCommandsSender.setMopHumidification(level).await()
        // The preference is written only after await returns, so a failed command leaves the
        // stored level unchanged.
        GSGenericPrefHelper.writeToPref(level.value, "current_mop_humidification_level")
    }

    override suspend fun localize() {
        tuyaCommandsSender.locateRobot().await()
    }

    override suspend fun setVacuumPower(vacuumPower: LocalVacuumPower) {
        tuyaCommandsSender.setDefaultVacuumPower(vacuumPower).await()
        // As with mop level, the power is saved only once the command has succeeded.
        GSGenericPrefHelper.writeToPref(vacuumPower.value, "current_vacuum_power")
    }

    override suspend fun stop() {
        tuyaCommandsSender.stopCleaning().await()
    }

    override suspend fun robotCleanAction(
        zoneId: Long?,
        vacuumPower: LocalVacuumPower?,
        cleaningMethod: LocalCleaningMethod?,
        roomsName: List<Room>?,
        isPartialWashing: Boolean
    ) {
        // No rooms given: the whole home is cleaned, at the vacuum power
        if (roomsName.isNullOrEmpty()) {
            // A null or empty room list, such as emptyList(), starts whole-home cleaning, and
            // vacuumPower is passed on even when null.
            tuyaCommandsSender.startCleaning(vacuumPower).await()
            return
        }

        // No command is sent when there is no current appliance, because this throws first.
        val currentAppliance = iotAppliancesManager.getCurrentAppliance()
            ?: throw IllegalStateException("No current IoT appliance found")

        // Room(s) cleaning
        val canClearMap = robotConfigRepository.canClearMap(currentAppliance)
        // Both flags must be true; for example, partial washing with canClearMap false falls
        // through to plain room commands.
        if (isPartialWashing && canClearMap) {
            tuyaCommandsSender
                .sendRoomCommandsWithMode(roomsName, robotConfigRepository.canSetSuction(currentAppliance))
                .await()
        } else {
            tuyaCommandsSender.sendRoomCommands(roomsName).await()
        }
    }

    override suspend fun stopCleaning() {
        // Unlike stop(), this sends a pause rather than a stop.
        tuyaCommandsSender.pauseCleaning().await()
    }

    override suspend fun startOrContinueCleaning() {
        tuyaCommandsSender.startCleaning().await()
    }

    override suspend fun setCleaningMethod(cleaningMethod: LocalCleaningMethod) {
        throw NotImplementedError("SetCleaningMethod function is not available for Tuya technology")
    }
}
