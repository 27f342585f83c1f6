package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail

import com.zensavo.modapplianceselection.api.data.ApplianceDeviceState

internal class NullView : ApplianceSelectionV3ApplianceDetailContract.View {
    /**
     * Code that checks isActive first will see false here and can skip its view updates.
     */
    override fun isActive(): Boolean = false

    override fun showLoader() = Unit

    override fun hideLoading() = Unit

    override fun showErrorMessage(messageRes: Int) = Unit

    override fun showHeader(title: String?, subtitle: String?) = Unit

    override fun showApplianceId(applianceId: String) = Unit

    override fun showApplianceInfo(
        applianceId: String?,
        applianceName: String,
        otaModelCode: Int?,
        submodel: String?,
        deviceState: ApplianceDeviceState?,
    ) = Unit

    override fun showUserAppliance(userApplianceId: String) = Unit

    override fun hideProgress() = Unit

    override fun showSuccess() = Unit

    override fun showMessageRes(messageRes: Int) = Unit

    override fun showDeleteDialog() = Unit

    override fun hideDeleteDialog() = Unit

    override fun showEmptyState() = Unit

    override fun setToolbarTitle(title: String) = Unit

    override fun showProduct(productId: String) = Unit

    override fun navigateToDomain(domainKey: String, domainName: String?) = Unit

    override fun navigateToAppliance(applianceId: String) = Unit

    override fun navigateToEdit(applianceId: String, userApplianceId: String) = Unit

    override fun close() = Unit
}
