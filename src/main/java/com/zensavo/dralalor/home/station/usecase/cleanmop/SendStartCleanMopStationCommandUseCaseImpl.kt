/*
 * Starting the mop cleaning only suspends on the commands sender's awaitDeviceStatus and returns
 * once that call completes.
 */
package com.zensavo.dralalor.home.station.usecase.cleanmop

import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender

class SendStartCleanMopStationCommandUseCaseImpl(
    private val tuyaCommandsSender: TuyaCommandsSender,
) : SendStartCleanMopStationCommandUseCase {
    override suspend fun sendStartCleanMopStationCommand() {
        tuyaCommandsSender.awaitDeviceStatus()
    }
}
