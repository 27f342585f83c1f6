/*
 * Wraps one bottom-sheet state as a Compose preview parameter.
 */
package com.zensavo.dralalor.otaupdate

internal data class OtaUpdatePreviewData(
    val state: OtaUpdateBottomSheetState
)
