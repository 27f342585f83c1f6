package com.zensavo.modapplianceselection.ui.screens.familyselection

import com.zensavo.modapplianceselection.ui.screens.familyselection.adapter.FamilySelectionAdapter

/**
 * The family selection screen: the families of the appliances of one domain.
 */
interface FamilySelectionContract {

    interface View {
        fun isActive(): Boolean

        fun showAppliances(appliancesFamilies: List<FamilySelectionAdapter.AppliancesFamilyAdapterData>)

        fun showNoAppliance()
    }

    interface Presenter {
        fun subscribe()

        fun unsubscribe()
    }
}
