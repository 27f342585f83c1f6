/*
 * Handles the detail fragment's one-value callbacks, one branch per kind: a blocking error dialog,
 * YES/NO answers from alert dialogs and the force-delete toggle. Each branch passes the user's
 * choice on to the presenter.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail

import androidx.appcompat.app.AlertDialog
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.alert.RxAlertState
import timber.log.Timber

/**
 * Fragment callbacks taking one value; [kind] selects the callback.
 */
internal class DetailFragmentCallback(val fragment: ApplianceSelectionV3ApplianceDetailFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            // Logs the error and shows a dialog that can't be dismissed without pressing OK, which
            // goes to DetailBackClickListener.
            0 -> {
                Timber.e(input as Throwable)
                AlertDialog.Builder(fragment.requireContext(), R.style.GSDialogTheme)
                        .setTitle(R.string.applianceselection_detail_generic_error_title)
                        .setMessage(R.string.applianceselection_detail_generic_error_message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, DetailBackClickListener(fragment))
                        .show()
            }
            // Retries only when the user answered YES.
            1 -> {
                if (input as RxAlertState == RxAlertState.YES) {
                    fragment.presenter.onRetryClicked()
                }
            }
            2 -> {
                if (input as RxAlertState == RxAlertState.YES) {
                    // Deleting needs the host activity, so if the fragment is detached the
                    // confirmation is dropped.
                    val activity = fragment.activity ?: return

                    fragment.presenter.onDeleteRequested(activity)
                }
            }
            else -> {
                val checked = input as Boolean
                fragment.presenter?.onForceDeleteChanged(checked)
            }
        }
    }
}
