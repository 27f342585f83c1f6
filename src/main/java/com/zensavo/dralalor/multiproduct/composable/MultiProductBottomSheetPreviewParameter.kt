/*
 * Bundles the multi-product bottom sheet's preview inputs; every field has a default, so a
 * no-argument instance means no products, no selection and both buttons hidden.
 */
package com.zensavo.dralalor.multiproduct.composable

import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract

internal data class MultiProductBottomSheetPreviewParameter(
    val products: List<MultiProductBottomSheetModalContract.BottomSheetModalProduct>? = null,
    val selectedIotApplianceId: String? = null,
    val isManageButtonVisible: Boolean = false,
    val isAddMapButtonVisible: Boolean = false,
)
