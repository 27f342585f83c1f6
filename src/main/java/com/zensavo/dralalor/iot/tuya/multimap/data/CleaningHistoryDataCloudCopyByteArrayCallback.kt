/*
 * Adapts the SDK byte-data listener to a Single of raw sweeper bytes. A failure becomes an
 * Exception that carries the numeric code and message. On success the byte array passes through
 * unchanged, after the file name and cleaning data this listener was built with are logged.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.modcore.extension.rx.errorIfActive
import com.zensavo.modcore.extension.rx.successIfActive
import com.calverex.smart.android.sweeper.IThingByteDataListener

import io.reactivex.SingleEmitter

import timber.log.Timber

class CleaningHistoryDataCloudCopyByteArrayCallback(
    private val fileName: String?,
    private val cleaningData: String?,
    private val emitter: SingleEmitter<ByteArray>,
) : IThingByteDataListener {
    override fun onFailure(errorCode: Int, errorMessage: String?) {
        emitter.errorIfActive(
            Exception(
                "Fail to getSweeperByteData, Error code: ($errorCode), message: ($errorMessage)",
            ),
        )
    }

    override fun onSweeperByteData(sweeperByteData: ByteArray) {
        Timber.d("Tuya # Get Cleaning History Cloud Copy Success for file: $fileName, cleaningData: $cleaningData")
        emitter.successIfActive(sweeperByteData)
    }
}
