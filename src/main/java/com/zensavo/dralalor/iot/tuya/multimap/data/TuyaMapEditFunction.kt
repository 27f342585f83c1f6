/*
 * Turns one virtual-wall edit into a function over a TuyaMap: invoking it sends the wall between
 * the captured start and end points with the captured command type, then chains the repository's
 * prepareMap for the captured appliance and map id.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.common.model.MapPoint

class TuyaMapEditFunction(
    private val repository: TuyaMapsRepositoryImpl,
    private val commandType: Int,
    private val startPoint: MapPoint,
    private val endPoint: MapPoint,
    private val appliance: AspiIotAppliance,
    private val mapId: Long,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any input other than a TuyaMap fails here with a ClassCastException.
        val tuyaMap = p1 as TuyaMap
        val commandsSender = repository.tuyaCommandsSender
        return commandsSender.sendVirtualWall(
            commandType,
            startPoint,
            endPoint,
            tuyaMap,
        )
            .andThen(
                repository.prepareMap(
                    appliance,
                    mapId,
                ),
            )
    }
}
