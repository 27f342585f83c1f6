// Stand-in for Salesforce Marketing Cloud's push module (not served): keeps the push token and
// whether push is enabled, the in-app message listener, and the contact's identity.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

class PushModuleInterface(identity: SFMCSdk.Identity) {

    class ModuleIdentity(private val identity: SFMCSdk.Identity) {
        val profileId: String? get() = identity.profileId
    }

    class PushMessageManager {
        var pushToken: String? = null
            private set
        var isPushEnabled = false
            private set

        fun setPushToken(token: String) {
            pushToken = token
        }

        fun enablePush() {
            isPushEnabled = true
        }
    }

    val moduleIdentity = ModuleIdentity(identity)
    val pushMessageManager = PushMessageManager()
    val inAppMessageManager = InAppMessageManager()
}
