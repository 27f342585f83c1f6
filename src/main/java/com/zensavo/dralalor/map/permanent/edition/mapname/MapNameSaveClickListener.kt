/*
 * Reads the typed name from the fragment's binding on click and passes it, with the map id fixed
 * at construction, to the fragment's view model to save.
 */
package com.zensavo.dralalor.map.permanent.edition.mapname

import android.view.View

class MapNameSaveClickListener(
    private val fragment: MapNameDialogFragment,
    private val mapId: Long
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel

        val mapName = fragment.binding!!.etPopupMapName.mapName

        viewModel.validateMapName(mapId, mapName)
    }
}
