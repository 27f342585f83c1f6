// Stand-in for Salesforce Marketing Cloud's in-app message manager (not served): keeps the listener
// the app installs; no message is ever received.
package com.salesforce.marketingcloud.messages.iam

class InAppMessage(val id: String)

class InAppMessageManager {

    interface EventListener {
        fun shouldShowMessage(message: InAppMessage): Boolean
        fun didShowMessage(message: InAppMessage)
        fun didCloseMessage(message: InAppMessage)
    }

    var listener: EventListener? = null
        private set

    fun setInAppMessageListener(listener: EventListener?) {
        this.listener = listener
    }
}
