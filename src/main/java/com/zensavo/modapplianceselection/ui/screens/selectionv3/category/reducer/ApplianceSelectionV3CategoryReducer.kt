/*
 * Turns fetched category data into new screen state for the category screen. The two-argument
 * reduce maps each fetched item to an adapter row of id, name and icon, sorts the rows with the
 * one-argument reduce, and returns a copy of the state in which only the rows and the after-sales
 * URL change.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.category.reducer

import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.ApplianceSelectionV3CategoryContract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.ApplianceSelectionV3CategoryPresenter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.adapter.model.ApplianceSelectionV3CategoryAdapterModel

/**
 * The when in the state reducer has no else branch, so any new PartialState subtype needs its own
 * branch there.
 */
class ApplianceSelectionV3CategoryReducer {

    /**
     * Stable ascending sort by name, so rows with equal names keep their input order; for example
     * Oven, Dryer becomes Dryer, Oven, and an empty list stays empty.
     */
    fun reduce(adapterItems: List<ApplianceSelectionV3CategoryAdapterModel>) =
        adapterItems.sortedBy { it.name }

    /**
     * Applies a fetched result to the screen state: its items become sorted adapter rows, and its
     * after-sales URL replaces the state's.
     */
    fun reduce(
        state: ApplianceSelectionV3CategoryContract.CategorySelectionState,
        partialState: ApplianceSelectionV3CategoryPresenter.PartialState
    ): ApplianceSelectionV3CategoryContract.CategorySelectionState =
        when (partialState) {
            is ApplianceSelectionV3CategoryPresenter.PartialState.DataFetchSuccess -> state.copy(
                data = reduce(partialState.data.map { ApplianceSelectionV3CategoryAdapterModel(it.id, it.name, it.iconResourceId) }),
                savUrl = partialState.savUrl
            )
        }
}
