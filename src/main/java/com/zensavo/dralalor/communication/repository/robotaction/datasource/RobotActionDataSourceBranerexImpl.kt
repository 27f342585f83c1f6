/*
 * Turns robot actions into Branerex SDK commands run on the connector from BranerexSDKFactory.
 * Each supported action wraps its command in suspendCoroutine and hands the continuation to a
 * callback class. The caller resumes once a command id arrives, or gets the SDK's exception. Clean
 * requests funnel into sendCleanCommand, and actions the SDK lacks throw NotImplementedError.
 */
package com.zensavo.dralalor.communication.repository.robotaction.datasource

import cc.branerex.robartsdk2.commands.CleanRobotCommand
import cc.branerex.robartsdk2.commands.GoHomeRobotCommand
import cc.branerex.robartsdk2.commands.SetCleaningParameterSetRobotCommand
import cc.branerex.robartsdk2.commands.StopRobotCommand
import cc.branerex.robartsdk2.datatypes.CleaningMode
import cc.branerex.robartsdk2.datatypes.CleaningParameterSet
import cc.branerex.robartsdk2.datatypes.Task
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.internal.RequestParam
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalCleaningMode
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.branerex_local.LocalTask
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.utils.BranerexMapper
import kotlin.coroutines.suspendCoroutine

class RobotActionDataSourceBranerexImpl : RobotActionDataSource {
    /**
     * Builds a spot-clean LocalTask at BOOST power on map 0, so the when below yields
     * CLEANING_MODE_CLEAN_SPOT. A mode other than the three listed would become
     * CLEANING_MODE_CLEAN_ALL.
     */
    override suspend fun startSpotV1() = suspendCoroutine<Unit> {
        val localTask = LocalTask()
        localTask.vacuumPower = LocalVacuumPower.BOOST
        localTask.localCleaningMode = LocalCleaningMode.CLEANING_MODE_CLEAN_SPOT
        localTask.mapId = 0L
        val connector = BranerexSDKFactory.getInstance().connector
        val task = Task(when (localTask.localCleaningMode) {
            LocalCleaningMode.CLEANING_MODE_CLEAN_MAP -> CleaningMode.CLEANING_MODE_CLEAN_MAP
            LocalCleaningMode.CLEANING_MODE_CLEAN_SPOT -> CleaningMode.CLEANING_MODE_CLEAN_SPOT
            LocalCleaningMode.CLEANING_MODE_START_OR_CONTINUE -> CleaningMode.CLEANING_MODE_START_OR_CONTINUE
            else -> CleaningMode.CLEANING_MODE_CLEAN_ALL
        }, null, null, null, null, localTask.mapId.toInt(), localTask.roomIds, BranerexMapper.mapToBranerexVacuumPower(localTask.vacuumPower))
        // The coroutine stays suspended until StartSpotV1Callback receives a command id or an
        // error.
        connector.runCommand(CleanRobotCommand(task, StartSpotV1Callback(it)))
    }

    override suspend fun setCleaningMethod(cleaningMethod: LocalCleaningMethod) {
        throw NotImplementedError("setCleaningMethod function is not available for Branerex technology")
    }

    override suspend fun setMopHumidification(humidificationLevel: LocalMopHumidificationLevel) {
        throw NotImplementedError("setMopHumidification function is not available for Branerex technology")
    }

    override suspend fun localize() {
        throw NotImplementedError("localize function is not available for Branerex technology")
    }

    override suspend fun setVacuumPower(power: LocalVacuumPower) = suspendCoroutine<Unit> {
        val connector = BranerexSDKFactory.getInstance().connector
        // The local level is mapped to a Branerex CleaningParameterSet. Its numeric cleaningParam
        // is sent as a Short under the cleaning_parameter_set key.
        val cleaningParam = BranerexMapper.mapToBranerexVacuumPower(power).cleaningParam
        val cmd = SetCleaningParameterSetRobotCommand(SetVacuumPowerCallback(it))
        cmd.requestParams.add(RequestParam("cleaning_parameter_set", cleaningParam.toShort()))
        connector.runCommand(cmd)
    }

    override suspend fun goToDock() = suspendCoroutine<Unit> {
        BranerexSDKFactory.getInstance().connector.runCommand(GoHomeRobotCommand(GoToDockCallback(it)))
    }

    override suspend fun stop() = suspendCoroutine<Unit> {
        BranerexSDKFactory.getInstance().connector.runCommand(StopRobotCommand(StopCallback(it)))
    }

    override suspend fun robotCleanAction(
        mapId: Long?,
        power: LocalVacuumPower?,
        method: LocalCleaningMethod?,
        areaIds: List<Room>?,
        isSpotClean: Boolean,
    ) {
        // Rooms are reduced to their roomId values, and a null room list stays null.
        sendCleanCommand(mapId, power, areaIds?.map { it.roomId } as ArrayList<Int>?)
    }

    override suspend fun stopCleaning() {
        // Stopping a clean issues the same StopRobotCommand as stop.
        stop()
    }

    override suspend fun startOrContinueCleaning() {
        // Passing -1 makes sendCleanCommand choose start-or-continue with no map id, no room list
        // and default power.
        sendCleanCommand(-1L, null, null)
    }

    private suspend fun sendCleanCommand(mapId: Long?, power: LocalVacuumPower?, areaIds: java.util.ArrayList<Int>?) = suspendCoroutine<Unit> {
        // Only a non-null id above -1 selects map cleaning. For example, mapId 3 gives
        // CLEANING_MODE_CLEAN_MAP with map 3, while null or -1 gives
        // CLEANING_MODE_START_OR_CONTINUE and a null map id. An empty room list is sent as null,
        // and a null power becomes CleaningParameterSet.DEFAULT.
        val mapClean = mapId != null && mapId > -1L
        val branerexTask = Task(
            if (mapClean) CleaningMode.CLEANING_MODE_CLEAN_MAP else CleaningMode.CLEANING_MODE_START_OR_CONTINUE,
            BranerexMapper.mapToBranerexStrategyMode(LocalStrategyMode.NONE), null, null, null,
            if (mapClean) mapId!!.toInt() else null,
            areaIds?.takeIf { it.isNotEmpty() },
            power?.let { BranerexMapper.mapToBranerexVacuumPower(it) } ?: CleaningParameterSet.DEFAULT
        )
        BranerexSDKFactory.getInstance().connector.runCommand(CleanRobotCommand(branerexTask, RobotCleanActionCallback(it)))
    }
}
