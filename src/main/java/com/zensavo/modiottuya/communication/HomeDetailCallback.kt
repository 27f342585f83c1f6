/*
 * Adapts the SDK's home-detail callback into a Single of the home's device beans, and tags every
 * log line and error with homeId. A null HomeBean and an SDK error both end the Single with an
 * IllegalStateException, so a subscriber sees either the device list or one failure.
 */
package com.zensavo.modiottuya.communication

import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import com.calverex.smart.sdk.bean.DeviceBean
import io.reactivex.SingleEmitter
import timber.log.Timber

class HomeDetailCallback(
    private val homeId: Long,
    private val emitter: SingleEmitter<List<DeviceBean>>
) : IThingHomeResultCallback {
    override fun onSuccess(bean: HomeBean?) {
        // A success call can still carry a null bean, which is handled like an SDK error rather
        // than emitted as an empty list.
        when { bean != null -> {
            Timber.v("Tuya # getHomeDetail Success for HomeId $homeId --> DevIds: ${bean.deviceList.joinToString { it.devId }}")
            emitter.successSingleIfActive(bean.deviceList)
        } else -> {
            Timber.e("Tuya # getHomeDetail (for getTuyaDeviceBeans) Error --> HomeBean is null for HomeId $homeId")
            emitter.errorSingleIfActive(IllegalStateException(
                "Fail to retrieve Tuya device beans from Home with id $homeId --> The Tuya HomeBean is null"))
        }}
    }

    override fun onError(code: String?, errorMsg: String?) {
        Timber.e("Tuya # getHomeDetail (for getTuyaDeviceBeans) Error --> code=($code), errorMsg=($errorMsg)")
        emitter.errorSingleIfActive(IllegalStateException(
            "Fail to retrieve Tuya device beans from Home with id $homeId --> code=($code), errorMsg=($errorMsg)"))
    }
}
