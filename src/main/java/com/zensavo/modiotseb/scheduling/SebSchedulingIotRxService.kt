/*
 * Connects the scheduling Rx interface to the device data source. `watchShadow` streams status
 * updates as `IotRxShadow`, and `sendSchedules` forwards an already serialized JSON shadow string
 * to the data source unchanged.
 */
package com.zensavo.modiotseb.scheduling

import com.zensavo.modcore.model.iot.IotRxShadow
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modiotseb.communication.iot.SebIotDataSource
import io.reactivex.Completable
import io.reactivex.Flowable

class SebSchedulingIotRxService(
        private val sebIotDataSource: SebIotDataSource
) : SebSchedulingIotRxInterface {

    /**
     * `cast` ends the stream with a `ClassCastException` if any emitted status is not an
     * `IotRxShadow`.
     */
    override fun watchShadow(appliance: SebScheduleGatewayImpl.SchedulingIotAppliance): Flowable<IotRxShadow> =
            sebIotDataSource.observeStatus(appliance).cast(IotRxShadow::class.java)

    override fun sendSchedules(appliance: IotAppliance, shadow: String): Completable =
            sebIotDataSource.sendShadow(appliance, shadow)
}
