/*
 * When the SDK reports ready, passes the in-app listener singleton to mp on the SDK.
 */
package com.zensavo.dralalor.sfmc.usecase

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

class SdkReadyRegistrar : SFMCSdkReadyListener {
    override fun ready(sfmcSdk: SFMCSdk) {
        sfmcSdk.mp(InAppMessageReadyListener)
    }
}
