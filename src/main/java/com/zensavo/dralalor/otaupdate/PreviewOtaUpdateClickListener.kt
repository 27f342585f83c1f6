package com.zensavo.dralalor.otaupdate

/**
 * Listener with empty handlers, so previews can draw the screen without wiring any actions.
 */
class PreviewOtaUpdateClickListener : OtaUpdateClickListener {
    override fun onClickRetry() {}
    override fun onClickHelpLink(requirementType: OtaUpdateBottomSheetState.Requirements.RequirementType) {}
    override fun onClickLater() {}
    override fun onClickUpdateNow(allowSkippingUpdate: Boolean) {}
    override fun onClickFinish() {}
}
