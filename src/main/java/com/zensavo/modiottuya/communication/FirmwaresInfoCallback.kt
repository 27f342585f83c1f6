/*
 * Bridges the SDK's OTA info callback into an RxJava Single: a failure becomes an error that
 * carries the SDK code and message, and a success emits the list of upgrade beans.
 */
package com.zensavo.modiottuya.communication

import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import com.calverex.smart.android.device.bean.UpgradeInfoBean
import com.calverex.smart.sdk.api.IGetOtaInfoCallback
import io.reactivex.SingleEmitter
import timber.log.Timber

class FirmwaresInfoCallback(
    private val emitter: SingleEmitter<List<UpgradeInfoBean>>,
    private val deviceId: String
) : IGetOtaInfoCallback {

    override fun onFailure(code: String?, error: String?) {
        Timber.e("Tuya # OTA Info request # Error for deviceId $deviceId: $code - $error")
        emitter.errorSingleIfActive(Throwable("Fail to get OTA info from deviceId $deviceId: $code - $error"))
    }

    override fun onSuccess(upgradeInfoBeans: List<UpgradeInfoBean>?) {
        Timber.v("Tuya # OTA Info request result --> [\n    ${upgradeInfoBeans?.joinToString("\n    ") { it.toString() }}\n]")
        // A null list from the SDK is emitted as an empty list, so subscribers never receive null.
        emitter.successSingleIfActive(upgradeInfoBeans ?: emptyList())
    }

}
