/*
 * Turns the outcomes of the presenter's requests into calls on the presenter's current view, with
 * the branch chosen by the mode given at construction. Error modes log the Throwable before
 * updating the rows.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist

import timber.log.Timber

// modes 0 and 1 handle errors, any other mode handles the kitchenware counts
class PresenterResultHandler : Function1<Any?, Unit> {

    private val mode: Int
    private val presenter: ApplianceSelectionV3ApplianceDetailListPresenter

    constructor(presenter: ApplianceSelectionV3ApplianceDetailListPresenter, mode: Int) : super() {
        this.mode = mode
        this.presenter = presenter
    }

    override fun invoke(it: Any?) = when(mode) {
        0 -> {
            Timber.e(it as Throwable)
            // Removes the firmware-version row and then the firmware-update row.
            presenter.currentView().showNoFirmware()
            presenter.currentView().hideLoading()
            Unit
        }
        1 -> {
            Timber.e(it as Throwable)
            // Removes the kitchenware row.
            presenter.currentView().showLoading()
            Unit
        }
        else -> {
            // Expects a pair of available and selected counts, and the Number casts accept Int or
            // Long. Example: (5, 2) shows the title for 2, (4, 0) shows the add-accessory title,
            // and (0, anything) removes the row.
            val (availableCount, selectedCount) = it as Pair<*, *>
            if ((availableCount as Number).toInt() == 0) {
                presenter.currentView().showLoading()
            } else {
                presenter.currentView().showKitchenwareCount((selectedCount as Number).toInt())
            }
            Unit
        }
    }
}
