package com.zensavo.dralalor.communication.repository.history.datasource

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepository
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/**
 * History and statistics for Tuya robots, taken from the maps repository and the Tuya remote data
 * source respectively.
 */
class HistoryDataSourceTuyaImpl(
    private val tuyaIotRemoteDataSource: AspiIotRemoteTuyaDataSourceImpl,
    private val tuyaMapsRepository: TuyaMapsRepository,
) : HistoryDataSource {

    /*
        Observe the cleaning history by fetching the robot's cloud cleaning records and converting them into a flow
     */
    override fun getCleaningHistory(iotAppliance: AspiIotAppliance): Flow<List<LocalCleaningHistoryDetail>> {
        // The single result of fetchMapData becomes a one-shot flow: it emits once and completes,
        // and an error from the fetch reaches the collector.
        return (tuyaMapsRepository.fetchMapData(iotAppliance) as Single<List<LocalCleaningHistoryDetail>>).toObservable().asFlow()
    }

    /*
        Overrides the method to get cleaning statistics.
        Throws an exception if statistics cannot be retrieved.
     */
    override suspend fun getCleaningStatistics(appliance: AspiIotAppliance): LocalRobotStatistics {
        // A null from the remote source is turned into an IllegalStateException, so callers never
        // receive a null statistics object.
        return tuyaIotRemoteDataSource.getRobotStatistics(appliance)
            ?: throw IllegalStateException("Failed to retrieve cleaning statistics for Tuya appliance ${appliance.assetId}")
    }
}
