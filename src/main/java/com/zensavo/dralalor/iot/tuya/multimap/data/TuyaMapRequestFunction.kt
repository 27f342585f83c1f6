/*
 * Chooses between two request builders by caseIndex, with untyped captured arguments that each
 * case casts. Index 0 wraps a sweeper kit download in a Single made from an RxSubscriptionTask,
 * reading repository, firstArg and secondArg as bucket, file path and extension. Any other index
 * returns prepareMap for the captured appliance and for the map id of the captured
 * PolygonGlobalMap.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.calverex.smart.optimus.sweeper.api.IThingSweeperKit
import io.reactivex.Single
import app.ble.scan.RxSubscriptionTask

class TuyaMapRequestFunction(
    private val caseIndex: Int,
    private val repository: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val sweeper = p1 as IThingSweeperKit
                val filePath = firstArg as String
                val extend = secondArg as String
                val bucket = repository as String
                return Single.create(
                    RxSubscriptionTask(
                        4,
                        sweeper,
                        bucket,
                        filePath,
                        extend,
                    ),
                )
            }
            else -> {
                // This cast only checks that the input is a Room; its value is not used.
                p1 as Room
                val mapId = (secondArg as PolygonGlobalMap).mapId
                val iotAppliance = firstArg as AspiIotAppliance
                return (repository as TuyaMapsRepositoryImpl).prepareMap(
                    iotAppliance = iotAppliance,
                    mapId = mapId,
                )
            }
        }
    }
}
