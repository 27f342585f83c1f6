package com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue

import android.view.View

/**
 * Adapter items whose kitchenware is null are skipped before the selection (its kitchenware keys)
 * goes to the presenter.
 */
internal fun KitchenwareCatalogueFragment.getDoneFabClickedAction(): (View) -> Unit = {
    presenter.setSelectedKeys(adapter.getSelectedItems().mapNotNullTo(ArrayList()) { it.kitchenware?.key })
}
