/*
 * Runs when a map rename succeeds. It logs the new name, then sends a new LocalMapInfo holding the
 * map id and name given to the constructor, under results.key.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import timber.log.Timber

class RenameMapAction(private val mapName: String,
                      private val actionsReceiver: TuyaMapsEditionsActionsReceiver,
                      private val results: MapDictionary.Results,
                      private val mapId: Long) :() -> Any? {
    override fun invoke(): Any? {
        Timber.i("Tuya # Rename MapName # Successfully renamed newName=${mapName}")
        actionsReceiver.sendResult(LocalMapInfo().apply {
            // Inside apply, a bare mapId would mean the LocalMapInfo property, so the label is
            // needed to read this action's fields.
            this.mapId = this@RenameMapAction.mapId
            this.mapName = this@RenameMapAction.mapName
        }, results.key)
        return Unit
    }
}
