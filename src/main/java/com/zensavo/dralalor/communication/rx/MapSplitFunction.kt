/*
 * Builds one SPLIT_MAP intent from a map id, the id of the area to split and the two points of the
 * split line, then sends it through the context of the map actions dispatcher.
 */
package com.zensavo.dralalor.communication.rx

import android.content.Intent
import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.map.common.model.MapPoint
import io.reactivex.disposables.Disposable

/**
 * On subscription, sends the split-map intent for the given area and split line.
 */
class MapSplitFunction(val dispatcher: MapRxActionsDispatcher, val mapId: Long, val splitAreaId: Int, val startPoint: MapPoint, val endPoint: MapPoint) : Function1<Disposable, Unit> {
    /**
     * The Disposable is ignored. Each invocation builds and sends a fresh intent, so calling it
     * twice sends the split request twice.
     */
    override fun invoke(it: Disposable) {
        val mapActionsDispatcher = dispatcher.mapActionsDispatcher
        val intent = Intent(MapDictionary.Actions.SPLIT_MAP.key)
        intent.putExtra(MapDictionary.Arguments.MAP_ID.key, mapId)
        intent.putExtra(MapDictionary.Arguments.SPLIT_AREA_ID.key, splitAreaId)
        // Start and end go under separate keys, so swapping the two constructor points reverses
        // the line's direction in the request.
        intent.putExtra(MapDictionary.Arguments.SPLIT_POINT_START.key, startPoint)
        intent.putExtra(MapDictionary.Arguments.SPLIT_POINT_END.key, endPoint)
        AbsActionsDipatcher.sendIntent(mapActionsDispatcher.context, intent)
    }
}
