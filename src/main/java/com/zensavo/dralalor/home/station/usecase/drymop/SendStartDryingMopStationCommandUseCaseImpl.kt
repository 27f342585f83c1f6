package com.zensavo.dralalor.home.station.usecase.drymop

import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender

class SendStartDryingMopStationCommandUseCaseImpl(
    private val tuyaCommandsSender: TuyaCommandsSender,
) : SendStartDryingMopStationCommandUseCase {
    override suspend fun sendStartDryingMopStationCommand() {
        // Only delegates to getMapSuspend on the commands sender.
        tuyaCommandsSender.getMapSuspend()
    }
}
