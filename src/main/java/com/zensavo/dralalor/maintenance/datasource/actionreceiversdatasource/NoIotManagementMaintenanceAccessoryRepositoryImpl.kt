/*
 * Serves accessory maintenance times computed in the app from the robot's total cleaning time. The
 * total is fetched through the statistics use case on the IO dispatcher and turned into whole
 * minutes. observeAccessoryTimes then subtracts the base class's stored references from it, while
 * the reset methods store the current total as the new reference. The same local data source
 * instance is given to the base class and kept here, so resets and reads work on the same keys,
 * and each public method looks up the appliance that is current when it is called.
 */
package com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource

import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.communication.repository.history.usecase.GetCleaningStatisticsUseCase
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.maintenance.data.AccessoryRangeTimeResolver
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryHistory
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.coroutines.rx.createSingle
import io.reactivex.Completable
import io.reactivex.Flowable

class NoIotManagementMaintenanceAccessoryRepositoryImpl(
        private val iotAppliancesManager: IotAppliancesManager,
        private val getCleaningStatistics: GetCleaningStatisticsUseCase,
        private val localAccessoryDaTimeDataSource: MaintenanceAccessoryTimeLocalDataSource,
        private val dispatcherProvider: DispatcherProvider
) : AbsMaintenanceAccessoryRepository(localAccessoryDaTimeDataSource) {

    /**
     * Fails immediately, without subscribing to statistics, when there is no current appliance or
     * robot configuration. Each available accessory's history, in hours, as the maintenance screens
     * read it: the time since its reference (the total at its last cleaning or replacement) against
     * its range in the robot's configuration (the range for its cleaning, the long range for its
     * replacement); an accessory without a local range has no data for that action.
     */
    override fun observeAccessoryTimes(): Flowable<List<MaintenanceAccessoryHistory>> {

        val currentIotAppliance = iotAppliancesManager.getCurrentAppliance()
                ?: return Flowable.error(Throwable("NoIotMaintenanceAccessoryRepository # Failed to retrieve current iot appliance"))

        val currentIotApplianceRobotConfiguration = iotAppliancesManager.getRobotConfig()
                ?: return Flowable.error(Throwable("NoIotMaintenanceAccessoryRepository # Failed to retrieve appliance robot configuration"))

        // Worked example for a range of 10 hours, which gives a 600-minute step: at a total of
        // 1234 minutes with no reference, 1200 is stored and the elapsed time is (1234 - 1200) /
        // 60 = 0 hours by integer division. At 1900 minutes it is (1900 - 1200) / 60 = 11 hours
        // against a range of 10. A range of zero or below counts as none, which also keeps the
        // step passed to the base class above zero.
        val maintenance = currentIotApplianceRobotConfiguration.maintenance
        // The Single is only built here, and statistics are read on subscription. toFlowable emits
        // one list and then completes, so later changes need a new subscription.
        val currentRobotTotalCleaningStatistics = getRobotTotalCleaningTime(currentIotAppliance)
        // Every getOrUpdate call can write to storage, so each emission may re-snap the stored
        // references.
        return currentRobotTotalCleaningStatistics.map { currentRobotTotalCleaningTimeMinutes ->
            currentIotApplianceRobotConfiguration.availableMaintenanceTypes.map { type ->
                MaintenanceAccessoryHistory(
                        type,
                        maintenance.rangeTimeFor(type).hours()?.let { hours ->
                            MaintenanceAccessoryHistory.AccessoryActionTimeData((currentRobotTotalCleaningTimeMinutes -
                                    getOrUpdateCleaningTime(currentIotAppliance.assetId, type, hours * 60, currentRobotTotalCleaningTimeMinutes)) / 60, hours)
                        },
                        maintenance.maxRangeTimeFor(type).hours()?.let { hours ->
                            MaintenanceAccessoryHistory.AccessoryActionTimeData((currentRobotTotalCleaningTimeMinutes -
                                    getOrUpdateReplacingTime(currentIotAppliance.assetId, type, hours * 60, currentRobotTotalCleaningTimeMinutes)) / 60, hours)
                        }
                )
            }
        }.toFlowable()
    }

    /**
     * Stores the current total in minutes, unsnapped, as the cleaning reference, so the next
     * observeAccessoryTimes counts elapsed time for that accessory from this moment. It does not
     * check the robot configuration or whether the type has a range.
     */
    override fun resetCleaningTime(maintenanceType: MaintenanceType): Completable {
        val currentIotAppliance = iotAppliancesManager.getCurrentAppliance() ?: return Completable.error(Throwable("NoIotMaintenanceAccessoryRepository # Failed to retrieve current iot appliance"))
        return getRobotTotalCleaningTime(currentIotAppliance).flatMapCompletable {
            // run calls the setter on the data source, and its Boolean becomes the Completable: it
            // completes when the value is stored and fails with
            // MaintenanceTimeNotAvailableException otherwise.
            localAccessoryDaTimeDataSource.run {

                setCleaningLapsTime(
                        currentIotAppliance.assetId,
                        maintenanceType,
                        it)

            }.toAcceptMaintenanceTimeCompletable(currentIotAppliance, maintenanceType)
        }
    }

    /**
     * Works like resetCleaningTime, but for the replacing reference.
     */
    override fun resetReplacingTime(maintenanceType: MaintenanceType): Completable {
        val currentIotAppliance = iotAppliancesManager.getCurrentAppliance() ?: return Completable.error(Throwable("NoIotMaintenanceAccessoryRepository # Failed to retrieve current iot appliance"))
        return getRobotTotalCleaningTime(currentIotAppliance).flatMapCompletable {
            localAccessoryDaTimeDataSource.run {

                setReplacingLapsTime(
                        currentIotAppliance.assetId,
                        maintenanceType,
                        it)

            }.toAcceptMaintenanceTimeCompletable(currentIotAppliance, maintenanceType)
        }
    }

    private fun Boolean.toAcceptMaintenanceTimeCompletable(currentIotAppliance: AspiIotAppliance, maintenanceType: MaintenanceType): Completable {
        return if (this) Completable.complete()
        else Completable.error(
                MaintenanceAccessoryRepository.MaintenanceTimeNotAvailableException(
                        maintenanceType,
                        currentIotAppliance.assetId))
    }

    /**
     * The cast requires the use case to return a LocalRobotStatistics for this appliance. If
     * totalTime is fractional, toInt drops the leftover fraction of a minute, so 1.51 hours
     * becomes 90.6 and then 90.
     */
    fun getRobotTotalCleaningTime(currentIotAppliance: AspiIotAppliance) =
            createSingle(dispatcherProvider.ioDispatcher) {
                getCleaningStatistics.getCleaningStatistics(currentIotAppliance) as LocalRobotStatistics
            }.map(LocalRobotStatistics::totalTime)
                    // hours to whole minutes
                    .map { totalCleaningTimeInHours -> (totalCleaningTimeInHours * 60).toInt() }

    /** An accessory's local range in the robot's configuration, in hours; none without one. */
    private fun AccessoryRangeTimeResolver.hours() =
            (this as? AccessoryRangeTimeResolver.LocalValue)?.lifeTime?.takeIf { it > 0 }

}
