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

/**
 * Each capability query resolves against a shared cache and then one of three per-technology data
 * sources. All of them implement RobotConfigDataSource, so one reader reference works against any
 * of them.
 */
internal class RobotConfigRepositoryImpl(
    private val sebDataSource: RobotConfigDataSourceSebImpl,
    private val branerexDataSource: RobotConfigDataSourceBranerexImpl,
    private val tuyaDataSource: RobotConfigDataSourceTuyaImpl,
    private val cacheDataSource: RobotConfigCacheDataSource,
    private val debugDataSource: RobotConfigDebugDataSource
) : RobotConfigRepository {

    override suspend fun isDeepModeAvailable(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::isDeepModeAvailable,
                RobotConfigCacheDataSource::setIsDeepModeAvailable,
                appliance
            )

    /**
     * The cache writer is setIsDoNotDisturbWithTimeCommandAvailable while the reader is
     * isDoNotDisturbWithEnablingCommandAvailable. The same reader runs on the cache, so a true
     * from the robot is cached through one member and read back through another.
     */
    override suspend fun isDoNotDisturbWithEnablingCommandAvailable(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::isDoNotDisturbWithEnablingCommandAvailable,
                RobotConfigCacheDataSource::setIsDoNotDisturbWithTimeCommandAvailable,
                appliance
            )

    override suspend fun isDoNotDisturbAvailable(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::isDoNotDisturbAvailable,
                RobotConfigCacheDataSource::setIsDoNotDisturbAvailable,
                appliance
            )

    override suspend fun isAutoDustEmptyingAvailable(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::isAutoDustEmptyingAvailable,
                RobotConfigCacheDataSource::setIsAutoDustEmptyingAvailable,
                appliance
            )

    override suspend fun isMopsExtensionAvailable(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::isMopsExtensionAvailable,
                RobotConfigCacheDataSource::setIsMopsExtensionAvailable,
                appliance
            )

    override suspend fun isChildLockAvailable(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::isChildLockAvailable,
                RobotConfigCacheDataSource::setIsChildLockAvailable,
                appliance
            )

    override suspend fun isStationCommandAvailable(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::isStationCommandAvailable,
                RobotConfigCacheDataSource::setIsStationCommandAvailable,
                appliance
            )

    override suspend fun isRestrictedAreasWithPolygonAvailable(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::isRestrictedAreasWithPolygonAvailable,
                RobotConfigCacheDataSource::setIsRestrictedAreasWithPolygonAvailable,
                appliance
            )

    override suspend fun isQuickMappingAvailable(appliance: AspiIotAppliance): Boolean {
        // The debug bypass is checked before the cache, so it reports true even when neither cache
        // nor robot would. It also skips caching, so nothing is stored while the bypass is on.
        if (debugDataSource.isQuickMappingMinFwRequirementBypassed) {
            return true
        }

        return getValueByCaching(
            RobotConfigDataSource::isQuickMappingAvailable,
            RobotConfigCacheDataSource::setIsQuickMappingAvailable,
            appliance
        )
    }

    override suspend fun isRoomPropertiesWithWorkModeCommandAvailable(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::isRoomPropertiesWithWorkModeCommandAvailable,
                RobotConfigCacheDataSource::setIsRoomPropertiesWithWorkModeCommandAvailable,
                appliance
            )

    override suspend fun isRoomCleanWithManualPropertiesAndWorkModeAvailable(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::isRoomCleanWithManualPropertiesAndWorkModeAvailable,
                RobotConfigCacheDataSource::setIsRoomCleanWithManualPropertiesAndWorkModeAvailable,
                appliance
            )

    override suspend fun isAutoMopDryingAvailable(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::isAutoMopDryingAvailable,
                RobotConfigCacheDataSource::setIsAutoMopDryingAvailable,
                appliance
            )

    override suspend fun isAutoReturnMopWashAvailable(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::isAutoReturnMopWashAvailable,
                RobotConfigCacheDataSource::setIsAutoReturnMopWashAvailable,
                appliance
            )

    override suspend fun isAutoBoostAvailable(appliance: AspiIotAppliance)=
            getValueByCaching(
                RobotConfigDataSource::isAutoBoostAvailable,
                RobotConfigCacheDataSource::setIsAutoBoostAvailable,
                appliance
            )

    override suspend fun isRoomCleanWithManualPropertiesAvailable(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::isRoomCleanWithManualPropertiesAvailable,
                RobotConfigCacheDataSource::setIsRoomCleanWithManualPropertiesAvailable,
                appliance
            )

    override suspend fun isWorkModeAvailable(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::isWorkModeAvailable,
                RobotConfigCacheDataSource::setIsWorkModeAvailable,
                appliance
            )

    override suspend fun isCarpetCleaningPreferencesAvailable(appliance: AspiIotAppliance) =
            getValueByCaching(
                RobotConfigDataSource::isCarpetCleaningPreferencesAvailable,
                RobotConfigCacheDataSource::setIsCarpetCleaningPreferencesAvailable,
                appliance
            )

    /**
     * Clears every cached capability, so each later query goes back to the robot until a true
     * value is stored again.
     */
    override suspend fun reset() {
        cacheDataSource.clear()
    }

    /**
     * Cache-first lookup for a boolean capability. A cached true is returned as is. A cached
     * false, or a cache read that throws, falls through to the robot's own data source. Only true
     * is ever written back, so a capability found missing is asked of the robot again on every
     * call.
     */
    private suspend fun getValueByCaching(
        reader: suspend (robotConfigDataSource: RobotConfigDataSource, appliance: AspiIotAppliance) -> Boolean,
        writer: suspend (robotConfigCacheDataSource: RobotConfigCacheDataSource, assetId: String, value: Boolean) -> Unit,
        appliance: AspiIotAppliance
    ): Boolean {
        // A cache failure is logged and treated as "not cached" rather than thrown, so a broken
        // cache only costs an extra robot query.
        val cachedValue = try {
            reader(cacheDataSource, appliance)
        } catch (t: Throwable) {
            Timber.e("RobotConfigRepository # Error reading from cache: $t)")
            false
        }

        // Only a true hit short-circuits. The cache is never taken as proof that a capability is
        // absent.
        return if (cachedValue) {
            true
        } else {
            isActivatedFromRobot(reader, appliance, writer)
        }
    }

    /**
     * Queries the data source matching the appliance's technology, using the same reader that was
     * applied to the cache.
     */
    private suspend fun isActivatedFromRobot(
        reader: suspend (robotConfigDataSource: RobotConfigDataSource, appliance: AspiIotAppliance) -> Boolean,
        appliance: AspiIotAppliance,
        writer: suspend (robotConfigCacheDataSource: RobotConfigCacheDataSource, assetId: String, value: Boolean) -> Unit
    ): Boolean {
        // The when has no else, so adding a RobotTechnology value will not compile until it is
        // mapped here.
        val applianceDataSource = when (appliance.robotTechnology) {
            RobotTechnology.SEB -> sebDataSource
            RobotTechnology.BRANEREX -> branerexDataSource
            RobotTechnology.TUYA -> tuyaDataSource
        }

        // This call is outside any try, so a failure from the robot data source reaches the
        // caller, unlike cache errors.
        val result = reader(applianceDataSource, appliance)

        // Only positive results are stored in the cache
        if (result) {
            // A failed cache write is only logged. The true result is still returned, and the next
            // call asks the robot again.
            try {
                // The cache entry is keyed by assetId, so two appliances with the same assetId
                // share cached capabilities.
                writer(cacheDataSource, appliance.assetId, result)
            } catch (t: Throwable) {
                Timber.e("RobotConfigRepository # Error writing to cache: $t")
            }
        }

        return result
    }
}
