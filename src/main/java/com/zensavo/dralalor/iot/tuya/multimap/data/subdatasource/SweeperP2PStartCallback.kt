/*
 * Reports whether enabling P2P data observation worked. A failure code ends the download stream
 * with TuyaSweeperP2PObserveDataFailedException, while success is only logged because frames
 * arrive through SweeperP2PDataReceiver.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.modcore.extension.rx.errorObservableIfActive
import com.calverex.smart.sweepe.p2p.callback.SweeperP2PCallback
import io.reactivex.ObservableEmitter
import timber.log.Timber

class SweeperP2PStartCallback constructor(
    val emitter: ObservableEmitter<Any>,
) : SweeperP2PCallback {

    override fun onFailure(code: Int) {
        Timber.e("Tuya # TuyaSweeperDataPoint # P2P # Fail to startObserverSweeperDataByP2P, code=($code)")
        emitter.errorObservableIfActive(
            TuyaSweeperP2PObserveDataFailedException("Tuya P2P Downloading failed to be enabled, code: $code")
        )
    }

    override fun onSuccess() {
        Timber.d("Tuya # TuyaSweeperDataPoint # P2P # startObserverSweeperDataByP2P OK")
    }
}
