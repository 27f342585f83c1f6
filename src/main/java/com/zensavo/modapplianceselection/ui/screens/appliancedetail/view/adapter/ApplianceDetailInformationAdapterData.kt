package com.zensavo.modapplianceselection.ui.screens.appliancedetail.view.adapter

import appliance.kitchenware.ApplianceDetailClickListener

/**
 * Data model for a row of the [ApplianceDetailInformationAdapter].
 */
internal data class ApplianceDetailInformationAdapterData(
    val title: String,
    val type: ApplianceDetailInformationAdapter.Type = ApplianceDetailInformationAdapter.Type.CLASSIC,
    val onClickListener: ApplianceDetailClickListener? = null
)
