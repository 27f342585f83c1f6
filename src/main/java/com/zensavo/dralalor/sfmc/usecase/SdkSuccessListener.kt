package com.zensavo.dralalor.sfmc.usecase

import com.google.android.gms.tasks.OnSuccessListener
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

/**
 * Holds either a [SfmcInitCallback] (used as token success listener) or a push token (used as SDK ready listener).
 */
class SdkSuccessListener(private val callback: Any) : SFMCSdkReadyListener, OnSuccessListener<Any> {
    /**
     * Only valid when built with a SfmcInitCallback; otherwise the cast throws.
     */
    override fun onSuccess(pushToken: Any?) {
        (callback as SfmcInitCallback).invoke(pushToken)
    }

    override fun ready(sfmcSdk: SFMCSdk) {
        // Only valid when built with a String token; otherwise the cast throws.
        sfmcSdk.mp(PushTokenReadyListener(callback as String))
    }


}
