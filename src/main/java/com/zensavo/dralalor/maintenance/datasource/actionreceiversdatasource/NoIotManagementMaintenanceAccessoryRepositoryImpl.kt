package com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource

import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.communication.repository.history.usecase.GetCleaningStatisticsUseCase
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.maintenance.data.AccessoryRangeTimeResolver
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.coroutines.rx.createSingle
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Repository that computes accessory times locally from cleaning statistics, with no times
 * reported by the appliance itself.
 */
class NoIotManagementMaintenanceAccessoryRepositoryImpl(
        private val iotAppliancesManager: IotAppliancesManager,
        private val getCleaningStatistics: GetCleaningStatisticsUseCase,
        private val localAccessoryDaTimeDataSource: MaintenanceAccessoryTimeLocalDataSource,
        private val dispatcherProvider: DispatcherProvider
) : AbsMaintenanceAccessoryRepository(localAccessoryDaTimeDataSource) {

    /**
     * Fails immediately, without subscribing to statistics, when there is no current appliance or
     * robot configuration.
     */
    override fun observeAccessoryTimes(): Flowable<MaintenanceAccessoryTimeInfo> {

        val currentIotAppliance = iotAppliancesManager.getCurrentAppliance()
                ?: return Flowable.error(Throwable("NoIotMaintenanceAccessoryRepository # Failed to retrieve current iot appliance"))

        val currentIotApplianceRobotConfiguration = iotAppliancesManager.getRobotConfig()
                ?: return Flowable.error(Throwable("NoIotMaintenanceAccessoryRepository # Failed to retrieve appliance robot configuration"))

        val currentRobotTotalCleaningStatistics = getRobotTotalCleaningTime(currentIotAppliance)
        // Every getOrUpdate call can write to storage, so each emission may re-snap the stored
        // references. The ten arguments are positional and must match the
        // MaintenanceAccessoryTimeInfo constructor order.
        return currentRobotTotalCleaningStatistics.map { currentRobotTotalCleaningTimeMinutes ->
            MaintenanceAccessoryTimeInfo(
                    getOrUpdateCleaningTime(
                            currentIotAppliance.assetId,
                            MaintenanceType.BRUSH,
                            currentIotApplianceRobotConfiguration.maintenance.rangeTimeFor(MaintenanceType.BRUSH).stepMinutes(),
                            currentRobotTotalCleaningTimeMinutes
                    ),
                    getOrUpdateReplacingTime(
                            currentIotAppliance.assetId,
                            MaintenanceType.BRUSH,
                            currentIotApplianceRobotConfiguration.maintenance.maxRangeTimeFor(MaintenanceType.BRUSH).stepMinutes(),
                            currentRobotTotalCleaningTimeMinutes
                    ),
                    getOrUpdateCleaningTime(
                            currentIotAppliance.assetId,
                            MaintenanceType.SIDE_BRUSH,
                            currentIotApplianceRobotConfiguration.maintenance.rangeTimeFor(MaintenanceType.SIDE_BRUSH).stepMinutes(),
                            currentRobotTotalCleaningTimeMinutes
                    ),
                    getOrUpdateReplacingTime(
                            currentIotAppliance.assetId,
                            MaintenanceType.SIDE_BRUSH,
                            currentIotApplianceRobotConfiguration.maintenance.maxRangeTimeFor(MaintenanceType.SIDE_BRUSH).stepMinutes(),
                            currentRobotTotalCleaningTimeMinutes
                    ),
                    getOrUpdateReplacingTime(
                            currentIotAppliance.assetId,
                            MaintenanceType.FILTERS,
                            currentIotApplianceRobotConfiguration.maintenance.maxRangeTimeFor(MaintenanceType.FILTERS).stepMinutes(),
                            currentRobotTotalCleaningTimeMinutes
                    ),
                    getOrUpdateCleaningTime(
                            currentIotAppliance.assetId,
                            MaintenanceType.CYCLONIC_SYSTEM,
                            currentIotApplianceRobotConfiguration.maintenance.rangeTimeFor(MaintenanceType.CYCLONIC_SYSTEM).stepMinutes(),
                            currentRobotTotalCleaningTimeMinutes
                    ),
                    getOrUpdateReplacingTime(
                            currentIotAppliance.assetId,
                            MaintenanceType.CYCLONIC_SYSTEM,
                            currentIotApplianceRobotConfiguration.maintenance.maxRangeTimeFor(MaintenanceType.CYCLONIC_SYSTEM).stepMinutes(),
                            currentRobotTotalCleaningTimeMinutes
                    ),
                    getOrUpdateCleaningTime(
                            currentIotAppliance.assetId,
                            MaintenanceType.SENSORS,
                            currentIotApplianceRobotConfiguration.maintenance.rangeTimeFor(MaintenanceType.SENSORS).stepMinutes(),
                            currentRobotTotalCleaningTimeMinutes
                    ),
                    getOrUpdateCleaningTime(
                            currentIotAppliance.assetId,
                            MaintenanceType.WHEELS,
                            currentIotApplianceRobotConfiguration.maintenance.rangeTimeFor(MaintenanceType.WHEELS).stepMinutes(),
                            currentRobotTotalCleaningTimeMinutes
                    ),
                    getOrUpdateReplacingTime(
                            currentIotAppliance.assetId,
                            MaintenanceType.MOP,
                            currentIotApplianceRobotConfiguration.maintenance.maxRangeTimeFor(MaintenanceType.MOP).stepMinutes(),
                            currentRobotTotalCleaningTimeMinutes
                    )

            )
        }.toFlowable()
    }

    /**
     * A reset stores the current total minutes unsnapped, so the next observation compares against
     * the exact current total. A storage failure surfaces as MaintenanceTimeNotAvailableException.
     */
    override fun resetCleaningTime(maintenanceType: MaintenanceType): Completable {
        val currentIotAppliance = iotAppliancesManager.getCurrentAppliance() ?: return Completable.error(Throwable("NoIotMaintenanceAccessoryRepository # Failed to retrieve current iot appliance"))
        return getRobotTotalCleaningTime(currentIotAppliance).flatMapCompletable {
            localAccessoryDaTimeDataSource.run {

                setCleaningLapsTime(
                        currentIotAppliance.assetId,
                        maintenanceType,
                        it)

            }.toAcceptMaintenanceTimeCompletable(currentIotAppliance, maintenanceType)
        }
    }

    /**
     * Same as resetCleaningTime but writes the replacing reference time.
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

    /**
     * Maps the Boolean result of a storage write to completion on true, or to an error naming the
     * accessory and appliance on false.
     */
    private fun Boolean.toAcceptMaintenanceTimeCompletable(currentIotAppliance: AspiIotAppliance, maintenanceType: MaintenanceType): Completable {
        return if (this) Completable.complete()
        else Completable.error(
                MaintenanceAccessoryRepository.MaintenanceTimeNotAvailableException(
                        maintenanceType,
                        currentIotAppliance.assetId))
    }

    /**
     * Statistics are loaded on the IO dispatcher. The conversion truncates toward zero, so 2.51
     * hours gives 150 minutes.
     */
    fun getRobotTotalCleaningTime(currentIotAppliance: AspiIotAppliance) =
            createSingle(dispatcherProvider.ioDispatcher) {
                getCleaningStatistics.getCleaningStatistics(currentIotAppliance) as LocalRobotStatistics
            }.map(LocalRobotStatistics::totalTime)
                    // hours to whole minutes
                    .map { totalCleaningTimeInHours -> (totalCleaningTimeInHours * 60).toInt() }

    /**
     * An accessory's range in the robot's configuration is in hours (the range for its cleaning,
     * the long range for its replacement); with no local range the step is one minute, so the
     * reference is the observed total itself.
     */
    private fun AccessoryRangeTimeResolver.stepMinutes() =
            (this as? AccessoryRangeTimeResolver.LocalValue)?.lifeTime?.times(60)?.takeIf { it > 0 } ?: 1

}
