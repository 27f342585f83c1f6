/*
 * Wraps cloud-config initialisation for one device in a Single that, on each subscription, fetches
 * the sweeper instance from the SDK manager and resolves through CloudConfigCallback once the SDK
 * reports back.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.utils

import com.calverex.smart.optimus.sdk.ThingOptimusSdk
import com.calverex.smart.optimus.sweeper.api.IThingSweeperKit
import com.calverex.smart.optimus.sweeper.api.IThingSweeperKitSdk
import io.reactivex.Single

internal fun updateCloudConfig(tuyaDeviceId: String): Single<IThingSweeperKit> =
    Single.create { emitter ->
        ThingOptimusSdk.getManager(IThingSweeperKitSdk::class.java)
            .sweeperInstance
            .let { sweeperKit ->
                sweeperKit.initCloudConfig(tuyaDeviceId, CloudConfigCallback(emitter, sweeperKit))
            }
    }
