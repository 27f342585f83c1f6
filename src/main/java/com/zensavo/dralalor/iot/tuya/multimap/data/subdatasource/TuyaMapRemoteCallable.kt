package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.modcore.model.iot.IotAppliance
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import app.lambdas.ActionDispatcher

/**
 * Builds the remote call of a [TuyaMapRemoteSubDataSource], the call being selected by [mode]:
 * the IoT appliance id of a [TuyaCloudMapsSubDataSource] or the P2P action of a [TuyaSweeperSubDataSource].
 */
class TuyaMapRemoteCallable(
    val source: TuyaMapRemoteSubDataSource<*>,
    val mode: Int,
) : Callable<Any> {

    override fun call(): Any =
        when (mode) {
            0 -> {
                // A missing appliance or a null id fails the Single instead of emitting a null id.
                val appliance: IotAppliance? = (source as TuyaCloudMapsSubDataSource).iotAppliancesManager.getCurrentAppliance()
                val applianceId = appliance?.assetId
                if (applianceId != null) {
                    Single.just(applianceId)
                } else {
                    Single.error<String>(Exception("No IoT Appliance found."))
                }
            }

            else -> {
                val sweeperSource = source as TuyaSweeperSubDataSource
                // With no P2P API the call completes at once, without the delay.
                sweeperSource.sweeperP2P?.let { p2pApi ->
                    CompletableFromAction(ActionDispatcher(20, sweeperSource, p2pApi))
                        .subscribeOn(Schedulers.io())
                        .delay(2L, TimeUnit.SECONDS)
                        .doOnError(RxConsumerAdapter(13, SubDataSourceCallbacks(28)))
                        // Errors of the P2P call are ignored
                        .onErrorComplete()
                } ?: Completable.complete()
            }
        }
}
