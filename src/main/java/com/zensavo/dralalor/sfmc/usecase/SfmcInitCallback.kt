package com.zensavo.dralalor.sfmc.usecase

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import timber.log.Timber

/**
 * Mode 0 logs an initialization error, any other mode forwards the received push token to the SDK.
 */
class SfmcInitCallback(private val mode: Int) : (Any?) -> Unit {
    /**
     * The cast depends on mode: a Throwable for mode 0, otherwise a String token; a mismatch
     * throws ClassCastException.
     */
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                val throwable = it as Throwable
                Timber.e("SFMC # Init # error=$throwable")
            }
            else -> {
                val pushToken = it as String
                // The token is applied only once the SDK hands itself back.
                SFMCSdk.requestSdk(SdkSuccessListener(pushToken))
            }
        }
    }
}
