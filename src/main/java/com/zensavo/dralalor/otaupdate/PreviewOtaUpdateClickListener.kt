/*
 * Implements every OtaUpdateClickListener callback as an empty body, so previews can render
 * without any real actions.
 */
package com.zensavo.dralalor.otaupdate

class PreviewOtaUpdateClickListener : OtaUpdateClickListener {
    override fun onRetry() {}
    override fun onRequirementClick(requirementType: OtaUpdateBottomSheetState.Requirements.RequirementType) {}
    override fun onDismiss() {}
    override fun onStartUpdate() {}
    override fun onSkipUpdateChanged(skipUpdate: Boolean) {}
}
