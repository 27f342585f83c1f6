/*
 * Builds the command that writes filtered schedules back to an appliance from one shadow update.
 * It reads the schedules held in the shadow, keeps what the injected filter returns, converts them
 * to the device schedule list and wraps that in `ScheduleDesired`. It then serializes the wrapper
 * with Gson and returns the result of the gateway's send call.
 */
package com.zensavo.modiotseb.scheduling

import com.google.gson.Gson
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modcore.model.iot.IotRxShadow
import com.zensavo.modiotseb.scheduling.SebScheduleGatewayImpl.ScheduleDesired
import com.zensavo.modiotseb.scheduling.SebScheduleGatewayImpl.SchedulingIotAppliance

class ScheduleDesiredMapper(
        private val scheduleFilter: (List<Schedule>) -> Iterable<Schedule>,
        private val gateway: SebScheduleGatewayImpl,
        private val appliance: SchedulingIotAppliance

) : Function1<IotRxShadow, Any> {

    /**
     * `SwitchingFunction` kind 1 casts the returned value to `CompletableSource`, so the send call
     * must yield one.
     */
    override fun invoke(shadow: IotRxShadow): Any {

        val persistedSchedules = SebScheduleGatewayImpl.toSchedules(appliance, shadow)
        val schedulesToSend = scheduleFilter.invoke(persistedSchedules)


        // The filter returns an `Iterable`, so it is copied into a `List` before conversion.
        val scheduleDesiredList = schedulesToSend.toList().asSebIotSchedules()

        val scheduleDesired = ScheduleDesired(scheduleDesiredList)

        val jsonState: String = Gson().toJson(scheduleDesired, ScheduleDesired::class.java)
        return gateway.sebIotRxInterface.sendSchedules(appliance, jsonState)
    }
}
