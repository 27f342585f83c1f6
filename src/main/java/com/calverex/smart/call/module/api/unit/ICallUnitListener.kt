package com.calverex.smart.call.module.api.unit

import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.call.module.unit.AbsThingCallUnit

/**
 * Callbacks an AbsThingCallUnit reports to its owner as its views are launched, added, removed and
 * as the unit is disposed.
 */
interface ICallUnitListener {

    /**
     * When the view is successfully called, this method is called.
     */
    fun launchUISuccess(call: ThingCall, callInterface: ICallInterface?)

    /**
     * When adding a new view successfully, this method is called.
     */
    fun addCallInterface(call: ThingCall, callInterface: ICallInterface?)

    /**
     * When removing a view, this method is called.
     */
    fun removeCallInterface(call: ThingCall, callInterface: ICallInterface?)

    /**
     * When this callUnit is disposed, this method is called.
     */
    fun callUnitHasBeenDisposed(callUnit: AbsThingCallUnit)
}
