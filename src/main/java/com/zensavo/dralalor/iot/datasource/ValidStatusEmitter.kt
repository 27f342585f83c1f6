package com.zensavo.dralalor.iot.datasource

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Emits the valid status with its current gyro map id, taken from the status itself
 * or, when missing, from the first map of the cleaning history
 */
internal suspend fun FlowCollector<LocalRobotStatusValidity.Valid>.emitValidStatus(
		validStatus: LocalRobotStatusValidity.Valid,
		iotRemoteSebDataSource: AspiIotRemoteSebDataSourceImpl,
		iotAppliance: AspiIotAppliance,
) {
	val status = validStatus.localRobotStatus

	// Null and empty ids both fall back to the history. The first history entry that has a map id
	// wins, and its id is turned into a string. If there is no history or no such entry, the
	// result stays null.
	val currentGyroMapId = status.currentGyroMapId.takeUnless { it.isNullOrEmpty() }
			?: iotRemoteSebDataSource.historyDataSourceSebImpl
					.getCleaningHistory(iotAppliance).first()
					?.map(LocalCleaningHistoryDetail::mapData)
					?.filterIsInstance<LocalCleaningHistoryDetail.MapData.WithMapId>()
					?.map(LocalCleaningHistoryDetail.MapData.WithMapId::mapId)
					?.firstOrNull()?.toString()

	// Only currentGyroMapId is replaced; the rest of the status and its validity wrapper are kept
	// as they were.
	emit(validStatus.copy(
			localRobotStatus = status.copy(
					currentGyroMapId = currentGyroMapId,
			),
	))
}
