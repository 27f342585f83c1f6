/*
 * Defines the link between the appliance detail list screen and its presenter: the presenter
 * gathers capacity, product and firmware details and drives the view through the show and hide
 * calls below.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist

import android.content.Context
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity
import com.zensavo.modcore.ui.TextResource

interface ApplianceSelectionV3ApplianceDetailListContract {
    interface View {
        /**
         * One displayed row: a localizable title paired with a value that is already formatted as
         * text.
         */
        data class AdditionalInformation(
            val title: TextResource,
            val value: String,
        )

        fun showManualLink()

        /**
         * The presenter checks this before its success-path updates and uses a no-op view when it
         * returns false.
         */
        fun isAttached(): Boolean

        fun showLoading()

        fun hideLoading()

        fun showProductLink()

        fun showNoFirmware()

        fun showFirmwareVersion()

        fun showKitchenwareCount(count: Int)

        fun showAdditionalInformation(additionalInformationList: List<AdditionalInformation>)
    }

    interface Presenter {
        fun updateAdditionInformation(
            context: Context,
            applianceId: String?,
            iotProductId: String?,
            capacity: ApplianceCapacity?,
            preselectedKitchenwareKeys: List<String>,
        )
    }
}
