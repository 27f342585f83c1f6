/*
 * Builds, for each maintenance accessory type listed in the current appliance's robot
 * configuration, a history entry with a cleaning window and a replacement window, and resets those
 * windows on request. The configuration's resolvers pick the source for each window per type: a
 * fixed local value, a live IoT data point, or the robot's total cleaning hours.
 * observeAccessoryTimes joins the three values per type with combineLatest, then joins all types
 * into one list stream. The reset methods either store the current elapsed time as laps in the
 * local data source or send a reset command to the robot. Each method first needs a current
 * appliance and a robot configuration from IotAppliancesManager and fails with an
 * IllegalStateException if either is missing.
 */
package com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.maintenance.data.AccessoryElapsedTimeResolver
import com.zensavo.dralalor.maintenance.data.AccessoryRangeTimeResolver
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryHistory
import com.zensavo.dralalor.singleton.IotAppliancesManager
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import kotlin.math.ceil
import timber.log.Timber

/**
 * The local time data source serves two roles: it is kept as a field for the reset methods, and it
 * is also passed to the base class, which supplies getOrUpdateCleaningTime and
 * getOrUpdateReplacingTime.
 */
class TuyaMaintenanceAccessoryRepositoryImpl(
    private val iotAppliancesManager: IotAppliancesManager,
    private val iotRemoteDataSource: AspiIotRemoteTuyaDataSourceImpl,
    private val commandsSender: TuyaCommandsSender,
    private val localAccessoryTimeDataSource: MaintenanceAccessoryTimeLocalDataSource) :
    AbsMaintenanceAccessoryRepository(localAccessoryTimeDataSource) {

    /**
     * Wraps a possibly missing time so it can travel through RxJava 2 streams, which reject null
     * items. A null time means the value is unknown for this accessory.
     */
    data class AccessoryTimeValue(val time: Int?)

    override fun observeAccessoryTimes(): Flowable<List<MaintenanceAccessoryHistory>> {
        /**
         * The appliance and configuration are read once, when the method is called. The returned
         * stream keeps using them even if the current appliance changes later.
         */
        val applianceOrNull = iotAppliancesManager.getCurrentAppliance()
        val appliance = if (applianceOrNull != null) applianceOrNull else {
            return Flowable.error(IllegalStateException("TuyaMaintenanceAccessoryDataSource # " +
                "Failed to retrieve current iot appliance"))
        }

        val robotConfigOrNull = iotAppliancesManager.getRobotConfig()
        val robotConfig = if (robotConfigOrNull != null) robotConfigOrNull else {
            return Flowable.error(IllegalStateException("TuyaMaintenanceAccessoryDataSource # " +
                "Failed to retrieve appliance robot configuration"))
        }

        /**
         * Builds one Flowable per accessory type, in the configuration's order. The final list
         * keeps that order.
         */
        val accessoriesDiffusers = robotConfig.availableMaintenanceTypes.map { accessoryType ->

            val cleaningTimeSingle: Single<AccessoryTimeValue> =
                when (val cleaningResolver = robotConfig.maintenance.rangeTimeFor(accessoryType)) {
                    is AccessoryRangeTimeResolver.LocalValue ->
                        Single.just(
                            AccessoryTimeValue(
                                cleaningResolver.lifeTime
                            )
                        )
                    AccessoryRangeTimeResolver.NotAvailable ->
                        Single.just(
                            AccessoryTimeValue(null)
                        )
                    // This Single has no error recovery, unlike the two streams below. For any
                    // type configured this way, the combined stream of all types ends with this
                    // IllegalArgumentException.
                    AccessoryRangeTimeResolver.IotValue ->
                        Single.error(IllegalArgumentException("TuyaMaintenanceAccessoryDataSource # " +
                            "(productAssetId=${appliance.assetId}) " +
                            "Iot is not meant to deliver cleaning life time of this accessory type=$accessoryType"))
                }

            // A failed IoT range read is logged and turned into a null time. That accessory's
            // entry then loses only its replacement window, while the other types keep emitting.
            val replacementTimeFlowable: Flowable<AccessoryTimeValue> =
                when (val resolver = robotConfig.maintenance.maxRangeTimeFor(accessoryType)) {
                    AccessoryRangeTimeResolver.NotAvailable ->
                        Flowable.just(
                            AccessoryTimeValue(null)
                        )
                    is AccessoryRangeTimeResolver.LocalValue ->
                        Flowable.just(
                            AccessoryTimeValue(
                                resolver.lifeTime
                            )
                        )
                    AccessoryRangeTimeResolver.IotValue ->
                        iotRemoteDataSource.observeAccessoryReplacementRange(
                            appliance.assetId,
                            accessoryType)
                            .map { AccessoryTimeValue(
                                it
                            ) }
                            .doOnError { Timber.e(it) }
                            .onErrorReturnItem(AccessoryTimeValue(null))
                }

            // Holds the accessory's elapsed usage time, which both windows are measured against.
            // In the total-hours case the value is read once, so that source emits a single item
            // and never updates.
            val replacedAtFlowable: Flowable<AccessoryTimeValue> =
                when (robotConfig.maintenance.elapsedTimeFor(accessoryType)) {
                    AccessoryElapsedTimeResolver.NotAvailable -> Flowable.just(
                        AccessoryTimeValue(null)
                    )
                    AccessoryElapsedTimeResolver.IotValue -> iotRemoteDataSource.observeMaintenance(
                        accessoryType,
                        appliance.assetId
                    )
                        .map { AccessoryTimeValue(
                            it
                        ) }
                        .doOnError { Timber.e(it) }
                        .onErrorReturnItem(AccessoryTimeValue(null))
                    // The hours come from getTotalCleaningHours, which rounds the robot's total
                    // time up, e.g. 12.2 becomes 13.
                    AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours -> {

                        val totalHoursOrNull = getTotalCleaningHours(appliance)
                        if (totalHoursOrNull != null) {
                            Flowable.just(
                                AccessoryTimeValue(
                                    totalHoursOrNull.toInt()
                                )
                            )
                        } else {
                            Timber.e("TuyaMaintenanceAccessoryDataSource # " +
                                "(productAssetId=${appliance.assetId}) " +
                                "the $accessoryType accessory elapsed time value could not be retrieved " +
                                "because totalCleaningTimeInHours is null!")
                            Flowable.just(AccessoryTimeValue(null))
                        }
                    }
                }

            // combineLatest emits nothing until all three sources have produced a value. After
            // that it recomputes the entry each time an IoT source emits again; the Single
            // contributes exactly one value.
            Flowables.combineLatest(
                cleaningTimeSingle.toFlowable(),
                replacementTimeFlowable,
                replacedAtFlowable
            ) { cleaningRange, replacementRange, replacedAt ->

                val replacedAtTime = replacedAt.time
                // Without an elapsed time neither window can be placed. In that case the entry
                // carries both windows as null, and the inputs are logged below.
                if (replacedAtTime != null) {
                    val maxCleaningRangeTime = cleaningRange.time
                    val previousCleaningTime = replacementRange.time

                    // The cleaning window is built only when a cleaning range exists. Its start is
                    // the elapsed time minus the laps returned by getOrUpdateCleaningTime, e.g.
                    // elapsed 120 with laps 100 gives a start of 20.
                    val lastCleaningTime = maxCleaningRangeTime?.let {
                        val cleaningLaps = getOrUpdateCleaningTime(appliance.assetId, accessoryType,
                            maxCleaningRangeTime, replacedAtTime)
                        MaintenanceAccessoryHistory.AccessoryActionTimeData(replacedAtTime - cleaningLaps, maxCleaningRangeTime)
                    }

                    // The outer let runs even when there is no replacement range. In that case the
                    // ?.let yields null and the entry is built with a null replacement window.
                    previousCleaningTime?.let {
                        val replacementLaps = getOrUpdateReplacingTime(appliance.assetId, accessoryType,
                            previousCleaningTime, replacedAtTime)
                        // While elapsed time (for an accessory counted from the robot's total
                        // hours, the time since replacement) is at or above the replacement range, the start is
                        // clamped to the range itself, so a lifetime already used up shows as the
                        // full range rather than a negative offset; below it, the start is the
                        // elapsed time minus the stored replacement laps.
                        val usedTime = if (robotConfig.maintenance.elapsedTimeFor(accessoryType) ==
                            AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours) replacedAtTime - replacementLaps else replacedAtTime
                        // Worked example for the total-hours case with range 100 and elapsed 120:
                        // laps 30 give a used time of 90, which is below 100, so the start is 120
                        // - 30 = 90; laps 10 give 110, so the start is clamped to 100. For IoT
                        // elapsed time the comparison uses the elapsed time alone, so elapsed 120
                        // against range 100 clamps to 100 whatever the laps.
                        MaintenanceAccessoryHistory.AccessoryActionTimeData(if (usedTime >= previousCleaningTime) { previousCleaningTime } else {
                            replacedAtTime - replacementLaps }, previousCleaningTime)
                    }.let {
                        MaintenanceAccessoryHistory(
                            accessoryType,
                            lastCleaningTime,
                            it
                        )
                    }
                } else {
                    Timber.e("Tuya # Failed to get the elapsed time for the " +
                        "appliance (productAssetId=${appliance.assetId}), " +
                        "accessory type=$accessoryType, " +
                        "cleaningRange=${cleaningRange.time} " +
                        "and replacementRange=${replacementRange.time}")

                    // The entry is still emitted so that the list keeps one item per accessory
                    // type.
                    MaintenanceAccessoryHistory(accessoryType, null, null)
                }
            }
        }

        /**
         * The Iterable form of combineLatest hands the lambda an Array<Any>, hence the cast. It
         * waits until every accessory stream has emitted once. With no available maintenance types
         * it completes without emitting.
         */
        return Flowable.combineLatest(accessoriesDiffusers) {
            it.map { it as MaintenanceAccessoryHistory }
        }
    }

    /**
     * Stores the accessory's current elapsed time as its cleaning laps. Replacement laps are left
     * unchanged.
     */
    override fun resetCleaningTime(maintenanceType: Maintenance.MaintenanceType): Completable {
        val applianceOrNull = iotAppliancesManager.getCurrentAppliance()
        val appliance = if (applianceOrNull != null) applianceOrNull else return Completable
            .error(IllegalStateException("TuyaMaintenanceAccessoryDataSource # Failed to retrieve current iot appliance"))

        val robotConfigOrNull = iotAppliancesManager.getRobotConfig()
        val robotConfig = when (robotConfigOrNull) {
            null -> return Completable.error(IllegalStateException("TuyaMaintenanceAccessoryDataSource # " +
                "Failed to retrieve appliance robot configuration"))
            else -> robotConfigOrNull
        }

        // NotAvailable fails with the repository's own exception rather than an
        // IllegalStateException, and that exception carries the type and the asset id.
        return when (robotConfig.maintenance.elapsedTimeFor(maintenanceType)) {
            AccessoryElapsedTimeResolver.NotAvailable -> Completable.error(MaintenanceAccessoryRepository.MaintenanceTimeNotAvailableException(
                maintenanceType, appliance.assetId))
            // The elapsed time the robot reports now is written once as the new cleaning point
            // (the data-point stream itself never completes).
            AccessoryElapsedTimeResolver.IotValue ->
                iotRemoteDataSource.observeMaintenance(
                    maintenanceType,
                    appliance.assetId
                )
                    .doOnError { Timber.e(it) }
                    .firstOrError()
                    .flatMapCompletable { elapsedTime ->
                        if (localAccessoryTimeDataSource.setCleaningLapsTime(appliance.assetId, maintenanceType, elapsedTime)) {
                            // setCleaningLapsTime reports success as a Boolean. A false result
                            // becomes an error, so the caller's Completable fails.
                            Completable.complete()
                        } else {
                            Completable.error(Exception("TuyaMaintenanceAccessoryDataSource # (productAssetId=${appliance.assetId}) " +
                                "Failed to set the last cleaning time of the accessory of type=$maintenanceType"))
                        }
                    }
            // Here the stored value is the robot's total cleaning hours, rounded up and read
            // synchronously rather than from a stream.
            AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours -> {
                val totalHoursOrNull = getTotalCleaningHours(appliance)
                when (totalHoursOrNull) {
                    null -> Completable.error(IllegalStateException("TuyaMaintenanceAccessoryDataSource # " +
                        "(productAssetId=${appliance.assetId}) the $maintenanceType accessory elapsed time " +
                        "value could not be retrieved because totalCleaningTimeInHours is null!"))
                    else -> {
                        when (localAccessoryTimeDataSource.setCleaningLapsTime(appliance.assetId, maintenanceType, totalHoursOrNull.toInt())) {
                            true -> Completable.complete()
                            else -> Completable.error(Exception("TuyaMaintenanceAccessoryDataSource # (productAssetId=${appliance.assetId}) " +
                                "Failed to set the last cleaning time of the accessory of type=$maintenanceType"))
                        }
                    }
                }
            }
        }
    }

    /**
     * Restarts the replacement count. For IoT-tracked accessories a capability command resets the
     * robot's own counter; for total-hours accessories the current total is stored as replacement
     * laps.
     */
    override fun resetReplacingTime(maintenanceType: Maintenance.MaintenanceType): Completable {
        val applianceOrNull = iotAppliancesManager.getCurrentAppliance()
        val appliance = if (applianceOrNull != null) applianceOrNull else return Completable
            .error(IllegalStateException("TuyaMaintenanceAccessoryDataSource # Failed to retrieve current iot appliance"))

        val robotConfigOrNull = iotAppliancesManager.getRobotConfig()
        val robotConfig = when (robotConfigOrNull) {
            null -> return Completable.error(IllegalStateException("TuyaMaintenanceAccessoryDataSource # " +
                "Failed to retrieve appliance robot configuration"))
            else -> robotConfigOrNull
        }

        return when (robotConfig.maintenance.elapsedTimeFor(maintenanceType)) {
            AccessoryElapsedTimeResolver.NotAvailable -> Completable.error(MaintenanceAccessoryRepository.MaintenanceTimeNotAvailableException(
                maintenanceType, appliance.assetId))
            // Only five types map to a reset capability; the other listed types fail with an
            // IllegalArgumentException. The when has no else branch, so a new MaintenanceType has
            // to be added here for the code to compile.
            AccessoryElapsedTimeResolver.IotValue ->
                when (maintenanceType) {
                    Maintenance.MaintenanceType.BRUSH ->
                        commandsSender.setCapability(DralaLorCapability.ResetRollBrush.On)
                    Maintenance.MaintenanceType.SIDE_BRUSH ->
                        commandsSender.setCapability(DralaLorCapability.ResetEdgeBrush.On)
                    Maintenance.MaintenanceType.FILTERS ->
                        commandsSender.setCapability(DralaLorCapability.ResetFilter.On)
                    Maintenance.MaintenanceType.MOP ->
                        commandsSender.setCapability(DralaLorCapability.ResetMopLife.On)
                    // ResetDustBagLife is passed as the capability itself, not as an On value like
                    // the others.
                    Maintenance.MaintenanceType.DUST_BAG ->
                        commandsSender.setCapability(DralaLorCapability.ResetDustBagLife)
                    Maintenance.MaintenanceType.WHEELS,
                    Maintenance.MaintenanceType.SENSORS,
                    Maintenance.MaintenanceType.DUST_BOX,
                    Maintenance.MaintenanceType.MOP_WASHING_TRAY,
                    Maintenance.MaintenanceType.CLEAN_WATER_TANK,
                    Maintenance.MaintenanceType.WASTE_WATER_TANK,
                    Maintenance.MaintenanceType.CYCLONIC_SYSTEM ->
                        Completable.error(IllegalArgumentException("TuyaMaintenanceAccessoryDataSource # " +
                            "Accessory Life of such type=$maintenanceType could not be reseted"))
                }
                    .doOnComplete {
                        // The robot counter was reset, so the locally stored laps start again
                        localAccessoryTimeDataSource.setCleaningLapsTime(appliance.assetId, maintenanceType, 0)
                        // doOnComplete runs only after the command Completable completes. A failed
                        // command or an unsupported type therefore leaves both stored laps
                        // unchanged.
                        localAccessoryTimeDataSource.setReplacingLapsTime(appliance.assetId, maintenanceType, 0)
                    }
            // Only the replacement laps are stored here and the cleaning laps keep their value,
            // unlike the IoT branch, which zeroes both.
            AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours -> {
                val totalHoursOrNull = getTotalCleaningHours(appliance)
                when (totalHoursOrNull) {
                    null -> Completable.error(IllegalStateException("TuyaMaintenanceAccessoryDataSource # " +
                        "(productAssetId=${appliance.assetId}) the $maintenanceType accessory elapsed time " +
                        "value could not be retrieved because totalCleaningTimeInHours is null!"))
                    else -> {
                        // For example, a total time of 57.3 hours is stored as 58.
                        when (localAccessoryTimeDataSource.setReplacingLapsTime(appliance.assetId, maintenanceType, totalHoursOrNull.toInt())) {
                            true -> Completable.complete()
                            else -> Completable.error(Exception("TuyaMaintenanceAccessoryDataSource # " +
                                "(productAssetId=${appliance.assetId}) Failed to set the last replacement time of the " +
                                "accessory of type=$maintenanceType "))
                        }
                    }
                }
            }
        }
    }

    // Total robot cleaning time, rounded up to whole hours
    fun getTotalCleaningHours(appliance: AspiIotAppliance): Int? =
        iotRemoteDataSource.getRobotStatistics(appliance)?.let { ceil(it.totalTime).toInt() }
}
