/*
 * Declares the suspending commands the app can send to the current cleaning robot: docking,
 * stopping, pausing, resuming, spot and localize runs, power, mop and method settings, and
 * starting a clean with optional duration and zones.
 */
package com.zensavo.dralalor.communication.repository.robotaction.repository

import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower

interface RobotActionRepository {

    suspend fun goToDock()

    suspend fun stop()

    suspend fun setMopHumidificationLevel(level: LocalMopHumidificationLevel)

    suspend fun localize()

    suspend fun setVacuumPower(power: LocalVacuumPower)

    suspend fun reset()

    suspend fun startCleaning(duration: Long?, power: LocalVacuumPower, method: LocalCleaningMethod, zones: List<*>?, fullCleaning: Boolean)

    suspend fun pause()
    suspend fun spot()

    suspend fun resume()

    suspend fun setCleaningMethod(method: LocalCleaningMethod)
}
