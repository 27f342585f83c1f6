package com.zensavo.dralalor.home.station.usecase.drymop

import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender

class SendStopDryingMopStationCommandUseCaseImpl(
    private val tuyaCommandsSender: TuyaCommandsSender
) : SendStopDryingMopStationCommandUseCase {
    override suspend fun sendStopDryingMopStationCommand() {
        // Only delegates to queryDpsSuspend (the sender's stop of the mop drying).
        tuyaCommandsSender.queryDpsSuspend()
    }
}
