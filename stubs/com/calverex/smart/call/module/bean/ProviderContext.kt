// Stand-in for the cloud IoT SDK's call module (not published): what a category registers: the
// message handler provider (the module's own MQTT handler unless given) and the call view provider.
package com.calverex.smart.call.module.bean

import com.calverex.smart.call.module.api.message.ICallMessageHandlerProvider
import com.calverex.smart.call.module.api.ui.ICallInterfaceProvider
import com.calverex.smart.call.module.message.CenterControlMessageHandler

class ProviderContext(
    private val messageProvider: ICallMessageHandlerProvider = ICallMessageHandlerProvider { CenterControlMessageHandler },
    private val interfaceProvider: ICallInterfaceProvider
) {
    fun getMessageHandlerProvider(): ICallMessageHandlerProvider = messageProvider

    fun getInterfaceProvider(): ICallInterfaceProvider = interfaceProvider
}
