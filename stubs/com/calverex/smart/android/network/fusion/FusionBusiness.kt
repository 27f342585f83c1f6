// Stand-in for the cloud IoT SDK's fusion business base (not published): sends REST requests to the cloud. There
// is no cloud here: each request answers through the listener's failure.
package com.calverex.smart.android.network.fusion

import com.calverex.smart.home.sdk.ThingHomeSdk

open class FusionBusiness {
    interface ResultListener<T> {
        fun onSuccess(result: T)
        fun onFailure(errorCode: String?, errorMsg: String?)
    }

    fun <T> asyncRequest(params: FusionApiParams, type: Class<*>, listener: ResultListener<T>) {
        listener.onFailure(ThingHomeSdk.NO_CLOUD_CODE, ThingHomeSdk.NO_CLOUD_MESSAGE)
    }
}
