/*
 * Callbacks for a zone-map action and for picking a room as a zone.
 */
package com.zensavo.dralalor.map.permanent.interfaces

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

interface PermanentMapActionZoneMapInterface {

	fun onZoneMapAction()
	fun onRoomZoneSelected(room: Room)
}
