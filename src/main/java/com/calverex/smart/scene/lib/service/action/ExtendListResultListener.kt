/*
 * Adapts a network Business.ResultListener to an IResultCallback, passing the list through on
 * success and the error code and message on failure.
 */
package com.calverex.smart.scene.lib.service.action

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.ext.ExtendItem

class ExtendListResultListener(private val callback: IResultCallback<MutableList<ExtendItem?>?>?) :
    Business.ResultListener<ArrayList<ExtendItem?>?> {
    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: ArrayList<ExtendItem?>?,
        apiName: String?
    ) {
        // A null callback drops both outcomes; a null response yields a null code and message.
        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(
        bizResponse: BusinessResponse?,
        list: ArrayList<ExtendItem?>?,
        apiName: String?
    ) {
        callback?.onSuccess(list)
    }
}
