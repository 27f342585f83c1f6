/*
 * Funnels zone-map callbacks into one lambda. A general zone-map action reports null, and
 * selecting a room zone reports that room.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapActionZoneMapInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

internal class LaunchCleaningZoneMapListener(
    private val onZoneChanged: (zone: Room?) -> Unit,
) :PermanentMapActionZoneMapInterface{

    override fun onZoneMapAction() {
        onZoneChanged(null)
    }

    override fun onRoomZoneSelected(zone: Room) {
        onZoneChanged(zone)
    }
}
