// Stand-in for the cloud IoT SDK's call module (not published): opens the call view for a call.
package com.calverex.smart.call.module.api.ui

import com.calverex.smart.call.module.api.bean.ThingCall

fun interface ICallInterfaceProvider {
    fun launchUI(call: ThingCall)
}
