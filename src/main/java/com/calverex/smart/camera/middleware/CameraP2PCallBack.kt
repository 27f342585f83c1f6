/*
 * Passes each connection result on to an optional OperationDelegateCallBack and then logs it
 * through ThingCameraL with module, action, result code and device id. Whether interception
 * happens is decided by the wrapped delegate.
 */
package com.calverex.smart.camera.middleware

import com.calverex.smart.camera.base.log.ThingCameraL
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsConnectCallBack
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack

class CameraP2PCallBack(
    private val delegate: OperationDelegateCallBack?, private val module: String, private val action: String, private val devId: String,
) : AbsConnectCallBack() {

    private val logTag = "ThingSmartCameraP2P"

    override fun isIntercept(): Boolean {
        // The delegate is copied into a local so that the smart cast to AbsConnectCallBack applies
        // to a stable value. A null delegate, or a delegate of any other type, yields false.
        val baseDelegate = delegate
        return baseDelegate is AbsConnectCallBack &&
            baseDelegate.isIntercept
    }

    override fun onFailure(sessionId: Int, requestId: Int, subCode: Int) {
        delegate?.onFailure(sessionId, requestId, subCode)
        ThingCameraL.i(
            logTag, module, action, subCode.toString(), "devId_$devId", "sessionId_$sessionId",
        )
    }

    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
        delegate?.onSuccess(sessionId, requestId, data)
        // A success is logged with the fixed code "0". A failure logs its subCode and also the
        // session id.
        ThingCameraL.i(logTag, module, action, "0", "devId_$devId")
    }
}
