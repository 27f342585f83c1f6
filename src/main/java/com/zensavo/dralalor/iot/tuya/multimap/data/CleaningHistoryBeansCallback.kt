/*
 * Bridges the SDK's cleaning-history result callback to an RxJava Single. An error is logged and
 * becomes a Throwable that carries the code and message. A successful result delivers its history
 * beans.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.modcore.extension.rx.errorIfActive
import com.zensavo.modcore.extension.rx.successIfActive
import com.calverex.smart.android.sweeper.bean.SweeperHistory
import com.calverex.smart.android.sweeper.bean.SweeperHistoryBean
import com.calverex.smart.home.sdk.callback.IThingResultCallback

import io.reactivex.SingleEmitter

import timber.log.Timber

class CleaningHistoryBeansCallback(private val emitter: SingleEmitter<List<SweeperHistoryBean>>) :
    IThingResultCallback<SweeperHistory> {
    override fun onError(code: String?, error: String?) {
        val message = "Tuya # Cloud Cleaning History SweeperByteData # code=($code) message=($error)"
        Timber.e(message)
        emitter.errorIfActive(Throwable(message))
    }

    override fun onSuccess(result: SweeperHistory?) {
        // If result or its datas is null, nothing reaches the emitter. Null entries inside datas
        // are dropped, so a Single can still succeed with an empty list.
        result?.datas?.filterNotNull()?.let { historyBeans ->
            Timber.d(
                "Tuya # Cloud Cleaning History SweeperByteData # Successfully retrieve (n=${historyBeans.size}) historyBeans=$historyBeans",
            )
            emitter.successIfActive(historyBeans)
        }
    }
}
