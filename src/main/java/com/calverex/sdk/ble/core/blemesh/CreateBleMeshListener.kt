/*
 * Turns the network result of mesh creation into the SDK result callback. On success it first
 * stores the returned bean in BleMeshManager, so nid and getBleMeshBean already reflect it when
 * the caller is notified. On failure it logs and forwards the error code and message.
 */
package com.calverex.sdk.ble.core.blemesh

import com.calverex.sdk.aistream.AiStreamLogger
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.bean.BleMeshBean
import java.util.Collections

class CreateBleMeshListener(val callback: IThingResultCallback<BleMeshBean?>?) :
    Business.ResultListener<BleMeshBean> {
    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: BleMeshBean?,
        apiName: String?
    ) {
        AiStreamLogger.logWithSuffix(
            StringBuilder("createBleMesh, errorCode:").append(bizResponse?.errorCode).append(",errorMsg:"),
            bizResponse?.errorMsg,
            "BleMeshManager"
        )
        // If bizResponse is null, the callback receives null for both the code and the message.
        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(
        bizResponse: BusinessResponse?,
        bizResult: BleMeshBean?,
        apiName: String?
    ) {
        // A null bizResult still makes a one-element list, so the manager's stored record is
        // cleared to null.
        BleMeshManager.updateBleMeshBean(Collections.singletonList(bizResult), true)
        callback?.onSuccess(bizResult)
    }

}
