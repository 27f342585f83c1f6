/*
 * Declares the callback that receives SDK status changes and errors from the platform.
 */
package com.zensavo.modiot.api

import com.zensavo.modiot.api.entity.IotSdkStatus
import com.zensavo.modiot.api.error.IotError

interface IotService {
    interface PlatformStatusCallback {
        fun onSdkStatus(status: IotSdkStatus)
        fun onError(error: IotError)
    }
}
