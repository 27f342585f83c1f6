// Stand-in for Salesforce Marketing Cloud's PushModuleReadyListener (not served).
package com.salesforce.marketingcloud.sfmcsdk.modules.push

fun interface PushModuleReadyListener {
    fun ready(pushModuleInterface: PushModuleInterface)
}
