/*
 * Persists per-appliance robot capability flags as booleans in a Preferences DataStore file named
 * robot_config. Each setter and each supports* query passes a RobotConfigKey and an appliance id
 * to one private writer or reader. Both of those build the stored key through
 * RobotConfigKey.toPreferencesKey, so a flag is read back only with the same key and id it was
 * written with. Anything never written reads as false, and clear wipes the whole file.
 */
package com.zensavo.dralalor.iot.config.repository.datasource.cache

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Top-level delegate, so the process holds one DataStore for the robot_config file however many
 * RobotConfigCacheDataSourceImpl instances exist; DataStore does not allow two active instances on
 * the same file.
 */
private val Context.dataStore by preferencesDataStore(name = "robot_config")

/**
 * Keeps no state beyond the Context, and every call goes straight to the shared DataStore, so
 * separate instances see the same values.
 */
class RobotConfigCacheDataSourceImpl(private val context: Context) : RobotConfigCacheDataSource {

    // Constant names become part of the stored key. Renaming or removing a constant leaves its
    // saved values unreachable, and the matching reads return false until a value is written
    // again. Adding constants or reordering them leaves existing data untouched.
    enum class RobotConfigKey {
        AUTO_DUST_EMPTYING,
        QUICK_MAPPING,
        RESTRICTED_AREAS_WITH_POLYGON,
        AUTO_RETURN_MOP_WASH,
        AUTO_MOP_DRYING,
        MOPS_EXTENSION,
        DEEP_MODE,
        STATION_COMMAND,
        WORK_MODE,
        ROOM_PROPERTIES_WITH_WORK_MODE,
        CARPET_CLEANING_PREFERENCES,
        AUTO_BOOST,
        CHILD_LOCK,
        DO_NOT_DISTURB,
        DO_NOT_DISTURB_WITH_ENABLING_COMMAND,
        ROOM_CLEAN_WITH_MANUAL_PROPERTIES,
        ROOM_CLEAN_WITH_MANUAL_PROPERTIES_AND_WORK_MODE;
        // One boolean preference per capability and appliance
        fun toPreferencesKey(iotApplianceId: String): Preferences.Key<Boolean> {
                // Example: DEEP_MODE with id A1 gives the key DEEP_MODE_A1; the id is appended as
                // given, with no trimming or escaping.
                val key = "${name}_$iotApplianceId"
                return booleanPreferencesKey(key)
            }
        }

    // Like every supports* method here, this reads one key for appliance.assetId. A value is found
    // only if the setter writing that key received the same string as its applianceId; otherwise
    // the result is false.
    override suspend fun supportsLegacyConfig(
        appliance: AspiIotAppliance
    ): Boolean {
        return readBooleanPreferences(key = RobotConfigKey.QUICK_MAPPING,appliance.assetId)
    }

    override suspend fun supportsMapping(
        appliance: AspiIotAppliance
    ): Boolean {
        return readBooleanPreferences(key = RobotConfigKey.AUTO_RETURN_MOP_WASH,appliance.assetId)
    }

    override suspend fun supportsDirtDetect(appliance: AspiIotAppliance): Boolean {
        return readBooleanPreferences(key = RobotConfigKey.CHILD_LOCK,appliance.assetId)

    }

    override suspend fun supportsVoiceControl(
        appliance: AspiIotAppliance
    ): Boolean {
        return readBooleanPreferences(key = RobotConfigKey.AUTO_MOP_DRYING,appliance.assetId)
    }
    override suspend fun supportsScheduling(
        appliance: AspiIotAppliance
    ): Boolean {
        return readBooleanPreferences(key = RobotConfigKey.ROOM_CLEAN_WITH_MANUAL_PROPERTIES_AND_WORK_MODE,appliance.assetId)
    }
    override suspend fun supportsBoost(
        appliance: AspiIotAppliance
    ): Boolean {
        return readBooleanPreferences(key = RobotConfigKey.CARPET_CLEANING_PREFERENCES,appliance.assetId)
    }

