package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.zensavo.modapplianceselection.api.data.ApplianceDeviceState

/**
 * MVP contract for the appliance detail screen: the presenter drives the view only through these
 * calls.
 */
internal interface ApplianceSelectionV3ApplianceDetailContract {
    interface View {
        /**
         * Indicates if the view is active.
         *
         * @return true if the view is active.
         */
        fun isActive(): Boolean

        /**
         * Ask the view to display the loader.
         */
        fun showLoader()

        /**
         * Ask the view to hide the loader.
         */
        fun hideLoading()

        /**
         * Ask the view to display the given error message.
         *
         * @param messageRes that contains the error message.
         */
        fun showErrorMessage(@StringRes messageRes: Int)

        /**
         * Ask the view to display the appliance header with title.
         *
         * @param title   The title to show.
         * @param subtitle Optional subtitle to show.
         */
        fun showHeader(title: String?, subtitle: String?)

        /**
         * Ask the view to display the appliance ID.
         *
         * @param applianceId The ID of the appliance to display.
         */
        fun showApplianceId(applianceId: String)

        /**
         * Only applianceName is required; every other field may be null and the view decides how
         * to render its absence.
         */
        fun showApplianceInfo(
            applianceId: String?,
            applianceName: String,
            otaModelCode: Int?,
            submodel: String?,
            deviceState: ApplianceDeviceState?,
        )

        /**
         * Ask the view to display the user appliance ID.
         *
         * @param userApplianceId The user appliance ID to display.
         */
        fun showUserAppliance(userApplianceId: String)

        /**
         * Ask the view to hide the loading indicator
         */
        fun hideProgress()

        /**
         * Ask the view to show a success message
         */
        fun showSuccess()

        /**
         * Ask the view to show the given message.
         *
         * @param messageRes The resource id of the message to show.
         */
        fun showMessageRes(@StringRes messageRes: Int)

        /**
         * Ask the view to display the confirmation dialog for deleting the appliance.
         */
        fun showDeleteDialog()

        /**
         * Ask the view to hide the confirmation dialog for deleting the appliance.
         */
        fun hideDeleteDialog()

        /**
         * Ask the view to hide the appliance's information list.
         */
        fun showEmptyState()

        fun setToolbarTitle(title: String)

        fun showProduct(productId: String)

        fun navigateToDomain(domainKey: String, domainName: String?)

        fun navigateToAppliance(applianceId: String)

        fun navigateToEdit(applianceId: String, userApplianceId: String)

        fun close()
    }

    interface Presenter {

        /**
         * Takes the activity because opening the link needs a host to launch from.
         */
        fun openSupportLink(activity: FragmentActivity, url: String)

        fun onDomainSelected(domainKey: String, domainName: String)
        /**
         * Ask the presenter to start the processing.
         */
        fun start()

        /**
         * Signal the presenter that a refresh has been requested.
         */
        fun onRefresh()

        /**
         * Signal the presenter that the user typed a new nickname.
         */
        fun onNicknameModify(newNickname: String, applianceName: String)

        /**
         * Signal the presenter that the appliance was changed for [newUserApplianceId].
         */
        fun onNewUserAppliance(activity: FragmentActivity, newUserApplianceId: String)

        fun onUserManualClick()

        fun onEditClicked()

        /**
         * Signal the presenter that the delete action has been requested.
         */
        fun onDeleteClicked()

        /**
         * Keeps the presenter's force-delete choice in sync with the UI before onDeleteRequested
         * is confirmed.
         */
        fun onForceDeleteChanged(forceDelete: Boolean)

        /**
         * Signal the presenter that the delete confirmation has been given.
         */
        fun onDeleteRequested(activity: FragmentActivity)

        fun onRetryClicked()
    }
}
