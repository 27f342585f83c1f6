package com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.ui.screens.core.BasePresenter
import com.zensavo.modapplianceselection.ui.screens.core.BaseView
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.model.KitchenwareCatalogueData

/**
 * This specifies the contract between the view and the presenter.
 */
internal interface KitchenwareCatalogueContract {

    /**
     * Contract for the kitchenware catalogue screen, paired with the Presenter below through the
     * BaseView type parameter.
     */
    interface View : BaseView<Presenter> {

        /**
         * Shows an error message.
         */
        fun showError(message: String)

        /**
         * Shows the list of kitchenware to display.
         */
        fun showCatalogue(catalogueData: KitchenwareCatalogueData)

        /**
         * Set the view as "in loading state" or not.
         */
        fun setLoading(isLoading: Boolean)

        /**
         * Hide the loading.
         */
        fun hideLoading()

        /**
         * Shows the selected kitchenware keys to display.
         */
        fun showSelectedKitchenware(selectedKitchenware: ArrayList<String>,
                                    selectedKitchenwareSetName: String)

        /**
         * Updates an adapter Kitchenware element state.
         */
        fun updateKitchenwareState(kitchenware: Kitchenware, selected: Boolean)

        fun updateToolbarTitle(applianceName: String?)

        /**
         * Closes the screen.
         */
        fun closeScreen()
    }

    /**
     * Presenter side of the catalogue screen; start and stop come from BasePresenter.
     */
    interface Presenter : BasePresenter {

        /**
         * Handles the finish button click.
         */
        fun onFinishClicked()

        /**
         * Handles a kitchenware click.
         */
        fun onKitchenwareToggled(kitchenware: Kitchenware, isSelected: Boolean)

        /**
         * Set and display the selected kitchenware keys.
         */
        fun setSelectedKeys(selectedKitchenwareKeys: ArrayList<String>)
    }
}
