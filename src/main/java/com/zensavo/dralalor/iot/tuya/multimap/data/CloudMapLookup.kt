/*
 * Turns a cloud map id into a Completable that sends that id and the map name to the appliance
 * through the repository's permanent map remote data source. Being a Kotlin function, it can be
 * passed straight into an Rx chain.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.modcore.extension.rx.retryWithDelayCompletable
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class CloudMapLookup(
    private val repository: TuyaMapsRepositoryImpl,
    private val appliance: AspiIotAppliance,
    private val mapName: String,
    private val mode: Int
) : Function1<Int, Completable> {
    // Mode 0 wraps the request in a delayed retry, any other mode sends it once
    override fun invoke(cloudMapId: Int): Completable = when (mode) {
        0 -> repository.mapPermanentRemoteDataSource
            .sendCommand(appliance, cloudMapId, mapName)
            .retryWithDelayCompletable(2, 500, TimeUnit.MILLISECONDS)
        else -> repository.mapPermanentRemoteDataSource
            .sendCommand(appliance, cloudMapId, mapName)
    }
}
