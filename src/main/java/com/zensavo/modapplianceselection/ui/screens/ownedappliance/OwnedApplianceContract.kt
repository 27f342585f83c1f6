package com.zensavo.modapplianceselection.ui.screens.ownedappliance

import com.zensavo.modapplianceselection.ui.screens.core.BasePresenter
import com.zensavo.modapplianceselection.ui.screens.core.BaseView
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.adapter.AvailableAppliancesAdapter.AppliancesDomainAdapterData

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
        fun showMessage(title: String, message: String, buttonLabel: String)
        fun showDialog(title: String, message: String)
        fun showDetails(title: String, subtitle: String, imageUrl: String)
        fun showEmptyState()
        fun setButtonEnabled(enabled: Boolean)
        fun showProgress()
        fun hideProgress()
        /**
         * Takes the filtered models and the selected models as separate lists.
         */
        fun showAppliances(
            modelsFiltered: ArrayList<AppliancesDomainAdapterData>,
            modelsSelected: ArrayList<AppliancesDomainAdapterData>
        )

        fun showAppliance(appliance: AppliancesDomainAdapterData)

        fun showAppliancesList(list: List<AppliancesDomainAdapterData>)

        fun showError(title: String, message: String)

        fun finishScreen()

        fun showFinishState(state: FinishState)
    }

    interface Presenter : BasePresenter {
        fun applyPreselection(preselectedModels: List<String>)
        /**
         * The identifying fields are nullable, so implementations must accept missing values.
         */
        fun addAppliance(domainId: String?, brand: String?, model: String?, available: Boolean)
        fun onApplianceClicked(appliance: AppliancesDomainAdapterData)
        fun onFinish()
        /**
         * Returns the current state so the view can query it, as well as receive it through
         * showFinishState.
         */
        fun getFinishState(): FinishState
    }
}
