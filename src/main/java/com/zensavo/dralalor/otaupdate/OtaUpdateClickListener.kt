/*
 * Callbacks the OTA update screen invokes for user actions, one per action.
 */
package com.zensavo.dralalor.otaupdate

interface OtaUpdateClickListener {

    fun onStartUpdate()
    fun onSkipUpdateChanged(skipUpdate: Boolean)
    fun onRequirementClick(requirementType: OtaUpdateBottomSheetState.Requirements.RequirementType)
    fun onRetry()
    fun onDismiss()
}
