/*
 * Bridges the SDK's multi-map history callback to an RxJava Single of history beans, logging each
 * outcome.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import com.calverex.smart.android.sweeper.bean.SweeperHistory
import com.calverex.smart.android.sweeper.bean.SweeperHistoryBean
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import io.reactivex.SingleEmitter
import timber.log.Timber

class MultiMapBeansCallback(
    private val emitter: SingleEmitter<List<SweeperHistoryBean>>
) : IThingResultCallback<Any?> {
    /**
     * A null result or a null datas list errors the Single. Null entries are dropped, so an empty
     * list still succeeds; for example, datas [a, null] emits [a].
     */
    override fun onSuccess(result: Any?) {
        (result as SweeperHistory?)?.datas?.filterNotNull()?.let {
            Timber.d("Tuya # TuyaCloudMapsDataPoint # Cloud Multi Map SweeperByteData # " +
                    "Successfully retrieve (n=${it.size}) " +
                    "historyBeans=${it}")
            emitter.successSingleIfActive(it)
        } ?: emitter.errorSingleIfActive(Throwable("Tuya # TuyaCloudMapsDataPoint # Cloud Multi Map SweeperByteData # no history data"))
    }

    /**
     * The SDK error code and message are folded into one Throwable message, which is also logged.
     */
    override fun onError(code: String?, message: String?) {
        val error = "Tuya # TuyaCloudMapsDataPoint # Cloud Cleaning History SweeperByteData" +
                " # code=($code)" +
                " message=($message)"
        Timber.e(error)
        emitter.errorSingleIfActive(Throwable(error))
    }
}
