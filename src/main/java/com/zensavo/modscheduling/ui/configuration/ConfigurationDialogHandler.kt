/*
 * Acts as a function object that a SchedulingConfigurationFragment calls for its dialogs and
 * navigation, with the behavior fixed by the action number given at construction. Action 0 reads
 * the input as a schedule name and shows a delete confirmation through showAlert. Actions 1 and 2
 * ignore the input and navigate up, and every other action shows a plain error dialog. The result
 * is the showAlert value for action 0 and Unit otherwise.
 */
package com.zensavo.modscheduling.ui.configuration

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.screens.selectionv4.DialogDismissListener
import com.zensavo.modcore.ui.TextResource
import com.zensavo.modcore.ui.alert.RxAlertConfiguration
import com.zensavo.modcore.ui.alert.RxAlertType
import com.zensavo.modcore.ui.extension.showAlert

class ConfigurationDialogHandler(
    val fragment: SchedulingConfigurationFragment,
    val action: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (action) {
        // Asks the user to confirm the deletion of the named schedule
        0 -> {
            // The input must be a String here; any other value, null included, makes the cast
            // throw.
            val scheduleName = input as String
            val context = fragment.requireContext()
            val builder = RxAlertConfiguration
                .Builder(
                    RxAlertType.OK_CANCEL, TextResource.fromResourceId(
                        R.string.scheduling_configuration_delete_alert_message,
                        listOf(scheduleName)
                    )
                )
            val positiveText = TextResource.fromResourceId(
                R.string.scheduling_configuration_delete_alert_positive_button,
                null
            )
            builder.positiveText = positiveText
            val negativeText = TextResource.fromResourceId(
                R.string.scheduling_configuration_delete_alert_negative_button,
                null
            )
            builder.negativeText = negativeText
            // This call is the branch's last expression, so whatever showAlert returns becomes the
            // value of invoke.
            context.showAlert(RxAlertConfiguration(builder))
        }
        1 -> {
            fragment.findNavController().navigateUp()
            Unit
        }
        2 -> {
            fragment.findNavController().navigateUp()
            Unit
        }
        // Shows the generic error dialog when the fragment is still attached
        else -> {
            // fragment.context is null once the fragment is detached, so the dialog is skipped
            // there instead of throwing as requireContext would.
            val context = fragment.context
            if (context != null) {
                val messageResource = TextResource.fromResourceId(
                    R.string.scheduling_configuration_generic_error_dialog_title,
                    null
                )
                val builder = AlertDialog.Builder(context)
                val message = messageResource.resolve(context.resources)
                builder.setMessage(message)
                builder.setPositiveButton(android.R.string.yes, DialogDismissListener(1))
                builder.show()
            }
            Unit
        }
    }
}
