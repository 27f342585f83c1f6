/*
 * Bridges the SDK's byte-data callback for one cloud map to an RxJava Single of raw bytes, logging
 * both outcomes.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import com.calverex.smart.android.sweeper.IThingByteDataListener
import io.reactivex.SingleEmitter
import timber.log.Timber

/**
 * mapId is used only in the log messages and is never checked against the data received.
 */
class SweeperByteDataListener(
    private val mapId: Int,
    private val emitter: SingleEmitter<ByteArray>
) : IThingByteDataListener {

    override fun onSweeperByteData(sweeperByteData: ByteArray) {
        Timber.d("Tuya # TuyaCloudMapsDataPoint # Get Map Cloud Copy # " +
            "mapId=($mapId) result=(data=$sweeperByteData)")
        emitter.successSingleIfActive(sweeperByteData)
    }

    /**
     * The numeric code and the message become the Throwable's text, so downstream code sees only a
     * string.
     */
    override fun onFailure(code: Int, message: String?) {
        val error = "Tuya # TuyaCloudMapsDataPoint # Fail To Get Map Cloud Copy" +
            " for cloudMapId $mapId:" +
            " code=($code)" +
            " message=($message)"
        Timber.e(error)
        emitter.errorSingleIfActive(Throwable(error))
    }
}
