/*
 * Shadow access used by the schedule gateway: a stream of shadow snapshots for an appliance, and a
 * send of a JSON schedules string.
 */
package com.zensavo.modiotseb.scheduling

import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modcore.model.iot.IotRxShadow

import io.reactivex.Completable
import io.reactivex.Flowable

interface SebSchedulingIotRxInterface {
    fun watchShadow(appliance: SebScheduleGatewayImpl.SchedulingIotAppliance): Flowable<IotRxShadow>
    fun sendSchedules(appliance: IotAppliance, schedules: String): Completable
}
