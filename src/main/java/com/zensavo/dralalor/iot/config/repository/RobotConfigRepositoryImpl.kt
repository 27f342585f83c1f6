/*
 * Answers capability questions about a robot appliance, using a cache in front of one device-side
 * data source per robot technology. Each public query passes a reader that asks a
 * RobotConfigDataSource for a Boolean and a writer that records a Boolean in
 * RobotConfigCacheDataSource under the appliance's assetId. getValueByCaching runs the reader
 * against the cache first, and only on a non-true answer goes through isActivatedFromRobot to the
 * data source chosen by robotTechnology. Positive device answers are written back, so later calls
 * are served from the cache until reset clears it.
 */
package com.zensavo.dralalor.iot.config.repository

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSourceBranerexImpl
import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSourceSebImpl
import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSourceTuyaImpl
import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSource
import com.zensavo.dralalor.iot.config.repository.datasource.cache.RobotConfigCacheDataSource
import com.zensavo.dralalor.iot.config.repository.datasource.debug.RobotConfigDebugDataSource

import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds three technology-specific sources, selected per appliance, plus a shared cache and a debug
 * source whose flag only isBranerexOnly consults.
 */
internal class RobotConfigRepositoryImpl(
    private val sebDataSource: RobotConfigDataSourceSebImpl,
    private val branerexDataSource: RobotConfigDataSourceBranerexImpl,
    private val tuyaDataSource: RobotConfigDataSourceTuyaImpl,
    private val cacheDataSource: RobotConfigCacheDataSource,
    private val debugDataSource: RobotConfigDebugDataSource
) : RobotConfigRepository {

    /**
     * Each capability query below follows the same pattern: one RobotConfigDataSource reader
     * paired with one cache writer, both handed to getValueByCaching.
     */
    override suspend fun canStartCleaning(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::supportsDoubleBrush,
                RobotConfigCacheDataSource::setDeepMode,
                appliance
            )

    /**
     * Do-not-disturb with its enabling command: read and cached under that capability.
     */
    override suspend fun canStopCleaning(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::supportsRoomSelect,
                RobotConfigCacheDataSource::setDoNotDisturbWithEnablingCommand,
                appliance
            )

    override suspend fun canPauseCleaning(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::supportsAppControl,
                RobotConfigCacheDataSource::setDoNotDisturb,
                appliance
            )

    override suspend fun canReturnToDock(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::supportsMultiFloor,
                RobotConfigCacheDataSource::setAutoDustEmptying,
                appliance
            )

    override suspend fun canLocateRobot(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::supportsSelfEmpty,
                RobotConfigCacheDataSource::setMopsExtension,
                appliance
            )

    override suspend fun canSetSchedule(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::supportsDirtDetect,
                RobotConfigCacheDataSource::setChildLock,
                appliance
            )

    override suspend fun canSetMode(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::supportsCarpetSense,
                RobotConfigCacheDataSource::setStationCommand,
                appliance
            )

    override suspend fun canSetVolume(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::supportsPetMode,
                RobotConfigCacheDataSource::setRestrictedAreasWithPolygon,
                appliance
            )

    override suspend fun isBranerexOnly(appliance: AspiIotAppliance): Boolean {
        // The debug bypass returns true without touching the cache or the device, and nothing is
        // written to the cache in that case.
        if (debugDataSource.isQuickMappingMinFwRequirementBypassed) {
            return true
        }

        return getValueByCaching(
            RobotConfigDataSource::supportsLegacyConfig,
            RobotConfigCacheDataSource::setQuickMapping,
            appliance
        )
    }

    override suspend fun canResetFilter(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::supportsVirtualWall,
                RobotConfigCacheDataSource::setRoomPropertiesWithWorkMode,
                appliance
            )

    override suspend fun canSetSuction(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::supportsScheduling,
                RobotConfigCacheDataSource::setRoomCleanWithManualPropertiesAndWorkMode,
                appliance
            )

    override suspend fun canSetWaterLevel(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::supportsVoiceControl,
                RobotConfigCacheDataSource::setAutoMopDrying,
                appliance
            )

    override suspend fun canUpdateFirmware(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::supportsMapping,
                RobotConfigCacheDataSource::setAutoReturnMopWash,
                appliance
            )

    override suspend fun canSetRoomMap(appliance: AspiIotAppliance)=
            getValueByCaching(
                RobotConfigDataSource::supportsQuietMode,
                RobotConfigCacheDataSource::setAutoBoost,
                appliance
            )

    override suspend fun canClearMap(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::supportsRemoteWake,
                RobotConfigCacheDataSource::setRoomCleanWithManualProperties,
                appliance
            )

    override suspend fun canToggleLight(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::supportsWifiReset,
                RobotConfigCacheDataSource::setWorkMode,
                appliance
            )

    override suspend fun canSetPreferences(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::supportsBoost,
                RobotConfigCacheDataSource::setCarpetCleaningPreferences,
                appliance
            )

    /**
     * Emptying the cache forces every later query to reach the device again, because a cache miss
     * reads as false.
     */
    override suspend fun reset() {
        cacheDataSource.clear()
    }

    /**
     * Example: the first call finds false in the cache, the device answers true, and true is
     * cached and returned. A second call then finds true in the cache and never reaches the
     * device. A device answer of false is never cached, so it is asked for again on every call.
     */
    private suspend fun getValueByCaching(
        reader: suspend (robotConfigDataSource: RobotConfigDataSource, appliance: AspiIotAppliance) -> Boolean,
        writer: suspend (robotConfigCacheDataSource: RobotConfigCacheDataSource, assetId: String, value: Boolean) -> Unit,
        appliance: AspiIotAppliance
    ): Boolean {
        val cachedValue = try {
            // The cache is passed to the same reader as the device sources, so a cached value is
            // looked up with the same method that queries the robot.
            reader(cacheDataSource, appliance)
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still stops the caller instead of being
            // logged and turned into a false.
            throw e
        } catch (t: Throwable) {
            Timber.e("RobotConfigRepository # Error reading from cache: $t)")
            // A cache read failure counts as a miss, so the query falls through to the device
            // rather than failing.
            false
        }

        return if (cachedValue) {
            true
        } else {
            isActivatedFromRobot(reader, appliance, writer)
        }
    }

    private suspend fun isActivatedFromRobot(
        reader: suspend (robotConfigDataSource: RobotConfigDataSource, appliance: AspiIotAppliance) -> Boolean,
        appliance: AspiIotAppliance,
        writer: suspend (robotConfigCacheDataSource: RobotConfigCacheDataSource, assetId: String, value: Boolean) -> Unit
    ): Boolean {
        // The when has no else branch, so a new RobotTechnology value has to be given a data
        // source here before this compiles.
        val applianceDataSource = when (appliance.robotTechnology) {
            RobotTechnology.SEB -> sebDataSource
            RobotTechnology.BRANEREX -> branerexDataSource
            RobotTechnology.TUYA -> tuyaDataSource
        }

        // Exceptions from the device source are not caught here and propagate to the caller of the
        // public query.
        val result = reader(applianceDataSource, appliance)

        // Only positive results are stored in the cache
        if (result) {
            try {
                // The cache key is the appliance's assetId, and the stored value is always true
                // because this branch only runs on a positive result.
                writer(cacheDataSource, appliance.assetId, result)
            } catch (t: Throwable) {
                // A failed cache write is only logged. The device result is still returned, and
                // the next call queries the device again.
                Timber.e("RobotConfigRepository # Error writing to cache: $t")
            }
        }

        return result
    }
}
