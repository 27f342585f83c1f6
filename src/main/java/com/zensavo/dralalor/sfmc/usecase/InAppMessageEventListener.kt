/*
 * Accepts every in-app message for display and ignores the show and close callbacks;
 * InAppMessageReadyListener installs it once the push module is ready.
 */
package com.zensavo.dralalor.sfmc.usecase

import com.salesforce.marketingcloud.messages.iam.InAppMessage
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager

class InAppMessageEventListener : InAppMessageManager.EventListener {

    override fun shouldShowMessage(message: InAppMessage): Boolean {
        return true
    }

    override fun didShowMessage(message: InAppMessage) {
        // no-op
    }

    override fun didCloseMessage(message: InAppMessage) {
        // no-op
    }
}
