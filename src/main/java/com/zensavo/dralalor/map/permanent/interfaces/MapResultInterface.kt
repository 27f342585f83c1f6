/*
 * Lists the callbacks a map screen gets as its display state changes (error, visibility, loading,
 * refresh, progress, enabled, flag) and as map data arrives. That data can be map info, a cleaning
 * grid, the current state, recognized objects, a polygon map, a map id or rooms.
 */
package com.zensavo.dralalor.map.permanent.interfaces

import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

interface MapResultInterface {

	fun onErrorVisibilityChanged(visible: Boolean)

	fun onVisibilityChanged(visible: Boolean)

	fun onLoadingChanged(loading: Boolean)

	fun onRefreshChanged(refreshing: Boolean)

	/**
	 * The item is identified by a Long position, and selected tells its new state.
	 */
	fun onItemStateChanged(position: Long, selected: Boolean)

	/**
	 * The data callbacks take nullable values, so implementers must handle a null result.
	 */
	fun onMapInfoLoaded(mapInfo: LocalMapInfo?)

	fun onFlagChanged(hasFlag: Boolean)

	fun onCleaningGridLoaded(cleaningGrid: LocalCleaningGrid?)

	fun onEnabledChanged(enabled: Boolean)

	fun onCurrentMapStateChanged(mapState: CurrentMapState?)

	/** The robot's recognized objects (MapDictionary.Results.GET_RECOGNIZED_OBJECTS). */
	fun onRoomsLoaded(rooms: ArrayList<RecognizedObject>?)

	fun onProgressVisibilityChanged(visible: Boolean)

	fun onPolygonMapLoaded(polygonMap: PolygonGlobalMap?)
	fun onMapIdReceived(mapId: Long?)

	fun onRoomLoaded(room: Room?)

	fun onRoomSelected(room: Room?)
}
