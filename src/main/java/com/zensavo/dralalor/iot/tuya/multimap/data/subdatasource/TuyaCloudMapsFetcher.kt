/*
 * Builds, for a given sweeper kit, a lazy Rx chain that starts with a Single created from a task
 * given the kit, device id, history key and retry count. The success value of that Single is
 * flat-mapped into a second step configured with the retry count, the kit, the device id, the
 * appliance id and the cloud key. Nothing runs until the returned value is subscribed.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import androidx.compose.material3.O
import com.zensavo.dralalor.checkcheckmenu.usecase.CheckCheckMenuReportTask
import com.calverex.smart.optimus.sweeper.api.IThingSweeperKit
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleFlatMap

/**
 * Requests the cloud maps of the sweeper, then maps the response with the given parameters.
 */
class TuyaCloudMapsFetcher(
    val cloudMapsSource: TuyaCloudMapsSubDataSource,
    val networkRetriesCount: Int,
    val deviceId: String,
    val historyKey: String,
    val applianceId: String,
    val cloudKey: String,
) : (IThingSweeperKit) -> Any {

    /**
     * The chain is returned typed as Any, so callers must cast it back to a Single before
     * subscribing.
     */
    override fun invoke(thingSweeperKit: IThingSweeperKit): Any {
        val create = SingleCreate(
            CheckCheckMenuReportTask(
                thingSweeperKit,
                deviceId,
                historyKey,
                networkRetriesCount,
            ),
        )
        // The second step runs only after the first Single succeeds; an error from the first skips
        // it and reaches the subscriber directly.
        return SingleFlatMap(
            create,
            RxFunctionAdapter(
                6,
                O(
                    networkRetriesCount,
                    3,
                    thingSweeperKit,
                    deviceId,
                    applianceId,
                    cloudKey,
                ),
            ),
        )
    }
}
