package com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue

import android.view.View

/**
 * Adapter items whose kitchenware is null are skipped before the selection goes to the presenter.
 */
fun KitchenwareCatalogueFragment.getDoneFabClickedAction(): (View) -> Unit = {
    presenter.onKitchenwareListSelect(kitchenwareAdapter.selectedItems.mapNotNullTo(ArrayList()) { it.kitchenware })
}