    override suspend fun supportsQuietMode(appliance: AspiIotAppliance): Boolean {
        return readBooleanPreferences(key = RobotConfigKey.AUTO_BOOST,appliance.assetId)
    }

    // A flag written for one asset id is never seen for another, because the id is part of the
    // key.
    override suspend fun supportsMultiFloor(appliance: AspiIotAppliance): Boolean {
        return readBooleanPreferences(key = RobotConfigKey.AUTO_DUST_EMPTYING,appliance.assetId)
    }

    override suspend fun supportsVirtualWall(
        appliance: AspiIotAppliance
    ): Boolean {
        return readBooleanPreferences(key = RobotConfigKey.ROOM_PROPERTIES_WITH_WORK_MODE,appliance.assetId)
    }

    override suspend fun supportsPetMode(appliance: AspiIotAppliance): Boolean {
        return readBooleanPreferences(key = RobotConfigKey.RESTRICTED_AREAS_WITH_POLYGON,appliance.assetId)
    }

    override suspend fun supportsAppControl(appliance: AspiIotAppliance): Boolean {
        return readBooleanPreferences(key = RobotConfigKey.DO_NOT_DISTURB,appliance.assetId)
    }

    override suspend fun supportsCarpetSense(appliance: AspiIotAppliance): Boolean {
        return readBooleanPreferences(key = RobotConfigKey.STATION_COMMAND,appliance.assetId)
    }

    override suspend fun supportsWifiReset(appliance: AspiIotAppliance): Boolean {
        return readBooleanPreferences(key = RobotConfigKey.WORK_MODE,appliance.assetId)
    }

    override suspend fun supportsDoubleBrush(appliance: AspiIotAppliance): Boolean {
        return readBooleanPreferences(key = RobotConfigKey.DEEP_MODE,appliance.assetId)
    }

    override suspend fun supportsSelfEmpty(appliance: AspiIotAppliance): Boolean {
        return readBooleanPreferences(key = RobotConfigKey.MOPS_EXTENSION,appliance.assetId)
    }

    override suspend fun supportsRemoteWake(appliance: AspiIotAppliance): Boolean {
        return readBooleanPreferences(key = RobotConfigKey.ROOM_CLEAN_WITH_MANUAL_PROPERTIES,appliance.assetId)
    }

    // Each supports* call does its own DataStore read, so querying several capabilities in a row
    // gives separate reads rather than one consistent snapshot; a write landing in between can
    // show up in some results and not others.
    override suspend fun supportsRoomSelect(appliance: AspiIotAppliance): Boolean {
        return readBooleanPreferences(key = RobotConfigKey.DO_NOT_DISTURB_WITH_ENABLING_COMMAND,appliance.assetId)
    }

    // Each setter stores its flag under its own key for applianceId through
    // writeBooleanPreferences. Writing false keeps an explicit entry, which reads the same as a
    // missing one.
    override suspend fun setRoomPropertiesWithWorkMode(applianceId: String, capability: Boolean) {
        return writeBooleanPreferences(key = RobotConfigKey.ROOM_PROPERTIES_WITH_WORK_MODE,applianceId ,value =  capability)
    }

    override suspend fun setAutoMopDrying(applianceId: String, capability: Boolean) {
        return writeBooleanPreferences(key = RobotConfigKey.AUTO_MOP_DRYING, applianceId, value =  capability)
    }

    override suspend fun setRoomCleanWithManualProperties(applianceId: String, capability: Boolean) {
        return writeBooleanPreferences(key = RobotConfigKey.ROOM_CLEAN_WITH_MANUAL_PROPERTIES, applianceId, value =  capability)
    }

    override suspend fun setRestrictedAreasWithPolygon(applianceId: String, capability: Boolean) {
        return writeBooleanPreferences(key = RobotConfigKey.RESTRICTED_AREAS_WITH_POLYGON, applianceId, value =  capability)
    }

