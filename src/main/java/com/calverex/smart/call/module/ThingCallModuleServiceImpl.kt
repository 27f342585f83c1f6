/*
 * Exposes the call module as a component service that forwards work to ThingCallManager and
 * CenterControlMessageHandler. Timeouts arrive in seconds and are turned into milliseconds before
 * they reach the manager. The state queries check only whether the manager has a current call
 * unit. Incoming call messages go through CenterControlMessageHandler.setup, and the MQ listener
 * is added and removed through a matching pair of methods.
 */
package com.calverex.smart.call.module

import android.app.Application
import androidx.annotation.Keep
import com.calverex.sdk.core.AbstractComponentService
import com.calverex.smart.call.module.api.IThingCallModule
import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.bean.ThingCallError
import com.calverex.smart.call.module.api.bean.ThingCallType
import com.calverex.smart.call.module.api.message.ICallMessageHandlerProvider
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.call.module.api.ui.ICallInterfaceProvider
import com.calverex.smart.call.module.api.util.L
import com.calverex.smart.call.module.bean.ProviderContext
import com.calverex.smart.call.module.business.VideoCallBusiness
import com.calverex.smart.call.module.message.CenterControlMessageHandler
import com.calverex.smart.components.annotation.ThingComponentsService
import com.calverex.smart.home.sdk.callback.IThingResultCallback

@ThingComponentsService(IThingCallModule::class)
@Keep
class ThingCallModuleServiceImpl : AbstractComponentService(), IThingCallModule {

    private val TAG = ThingCallModuleServiceImpl::class.java.simpleName

    /**
     * This overload always uses the oneToOne type. The seconds are scaled to milliseconds, so 30
     * becomes 30,000.
     */
    override fun launchCall(targetId: String, timeout: Long, extra: Map<String, Any?>, success: () -> Unit, failure: (ThingCallError) -> Unit) {
        L.d(TAG, "launchCall targetId:$targetId timeout:$timeout extra:$extra")
        ThingCallManager.launchCall(targetId, ThingCallType.oneToOne, timeout * 1000, extra, {
            success.invoke()
        }, {
            failure.invoke(it)
        })
    }

    /**
     * Wraps both providers in one ProviderContext that is stored under the given category.
     */
    override fun registerCallModuleProvider(category: String, messageProvider: ICallMessageHandlerProvider, interfaceProvider: ICallInterfaceProvider) {
        ThingCallManager.registerCallModuleProvider(category, ProviderContext(messageProvider, interfaceProvider))
    }

    /**
     * Only interfaceProvider is passed, so the message provider takes ProviderContext's default
     * parameter.
     */
    override fun registerCallModuleProvider(category: String, interfaceProvider: ICallInterfaceProvider) {
        ThingCallManager.registerCallModuleProvider(category, ProviderContext(interfaceProvider = interfaceProvider))
    }

    /**
     * The same seconds-to-milliseconds conversion as above, but the caller chooses the call type.
     */
    override fun launchCall(targetId: String, timeout: Long, type: ThingCallType, extra: Map<String, Any?>, success: () -> Unit, failure: (ThingCallError) -> Unit) {
        ThingCallManager.launchCall(targetId, type, timeout * 1000, extra, {
            success.invoke()
        }, {
            failure.invoke(it)
        })
    }

    override fun addCallInterface(
        call: ThingCall,
        callInterface: ICallInterface?
    ) {
        ThingCallManager.addCallInterface(call, callInterface)
    }

    /**
     * Returns true only when no unit is current; a pending unit that is waiting for
     * launchUISuccess does not count.
     */
    override fun canLaunchCall(): Boolean {
        L.d(TAG, "canLaunchCall")
        return ThingCallManager.getCurCallUnit() == null
    }

    override fun dependencies() {

    }

    /**
     * A new VideoCallBusiness is created for each query, and the result goes to callback.
     */
    override fun fetchSupportVideoCall(
        devId: String,
        callback: IThingResultCallback<Boolean?>?
    ) {
        VideoCallBusiness().getTwoWayCallAbility(devId, callback)
    }

    override fun init(application: Application?) {

    }

    /**
     * This is the exact opposite of canLaunchCall.
     */
    override fun isCalling(): Boolean {
        L.d(TAG, "isCalling")
        return ThingCallManager.getCurCallUnit() != null
    }

    override fun launchUISuccess(
        call: ThingCall,
        callInterface: ICallInterface?
    ) {
        ThingCallManager.launchUISuccess(call, callInterface)
    }

    /**
     * Incoming messages go through CenterControlMessageHandler rather than straight to
     * ThingCallManager.receiveCall.
     */
    override fun receiveCallMessage(call: ThingCall, success: () -> Unit, failure: (ThingCallError) -> Unit) {
        CenterControlMessageHandler.setup(call, success, failure)
    }

    /**
     * Starts MQ listening; unRegisterMessageHandler undoes it.
     */
    override fun registerMessageHandler() {
        CenterControlMessageHandler.registerMQListener()
    }

    override fun removeCallInterface(
        call: ThingCall,
        callInterface: ICallInterface?
    ) {
        ThingCallManager.removeCallInterface(call, callInterface)
    }

    override fun unRegisterMessageHandler() {
        CenterControlMessageHandler.unRegisterMQListener()
    }
}
