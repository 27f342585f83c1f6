package com.zensavo.dralalor.map.permanent.repository.branerex

import cc.branerex.robartsdk2.datatypes.TopoMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Door
import io.reactivex.functions.Function

/**
 * The doors of a fetched topo map (see [DoorsFromTopoMapFunction]).
 */
class GetDoorsFromMapIdFunction : Function<Any, List<Door>> {
    override fun apply(topoMap: Any): List<Door> = DoorsFromTopoMapFunction(topoMap as TopoMap)

    companion object {
        val instance = GetDoorsFromMapIdFunction()
    }
}
