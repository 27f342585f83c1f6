/*
 * Keeps a push token captured earlier. When the push module becomes ready, it registers that token
 * with the push message manager and only then enables push; SdkSuccessListener builds it.
 */
package com.zensavo.dralalor.sfmc.usecase

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import timber.log.Timber

class PushTokenReadyListener(private val pushToken: String) : PushModuleReadyListener {

    override fun ready(pushModuleInterface: PushModuleInterface) {
        Timber.d("SFMC # Push token set after sdk initialization, push notification enabled.")
        pushModuleInterface.pushMessageManager.setPushToken(pushToken)
        pushModuleInterface.pushMessageManager.enablePush()
    }
}
