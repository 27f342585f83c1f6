/*
 * Bridges the sweeper SDK's cloud-config callback to an RxJava Single: a config error is logged
 * and emitted as a Throwable carrying the error code and message, while success emits the sweeper
 * kit given at construction and ignores the bucket. updateCloudConfig creates one for each
 * request.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.utils

import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import com.calverex.smart.android.sweeper.IThingCloudConfigCallback
import com.calverex.smart.optimus.sweeper.api.IThingSweeperKit
import io.reactivex.SingleEmitter
import timber.log.Timber

internal class CloudConfigCallback(
    private val emitter: SingleEmitter<IThingSweeperKit>,
    private val sweeperKit: IThingSweeperKit
) : IThingCloudConfigCallback {

    override fun onConfigError(errorCode: String?, errorMessage: String?) {
        val message = "Tuya # Fail to init cloud : code=($errorCode) message=($errorMessage)"
        Timber.e(message)
        emitter.errorSingleIfActive(Throwable(message))
    }

    override fun onConfigSuccess(bucket: String) {
        emitter.successSingleIfActive(sweeperKit)
    }
}