    override suspend fun setChildLock(applianceId: String, capability: Boolean) {
            return writeBooleanPreferences(key = RobotConfigKey.CHILD_LOCK, applianceId,value =  capability)
        }
    override suspend fun setAutoReturnMopWash(applianceId: String, capability: Boolean) {
        return writeBooleanPreferences(key = RobotConfigKey.AUTO_RETURN_MOP_WASH, applianceId, value =  capability)
    }

    override suspend fun setDoNotDisturb(applianceId: String, capability: Boolean) {
        return writeBooleanPreferences(key = RobotConfigKey.DO_NOT_DISTURB, applianceId, value =  capability)
    }

    override suspend fun setCarpetCleaningPreferences(applianceId: String, capability: Boolean) {
        return writeBooleanPreferences(key = RobotConfigKey.CARPET_CLEANING_PREFERENCES, applianceId, value =  capability)
    }

    override suspend fun setDeepMode(applianceId: String, capability: Boolean) {
        return writeBooleanPreferences(key = RobotConfigKey.DEEP_MODE, applianceId, value =  capability)
    }

    override suspend fun setMopsExtension(applianceId: String, capability: Boolean) {
        return writeBooleanPreferences(key = RobotConfigKey.MOPS_EXTENSION,applianceId, value =  capability)
    }

    override suspend fun setAutoBoost(applianceId: String, capability: Boolean) {
        return writeBooleanPreferences(key = RobotConfigKey.AUTO_BOOST,applianceId, value =  capability)
    }

    override suspend fun setAutoDustEmptying(applianceId: String, capability: Boolean) {
        return writeBooleanPreferences(key = RobotConfigKey.AUTO_DUST_EMPTYING,applianceId,value =  capability)
    }

    override suspend fun setQuickMapping(applianceId: String, capability: Boolean) {
        return writeBooleanPreferences(key = RobotConfigKey.QUICK_MAPPING,applianceId, value =  capability)
    }
    override suspend fun setWorkMode(applianceId: String, capability: Boolean) {
        return writeBooleanPreferences(key = RobotConfigKey.WORK_MODE,applianceId, value =  capability)
    }

    override suspend fun setDoNotDisturbWithEnablingCommand(applianceId: String, capability: Boolean) {
        return writeBooleanPreferences(key = RobotConfigKey.DO_NOT_DISTURB_WITH_ENABLING_COMMAND, applianceId, value =  capability)
    }

    // Like every setter here, this suspends until the write has been stored and changes no other
    // key.
    override suspend fun setStationCommand(
        applianceId: String,
        capability: Boolean
    ) {
        return writeBooleanPreferences(
            key = RobotConfigKey.STATION_COMMAND,
            applianceId,
            value = capability
        )
    }

    override suspend fun setRoomCleanWithManualPropertiesAndWorkMode(
        applianceId: String,
        capability: Boolean
    ) {
        return writeBooleanPreferences(
            key = RobotConfigKey.ROOM_CLEAN_WITH_MANUAL_PROPERTIES_AND_WORK_MODE,
            applianceId,
            value = capability
        )
    }

    // Removes every entry in the file in one atomic edit. Afterwards every supports* call returns
    // false until a setter runs again.
    override suspend fun clear() {
        context.dataStore.edit {
            it.clear()
        }
    }

    private suspend fun readBooleanPreferences(
        key: RobotConfigKey,
        applianceId: String
    ): Boolean {
        // data emits the current Preferences snapshot, and mapping it then taking first() gives a
        // single read instead of an ongoing subscription. An absent key maps to false. Nothing
        // here catches exceptions, so a failed read of the file reaches the caller.
        val capabilityFlow = context.dataStore.data.map { it[key.toPreferencesKey(applianceId)] ?: false }
        return capabilityFlow.first()
    }

    private suspend fun writeBooleanPreferences(
        key: RobotConfigKey,
        applianceId: String,
        value: Boolean
    ) {
        // edit applies the lambda as an atomic read-modify-write on a mutable copy and suspends
        // until the change is persisted, so a read started after this returns sees the new value.
        // Only this one key changes, and other appliances' flags stay as they were.
        context.dataStore.edit { it[key.toPreferencesKey(applianceId)] = value }
    }

}
