/*
 * Orders map infos permanent first: comparing a permanent one with a temporary one returns -1.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo

class MapInfoDescendingComparator : Comparator<LocalMapInfo> {
    override fun compare(seed: LocalMapInfo, mud: LocalMapInfo): Int = compareValues(mud.isPermanent, seed.isPermanent)
}
