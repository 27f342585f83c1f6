package com.zensavo.modapplianceselection.ui.screens.ownedappliance

import com.zensavo.modapplianceselection.ui.screens.core.BasePresenter
import com.zensavo.modapplianceselection.ui.screens.core.BaseView
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.adapter.AvailableAppliancesAdapter.AppliancesDomainAdapterData
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.adapter.SelectedAppliancesAdapter.SelectedAppliancesAdapterData

interface OwnedApplianceContract {
    /**
     * State of the finish button as the view should show it. INVISIBLE hides it, while DISABLE
     * shows it greyed out.
     */
    enum class FinishState {
        ENABLE,
        DISABLE,
        INVISIBLE
    }

    interface View : BaseView<Presenter> {
        fun showMessage(applianceId: String, color: String?, alias: String?)
        fun showDialog(userApplianceId: String, applianceId: String)
        fun showDetails(applianceId: String, userApplianceId: String, productId: String?)
        fun showEmptyState()
        fun hideEmptyState()
        fun setButtonEnabled(isButtonEnabled: Boolean)
        fun showProgress()
        fun hideProgress()
        /**
         * Takes the owned appliances and the domains to add from as separate lists.
         */
        fun showAppliances(
            selectedAppliances: ArrayList<SelectedAppliancesAdapterData>,
            domainsItems: ArrayList<AppliancesDomainAdapterData>
        )

        fun showAppliance(domainItem: AppliancesDomainAdapterData)

        fun showAppliancesList(selectedApplianceIds: List<String>)

        fun showError(applianceId: String, userApplianceId: String)

        fun showFinishState(state: FinishState)
    }

    interface Presenter : BasePresenter {
        /**
         * The nullable name is passed on to the view as is.
         */
        fun addAppliance(applianceId: String, userApplianceId: String, name: String?, flipping: Boolean)
        fun onApplianceClicked(item: AppliancesDomainAdapterData)
        fun finish(selectedApplianceIds: List<String>)
        fun selectDefaultAppliances()
        /**
         * The current state, so the view can query it as well as receive it through
         * showFinishState.
         */
        val finishState: FinishState
    }
}
