/*
 * Implements the use case by delegating to the injected Tuya commands sender's
 * getDeviceInfoSuspend, suspending until it returns; no result reaches the caller.
 */
package com.zensavo.dralalor.home.station.usecase.emptydustbox

import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender

class SendStartEmptyDustBoxStationCommandUseCaseImpl(
    private val tuyaCommandsSender: TuyaCommandsSender
) : SendStartEmptyDustBoxStationCommandUseCase {
    override suspend fun startEmptyDustBoxStationCommand() {
        tuyaCommandsSender.getDeviceInfoSuspend()
    }
}
