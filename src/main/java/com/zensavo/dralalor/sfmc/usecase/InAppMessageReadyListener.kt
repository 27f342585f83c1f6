/*
 * When the push module becomes ready, logs its profile identifier and attaches a new
 * InAppMessageEventListener to the in-app message manager; SdkReadyRegistrar hands this singleton
 * to the SDK.
 */
package com.zensavo.dralalor.sfmc.usecase

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import timber.log.Timber

object InAppMessageReadyListener : PushModuleReadyListener {

    override fun ready(pushModuleInterface: PushModuleInterface) {
        Timber.d("SFMC # Profile ID/Contact Key : ${pushModuleInterface.moduleIdentity.profileId}")
        pushModuleInterface.inAppMessageManager.setInAppMessageListener(InAppMessageEventListener())
    }
}
