package com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance

import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.ApplianceSelectionV3AppliancePresenter.ApplianceTransitionData
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionCapacityModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket

/**
 * Contract between the appliance carousel screen and its presenter.
 */
interface ApplianceSelectionV3ApplianceContract {

    interface View {
        val isActive: Boolean

        fun publishNavigationAction(action: ApplianceSelectionV3NavigationPacket.Action)

        /**
         * Scrolls the carousel by [x] pixels, to the right when positive.
         */
        fun scrollCarousel(x: Int)

        /**
         * Asks for one of [capacities]; returns whether the dialog was shown.
         */
        fun showCapacitiesDialog(
            capacities: List<ApplianceSelectionCapacityModel>,
            selectedApplianceId: String,
            selectedTransitionData: ApplianceTransitionData?
        ): Boolean
    }

    interface Presenter {
        fun start()

        fun onApplianceSelected(applianceId: String, selectedTransitionData: ApplianceTransitionData?)

        fun onCapacitySelected(selectedApplianceId: String, selectedCapacity: ApplianceSelectionCapacityModel?, selectedTransitionData: ApplianceTransitionData?)

        fun onApplianceClicked(position: Int, firstVisiblePosition: Int, lastVisiblePosition: Int, itemsCount: Int, carouselWidth: Int)

        fun onDiscoverClicked()
    }
}
