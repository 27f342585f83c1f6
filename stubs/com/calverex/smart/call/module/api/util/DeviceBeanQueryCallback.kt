// Stand-in for the cloud IoT SDK's call module (not published): resumes ThingCallModuleUtil.queryDeviceBean
// with the queried device or the error.
package com.calverex.smart.call.module.api.util

import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.DeviceBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DeviceBeanQueryCallback(private val continuation: Continuation<Result<DeviceBean>>) :
    IThingDataCallback<DeviceBean> {
    override fun onSuccess(bean: DeviceBean?) {
        continuation.resume(if (bean != null) Result.success(bean) else Result.failure(Exception("device not found")))
    }

    override fun onError(code: String?, message: String?) {
        continuation.resume(Result.failure(Exception("$code $message")))
    }
}
