/*
 * Helpers for the call module: time from TimeStampManager, the current user's uid and partner
 * identity, this app's device id, and a suspending device lookup. The time and identity helpers
 * read SDK singletons on every call. queryDeviceBean turns the device plugin's cache lookup and
 * callback-based query into a single coroutine result.
 */
package com.calverex.smart.call.module.api.util

import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.common.utils.PhoneUtil
import com.calverex.smart.android.network.util.TimeStampManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.sdk.api.IThingDeviceListManager
import com.calverex.smart.sdk.bean.DeviceBean

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class ThingCallModuleUtil {
    companion object {
        private const val TAG = "ThingCallModuleUtil"

        /**
         * Get the current timestamp
         *
         * @return seconds
         */
        @JvmStatic
        fun currentTime(): Long {
            return TimeStampManager.instance().currentTimeStamp
        }

        /**
         * Get the current timestamp
         *
         * @return ms
         */
        @JvmStatic
        fun currentTimeMillis(): Long {
            // Multiplies the seconds stamp by 1000, so the value keeps only whole-second
            // precision: a stamp of 12 gives 12000.
            return TimeStampManager.instance().currentTimeStamp * 1000
        }

        /**
         * Get app device id
         *
         * @return device id
         */
        @JvmStatic
        fun getAppDeviceId(): String {
            return PhoneUtil.getDeviceID(null)
        }

        /**
         * Get uid
         *
         * @return uid
         */
        @JvmStatic
        fun getUid(): String {
            // Returns an empty string rather than null when the SDK has no user object.
            return ThingHomeSdk.getUserInstance().user?.uid ?: ""
        }

        /**
         * get partnerIdentity
         */
        @JvmStatic
        fun getPartnerIdentity(): String {
            return ThingHomeSdk.getUserInstance().user?.partnerIdentity ?: ""
        }

        /**
         * Query the deviceBean, using the cached one when present.
         * @return Result
         */
        @JvmStatic
        suspend fun  queryDeviceBean(devId: String) = suspendCancellableCoroutine<Result<DeviceBean>> { continuation ->
            val devicePlugin: IThingDevicePlugin? =
                PluginManager.service(IThingDevicePlugin::class.java)
            // The plugin or its device instance may be absent; either case resumes with a failure
            // Result instead of throwing.
            val deviceInstance: IThingDeviceListManager? = devicePlugin?.thingSmartDeviceInstance

            if (deviceInstance == null) {
                continuation.resume(Result.failure(Exception("deviceInstance is null")))
                return@suspendCancellableCoroutine
            }

            // A cached bean resumes at once; the return keeps the query below from running and
            // resuming the continuation a second time.
            deviceInstance.getDev(devId)?.let {
                continuation.resume(Result.success(it))
                return@suspendCancellableCoroutine
            }

            L.d(TAG, "deviceBean cache is null")

            // With no cache hit, the continuation is handed to DeviceBeanQueryCallback, and the
            // coroutine stays suspended until it is resumed or cancelled.
            deviceInstance.queryDev(
                devId,
                DeviceBeanQueryCallback(continuation)
            )

        }
    }
}
