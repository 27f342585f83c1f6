package com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource

import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.communication.repository.history.usecase.GetCleaningStatisticsUseCase
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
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
internal class NoIotManagementMaintenanceAccessoryRepositoryImpl(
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

        val currentIotAppliance = iotAppliancesManager.getCurrentIotAppliance()
                ?: return Flowable.error(Throwable("NoIotMaintenanceAccessoryRepository # Failed to retrieve current iot appliance"))

        val currentIotApplianceRobotConfiguration = iotAppliancesManager.getCurrentIotApplianceRobotConfiguration()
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
                            currentIotApplianceRobotConfiguration.DEFAULT_BRUSH_CLEANING_STEP_MINUTES,
                            currentRobotTotalCleaningTimeMinutes
                    ),
                    getOrUpdateReplacingTime(
                            currentIotAppliance.assetId,
                            MaintenanceType.BRUSH,
                            currentIotApplianceRobotConfiguration.DEFAULT_BRUSH_REPLACING_STEP_MINUTES,
                            currentRobotTotalCleaningTimeMinutes
                    ),
                    getOrUpdateCleaningTime(
                            currentIotAppliance.assetId,
                            MaintenanceType.SIDE_BRUSH,
                            currentIotApplianceRobotConfiguration.DEFAULT_SIDE_BRUSH_CLEANING_STEP_MINUTES,
                            currentRobotTotalCleaningTimeMinutes
                    ),
                    getOrUpdateReplacingTime(
                            currentIotAppliance.assetId,
                            MaintenanceType.SIDE_BRUSH,
                            currentIotApplianceRobotConfiguration.DEFAULT_SIDE_BRUSH_REPLACING_STEP_MINUTES,
                            currentRobotTotalCleaningTimeMinutes
                    ),
                    getOrUpdateReplacingTime(
                            currentIotAppliance.assetId,
                            MaintenanceType.FILTERS,
                            currentIotApplianceRobotConfiguration.DEFAULT_FILTER_REPLACING_STEP_MINUTES,
                            currentRobotTotalCleaningTimeMinutes
                    ),
                    getOrUpdateCleaningTime(
                            currentIotAppliance.assetId,
                            MaintenanceType.CYCLONIC_SYSTEM,
                            currentIotApplianceRobotConfiguration.DEFAULT_CYCLONIC_SYSTEM_CLEANING_STEP_MINUTES,
                            currentRobotTotalCleaningTimeMinutes
                    ),
                    getOrUpdateReplacingTime(
                            currentIotAppliance.assetId,
                            MaintenanceType.CYCLONIC_SYSTEM,
                            currentIotApplianceRobotConfiguration.DEFAULT_CYCLONIC_SYSTEM_REPLACING_STEP_MINUTES,
                            currentRobotTotalCleaningTimeMinutes
                    ),
                    getOrUpdateCleaningTime(
                            currentIotAppliance.assetId,
                            MaintenanceType.SENSORS,
                            currentIotApplianceRobotConfiguration.DEFAULT_SENSOR_CLEANING_STEP_MINUTES,
                            currentRobotTotalCleaningTimeMinutes
                    ),
                    getOrUpdateCleaningTime(
                            currentIotAppliance.assetId,
                            MaintenanceType.WHEELS,
                            currentIotApplianceRobotConfiguration.DEFAULT_WHEELS_CLEANING_STEP_MINUTES,
                            currentRobotTotalCleaningTimeMinutes
                    ),
                    getOrUpdateReplacingTime(
                            currentIotAppliance.assetId,
                            MaintenanceType.MOP,
                            currentIotApplianceRobotConfiguration.DEFAULT_MOP_REPLACING_STEP_MINUTES,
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
        val currentIotAppliance = iotAppliancesManager.getCurrentIotAppliance() ?: return Completable.error(Throwable("NoIotMaintenanceAccessoryRepository # Failed to retrieve current iot appliance"))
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
        val currentIotAppliance = iotAppliancesManager.getCurrentIotAppliance() ?: return Completable.error(Throwable("NoIotMaintenanceAccessoryRepository # Failed to retrieve current iot appliance"))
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
                getCleaningStatistics.getCleaningStatistics(currentIotAppliance)
            }.map(LocalRobotStatistics::totalCleaningTimeInHours)
                    // hours to whole minutes
                    .map { totalCleaningTimeInHours -> (totalCleaningTimeInHours * 60).toInt() }

}
