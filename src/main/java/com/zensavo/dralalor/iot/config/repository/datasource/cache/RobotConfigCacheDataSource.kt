/*
 * Cache contract for robot capability flags: on top of RobotConfigDataSource it adds one suspend
 * setter per capability, each recording a Boolean for an appliance id, and clear to remove every
 * stored flag at once.
 */
package com.zensavo.dralalor.iot.config.repository.datasource.cache

import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSource

interface RobotConfigCacheDataSource : RobotConfigDataSource{
    /**
     * Setters take a plain appliance id String rather than an appliance object, so callers must
     * pass the same id string that later reads look up.
     */
    suspend fun setRoomPropertiesWithWorkMode(applianceId : String , capability : Boolean)
    suspend fun setAutoMopDrying(applianceId : String , capability : Boolean)
    suspend fun setRoomCleanWithManualProperties(applianceId : String , capability : Boolean)
    suspend fun setRestrictedAreasWithPolygon(applianceId : String , capability : Boolean)
    suspend fun setChildLock(applianceId : String , capability : Boolean)
    suspend fun setDoNotDisturbWithEnablingCommand(applianceId : String , capability : Boolean)
    suspend fun setWorkMode(applianceId : String , capability : Boolean)
    suspend fun setStationCommand(applianceId : String , capability : Boolean)
    suspend fun setMopsExtension(applianceId : String , capability : Boolean)
    suspend fun setAutoBoost(applianceId : String , capability : Boolean)
    suspend fun setAutoDustEmptying(applianceId : String , capability : Boolean)
    suspend fun setRoomCleanWithManualPropertiesAndWorkMode(applianceId : String , capability : Boolean)
    suspend fun setQuickMapping(applianceId : String , capability : Boolean)
    suspend fun setAutoReturnMopWash(applianceId : String , capability : Boolean)
    suspend fun setCarpetCleaningPreferences(applianceId : String , capability : Boolean)
    suspend fun setDoNotDisturb(applianceId : String , capability : Boolean)
    suspend fun setDeepMode(applianceId : String , capability : Boolean)
    /**
     * Removes the stored flags of every appliance and every capability, not just those of one
     * appliance.
     */
    suspend fun clear()
}
