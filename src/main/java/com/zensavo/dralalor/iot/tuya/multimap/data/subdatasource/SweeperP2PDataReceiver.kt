/*
 * Forwards each P2P data frame to an Rx emitter as TuyaSweeperData, tagged with the
 * TuyaSweeperDataType whose typeId matches.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaSweeperData
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaSweeperData.TuyaSweeperDataType
import com.zensavo.modcore.extension.rx.nextObservableIfActive
import com.calverex.smart.sweepe.p2p.bean.SweeperP2PBean
import com.calverex.smart.sweepe.p2p.callback.SweeperP2PDataCallback
import io.reactivex.ObservableEmitter
import timber.log.Timber

class SweeperP2PDataReceiver constructor(
    val emitter: ObservableEmitter<Any>,
) : SweeperP2PDataCallback {

    /**
     * Receive failures are only logged and leave the stream open, unlike the connect and start
     * callbacks, which end it.
     */
    override fun onFailure(code: Int) {
        Timber.e("Tuya # TuyaSweeperDataPoint # P2P # Fail to receive P2P data, code=($code)")
    }

    override fun receiveData(typeId: Int, bean: SweeperP2PBean?) {
        // Frames with a null bean are dropped. An unmatched typeId becomes Unknown, and a null
        // data payload becomes an empty string.
        if (bean != null) {
            val type = TuyaSweeperDataType
                .values()
                .find { it.typeId == typeId }
                ?: TuyaSweeperDataType.Unknown

            val tuyaSweeperData = TuyaSweeperData(type, bean.data.orEmpty())
            emitter.nextObservableIfActive(tuyaSweeperData)
        }
    }
}
