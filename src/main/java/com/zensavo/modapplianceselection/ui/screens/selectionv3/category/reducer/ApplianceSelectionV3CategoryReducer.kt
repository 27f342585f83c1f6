package com.zensavo.modapplianceselection.ui.screens.selectionv3.category.reducer

import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.adapter.model.ApplianceSelectionV3CategoryAdapterModel

class ApplianceSelectionV3CategoryReducer {

    /**
     * Sorting is by label only, so items with equal labels keep their input order; an empty list
     * yields an empty list.
     */
    fun reduce(adapterItems: List<ApplianceSelectionV3CategoryAdapterModel>) =
        adapterItems.sortedBy { it.label }
}
