package com.zensavo.dralalor.map.permanent.interfaces

import com.zensavo.dralalor.map.common.model.MapPoint

/**
 * What the split layer reports while a line is drawn across a room: a line crossing the room (its
 * ends in map coordinates) or one that does not.
 */
interface PermanentMapActionSplitInterface {
    fun onSplitIsReady(roomId: Int, startPoint: MapPoint, endPoint: MapPoint)

    fun onSplitIsNotReady()
}
