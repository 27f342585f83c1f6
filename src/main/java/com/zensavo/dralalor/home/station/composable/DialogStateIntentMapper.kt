/*
 * Works as a plain (DialogState) -> Unit callback that turns the shown dialog into its
 * confirmation intent and passes it to the view model. The mode fixed at construction picks one of
 * two private branches. Each branch maps the same four dialog kinds one to one onto their Confirm
 * or Cancel intents.
 */
package com.zensavo.dralalor.home.station.composable

import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract.StationControlBottomSheetModalState.DialogState
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalViewModel
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract.StationControlBottomSheetModalUserIntent.ConfirmationDialogButtonClicked

// mode 0 sends the confirm intent for the shown dialog, any other mode the cancel intent
class DialogStateIntentMapper(
    private val viewModel: StationControlBottomSheetModalViewModel,
    private val mode: Int
) : (DialogState) -> Unit {
    override fun invoke(dialogState: DialogState) {
        // The mode is checked on every call, so mode 1 or -1 both take the cancel branch.
        when (mode) {
            0 -> ButtonClicked_Confirmation_ContainedPrimaryButton(dialogState)
            else -> ButtonClicked_Confirmation_CancelButton(dialogState)
        }
    }

    private fun ButtonClicked_Confirmation_ContainedPrimaryButton(dialogState: DialogState) {
        // DryMop.Start and DryMop.Stop are nested cases of DryMop, so each is matched on its own,
        // and None sends no intent, making that call a no-op.
        when (dialogState) {
            is DialogState.StartCleanMop -> viewModel.onUserIntent(ConfirmationDialogButtonClicked.StartCleanMop.Confirm)
            is DialogState.DryMop.Start -> viewModel.onUserIntent(ConfirmationDialogButtonClicked.DryMop.Start.Confirm)
            is DialogState.DryMop.Stop -> viewModel.onUserIntent(ConfirmationDialogButtonClicked.DryMop.Stop.Confirm)
            is DialogState.StartEmptyDustBox -> viewModel.onUserIntent(ConfirmationDialogButtonClicked.StartEmptyDustBox.Confirm)
            is DialogState.None -> Unit
        }
    }

    private fun ButtonClicked_Confirmation_CancelButton(dialogState: DialogState) {
        // Mirrors the confirm branch case for case, including doing nothing on None.
        when (dialogState) {
            is DialogState.StartCleanMop -> viewModel.onUserIntent(ConfirmationDialogButtonClicked.StartCleanMop.Cancel)
            is DialogState.DryMop.Start -> viewModel.onUserIntent(ConfirmationDialogButtonClicked.DryMop.Start.Cancel)
            is DialogState.DryMop.Stop -> viewModel.onUserIntent(ConfirmationDialogButtonClicked.DryMop.Stop.Cancel)
            is DialogState.StartEmptyDustBox -> viewModel.onUserIntent(ConfirmationDialogButtonClicked.StartEmptyDustBox.Cancel)
            is DialogState.None -> Unit
        }
    }
}
