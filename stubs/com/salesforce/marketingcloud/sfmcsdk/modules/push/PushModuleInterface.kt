// Stand-in for Salesforce Marketing Cloud's push module (not served): holds the push message manager
// (push token, whether push is enabled), the in-app message listener, and the contact's identity.
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

class PushModuleInterface(identity: SFMCSdk.Identity) {

    class ModuleIdentity(private val identity: SFMCSdk.Identity) {
        val profileId: String? get() = identity.profileId
    }

    val moduleIdentity = ModuleIdentity(identity)
    val pushMessageManager = PushMessageManager()
    val inAppMessageManager = InAppMessageManager()
}
