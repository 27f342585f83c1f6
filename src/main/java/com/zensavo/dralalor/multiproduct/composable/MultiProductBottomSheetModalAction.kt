package com.zensavo.dralalor.multiproduct.composable

/**
 * Action of the multi product bottom sheet modal.
 */
internal interface MultiProductBottomSheetModalAction
