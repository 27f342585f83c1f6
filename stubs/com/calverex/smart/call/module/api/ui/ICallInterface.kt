// Stand-in for the cloud IoT SDK's call module (not published): a call view, as the call units drive it.
package com.calverex.smart.call.module.api.ui

import com.calverex.smart.call.module.api.bean.ThingCall

interface ICallInterface {
    fun setListener(listener: ICallInterfaceListener?)
    fun getListener(): ICallInterfaceListener?
    fun callStart(call: ThingCall)
    fun callUpdate(call: ThingCall)
    fun callCancel(call: ThingCall)
    fun timeout()
}
