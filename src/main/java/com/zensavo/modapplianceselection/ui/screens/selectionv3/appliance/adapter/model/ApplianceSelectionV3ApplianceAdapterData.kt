package com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.adapter.model

import io.reactivex.Observable

/**
 * One cover of the appliance carousel; isSelected tells whether it is the carousel's current one.
 */
data class ApplianceSelectionV3ApplianceAdapterData(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val marketDescription: String?,
    val imageHeight: Int,
    val isSelected: Observable<Boolean>
)
