// Stand-in for Salesforce Marketing Cloud's push message manager (vendor repository, not served): keeps
// the push token and whether push is enabled. With no marketing cloud behind it, no message is one of its
// pushes, and a message handed to it is not shown (handleMessage answers false).
package com.salesforce.marketingcloud.messages.push

import com.google.firebase.messaging.RemoteMessage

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

    fun handleMessage(message: RemoteMessage): Boolean = false

    companion object {
        @JvmStatic
        fun isMarketingCloudPush(message: RemoteMessage): Boolean = false
    }
}
