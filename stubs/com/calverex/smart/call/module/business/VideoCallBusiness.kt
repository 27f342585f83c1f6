// Stand-in for the cloud IoT SDK's call module (not published): the cloud request for a device's
// two-way call ability. There is no cloud here: it answers through the callback's error.
package com.calverex.smart.call.module.business

import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.callback.IThingResultCallback

class VideoCallBusiness {
    fun getTwoWayCallAbility(devId: String, callback: IThingResultCallback<Boolean?>?) {
        callback?.onError(ThingHomeSdk.NO_CLOUD_CODE, ThingHomeSdk.NO_CLOUD_MESSAGE)
    }
}
