/*
 * Bridges a P2P connection result into an Rx emitter. On success the connected IThingSweeperP2P is
 * emitted as an item, which TuyaSweeperSubDataSource.observe switches on to start the data
 * download. On failure the stream ends with TuyaSweeperP2PConnectionFailedException carrying the
 * code.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.modcore.extension.rx.errorObservableIfActive
import com.zensavo.modcore.extension.rx.nextObservableIfActive
import com.calverex.smart.optimus.sweeper.api.IThingSweeperP2P
import com.calverex.smart.sweepe.p2p.callback.SweeperP2PCallback
import io.reactivex.ObservableEmitter
import timber.log.Timber

class SweeperP2PConnectCallback constructor(
    val emitter: ObservableEmitter<Any>,
    val sweeperP2P: IThingSweeperP2P,
) : SweeperP2PCallback {

    override fun onFailure(code: Int) {
        Timber.e("Tuya # TuyaSweeperDataPoint # P2P # Disconnected from P2P, code=($code)")
        emitter.errorObservableIfActive(
            TuyaSweeperP2PConnectionFailedException("Tuya Fail to connect by P2P, code: $code")
        )
    }

    override fun onSuccess() {
        Timber.d("Tuya # TuyaSweeperDataPoint # P2P # Connected to P2P")
        emitter.nextObservableIfActive(sweeperP2P)
    }
}
