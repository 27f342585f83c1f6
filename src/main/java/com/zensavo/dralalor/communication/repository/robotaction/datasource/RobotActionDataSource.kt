/*
 * Declares the suspend operations used to command a cleaning robot: spot and map cleaning,
 * start-or-continue, stopping, docking, localizing and cleaning settings.
 * RobotActionDataSourceBranerexImpl implements it with SDK commands and throws NotImplementedError
 * for cleaning method, mop humidification and localize.
 */
package com.zensavo.dralalor.communication.repository.robotaction.datasource

import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

interface RobotActionDataSource {
    suspend fun startSpotV1()
    suspend fun setCleaningMethod(cleaningMethod: LocalCleaningMethod)
    suspend fun setMopHumidification(humidificationLevel: LocalMopHumidificationLevel)
    suspend fun setVacuumPower(power: LocalVacuumPower)
    suspend fun goToDock()
    suspend fun stop()
    /**
     * In the Branerex implementation this sends the same command as stop.
     */
    suspend fun stopCleaning()
    suspend fun startOrContinueCleaning()

    suspend fun localize()
    /**
     * A null mapId, or -1 (no map), falls back to start-or-continue in the Branerex implementation;
     * null optionals mean default.
     */
    suspend fun robotCleanAction(mapId: Long?, power: LocalVacuumPower?=null, method: LocalCleaningMethod?=null, areaIds: List<Room>?=null,
                                 isSpotClean: Boolean
    )
}
