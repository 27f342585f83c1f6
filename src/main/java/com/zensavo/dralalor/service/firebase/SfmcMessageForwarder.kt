package com.zensavo.dralalor.service.firebase

import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

/**
 * SFMC Listener to that will forward push message to SFMC Sdk linked to [remoteMessage].
 * Once it's ready, it will call SFMC PushMessageManager.
 */
class SfmcMessageForwarder(val remoteMessage: RemoteMessage) : SFMCSdkReadyListener {
    /**
     * Called by the SDK once ready; the message is then passed to the push manager of its mp
     * module.
     */
    override fun ready(sdk: SFMCSdk) {
        sdk.mp {
            it.pushMessageManager.handleMessage(remoteMessage)
        }
    }
}
