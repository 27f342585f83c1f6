package com.calverex.smart.call.module.api.unit

import com.calverex.smart.call.module.api.bean.ThingCallError
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.call.module.api.ui.ICallInterfaceProvider

/**
 * One call session with its views; getSessionId identifies which session a unit serves.
 */
interface IThingCallUnit {

    /**
     * Pulls up the call view.
     *
     * @param interfaceProvider custom call view provider .
     * See [ICallInterfaceProvider]
     * @param success pull up the call view success.
     * @param failure pull up the call view failed.
     * See [ThingCallError]
     */
    fun launchCallUI(
        interfaceProvider: ICallInterfaceProvider,
        success: () -> Unit,
        failure: (ThingCallError) -> Unit
    )

    /**
     * When adding a new view successfully, this method is called.
     */
    fun addCallInterface(callInterface: ICallInterface?)

    /**
     * Removes the given view.
     */
    fun removeCallInterface(callInterface: ICallInterface?)

    /**
     * The call view
     */
    var callInterface: ICallInterface?

    /**
     * Session id
     */
    val sessionId: String

    /**
     * When the view is successfully called, this method is called.
     */
    fun launchUISuccess()
}
