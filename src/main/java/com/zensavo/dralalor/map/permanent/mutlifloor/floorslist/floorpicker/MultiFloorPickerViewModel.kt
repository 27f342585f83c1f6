/*
 * Turns the manager's collection of permanent maps into list rows. Each row pairs an entry's key,
 * used as the map id, with that entry's floorName.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.floorpicker

import androidx.lifecycle.ViewModel
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.adapter.model.MultiFloorListAdapterData

class MultiFloorPickerViewModel(
    private val permanentMapDataManager: PermanentMapDataManager
) : ViewModel() {

    /**
     * Builds a new list on every call from the current contents of the manager.
     */
    fun getFloorItems(): List<MultiFloorListAdapterData> {
        // based on the library that we have in the manage permanent mapping
        val result = arrayListOf<MultiFloorListAdapterData>()
        val items = permanentMapDataManager.allPermanentMaps

        // Row order follows the iteration order of allPermanentMaps, with one row per entry.
        items.forEach { (key, value) ->
            result.add(MultiFloorListAdapterData(key, value.floorName))
        }
        return result
    }
}
