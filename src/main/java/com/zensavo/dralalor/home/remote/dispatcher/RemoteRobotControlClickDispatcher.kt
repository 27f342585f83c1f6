/*
 * Declares the suspend actions the remote control screen can fire at the robot: docking, cleaning
 * with a given status, localizing, and setting vacuum power, cleaning method and mop
 * humidification.
 */
package com.zensavo.dralalor.home.remote.dispatcher

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower

interface RemoteRobotControlClickDispatcher {
    suspend fun goToDock()
    suspend fun clean(localRobotStatus: LocalRobotStatus)
    suspend fun localize()
    suspend fun setVacuumPower(vacuum: LocalVacuumPower)
    suspend fun setCleaningMethod(cleaningMethod: LocalCleaningMethod)
    suspend fun setMopHumidificationLevel(mopHumidification: LocalMopHumidificationLevel)
}
