package com.zensavo.dralalor.communication.repository.history.repository

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSource
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceBranerexImpl
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceSebImpl
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceStubImpl
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceTuyaImpl
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotTechnology
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal class HistoryRepositoryImpl(
    private val sebDataSource: HistoryDataSourceSebImpl,
    private val branerexDataSource: HistoryDataSourceBranerexImpl,
    private val tuyaDataSource: HistoryDataSourceTuyaImpl,
    private val stubDataSource: HistoryDataSourceStubImpl,
) : HistoryRepository {

    // section: internal

    private val cleaningHistoryState =
        MutableStateFlow<Map<String, List<LocalCleaningHistoryDetail>>>(emptyMap()) // TODO: How to prevent multiple active maps ?

    /**
     * The forced stub setting overrides the appliance's technology. The inner when has no else
     * branch, so a new RobotTechnology value will not compile until it is given a source here.
     */
    private fun selectDataSource(appliance: AspiIotAppliance): HistoryDataSource {
        val source = when {
            GSApplicationPrefHelper.isStubForced() -> stubDataSource
            else -> when (appliance.robotTechnology) {
                RobotTechnology.SEB -> sebDataSource
                RobotTechnology.BRANEREX -> branerexDataSource
                RobotTechnology.TUYA -> tuyaDataSource
            }
        }
        return source
    }

    // section: public

    /**
     * Exposes the cleaning history of the selected data source.
     * Each new history replaces the cached state, and the cached history of the
     * related [iotAppliance], if any, is emitted first when collection starts.
     *
     * In case we want a homogeneous implementation (e.g calculating something like cleaning history changes)
     * this is the function where we should plug the logic.
     * Keep in mind to pass down ID of the related [iotAppliance] to handle multi-robot usecase.
     */
    override fun observeCleaningHistory(iotAppliance: AspiIotAppliance): Flow<List<LocalCleaningHistoryDetail>> =
        selectDataSource(iotAppliance)
            .getCleaningHistory(iotAppliance)
            .onEach { newCleaningHistory -> cleaningHistoryState.emit(mapOf(iotAppliance.assetId to newCleaningHistory)) }
            .onStart { cleaningHistoryState.value[iotAppliance.assetId]?.let { emit(it) } }

    /**
     * This is the function that send a once off request for cleaning statistics
     *
     * In case we want a homogeneous implementation (e.g calculating something like cleaning history changes)
     * this is the function where we should plug the logic.
     * Keep in mind to pass down ID of the related [appliance] to handle multi-robot usecase.
     *
     */
    override suspend fun getCleaningStatistics(appliance: AspiIotAppliance): LocalRobotStatistics {
        // The source is chosen again on each call, so a change to the stub setting takes effect on
        // the next request.
        return selectDataSource(appliance).getCleaningStatistics(appliance)
    }

    /**
     * Each emission in observeCleaningHistory replaces the whole map with a single entry, so at
     * most one appliance's history is cached. firstOrNull therefore reads the most recently
     * observed appliance, and the lookup matches the id against summary.
     */
    override fun getHistoryDetail(historyDetailId: String) =
        cleaningHistoryState.value.values.firstOrNull()?.find {
            it.summary() == historyDetailId
        }
}
