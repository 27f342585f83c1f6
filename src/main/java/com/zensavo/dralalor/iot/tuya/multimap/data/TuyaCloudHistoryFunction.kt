/*
 * Implements a one-argument Kotlin function whose kind picks one step used around cloud cleaning
 * history and map edits, with argument holding a device id, command or cleaning-data string.
 * Logging branches return Timber's Unit; the others read a map entry, build a Single, or wrap a
 * map as a Valid bean.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSourceImpl.CloudCleaningHistoryBeanValidity
import com.calverex.smart.optimus.sweeper.api.IThingSweeperKit

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleCreate

import timber.log.Timber

/** Groups several small functions; [kind] selects the one that runs. */
class TuyaCloudHistoryFunction(
    val argument: String,
    val kind: Int,
) :
    Function1<Any?, Any?> {

    @Suppress("unchecked_cast")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> Timber.d("Tuya # Map Edition # OnDPUpdate cmd=$argument successful answer=$p1")
            // Uses argument as the key; a missing key yields null.
            1 -> (p1 as Map<Any?, Any?>)[argument]
            2 ->
                Timber.e(
                    "Tuya # Get All Cloud Cleaning History # Fail to getCleaningHistoryBeans for " +
                        "deviceId=$argument error=$p1.",
                )
            3 -> SingleCreate(TuyaDeviceSubscriber(p1 as IThingSweeperKit, argument))
            4 -> {
                Timber.e(
                    "Tuya # Get All Cloud Cleaning History # Fail to getCleaningHistoryDataCloudCopy " +
                        "for deviceId=$argument: error=$p1.",
                )
                // The error is replaced by an Invalid marker, so the returned Single succeeds
                // instead of failing.
                Single.just(CloudCleaningHistoryBeanValidity.Invalid)
            }
            else -> CloudCleaningHistoryBeanValidity.Valid(tuyaMap = p1 as TuyaMap, cleaningData = argument)
        }
}
