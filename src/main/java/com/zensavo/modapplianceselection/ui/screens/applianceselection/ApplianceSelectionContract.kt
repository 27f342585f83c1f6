package com.zensavo.modapplianceselection.ui.screens.applianceselection

import com.zensavo.modapplianceselection.ui.screens.applianceselection.adapter.ApplianceSelectionAdapter.ApplianceSelectionAdapterData
import com.zensavo.modapplianceselection.ui.service.ApplianceSelectionEditionInterface
import io.reactivex.Single

/**
 * The appliance selection screen: the appliances of one domain or family, one of which the user picks.
 */
interface ApplianceSelectionContract {

    interface View {
        fun isActive(): Boolean

        fun showLoadingDialog()

        fun dismissLoadingDialog()

        fun showAppliances(availableAppliances: List<ApplianceSelectionAdapterData>, userAppliances: List<ApplianceSelectionAdapterData>)

        fun showNoAppliance()

        fun finish(postRedirection: ApplianceSelectionEditionInterface.ProductChangePostRedirection, selectedApplianceId: String)

        fun notifyProductDeletion(userApplianceId: String, productId: String?): Single<ApplianceSelectionEditionInterface.ProductChangePostRedirection>
    }

    interface Presenter {
        fun subscribe()

        fun unsubscribe()

        fun addUserAppliance(adapterAppliance: ApplianceSelectionAdapterData)
    }
}
