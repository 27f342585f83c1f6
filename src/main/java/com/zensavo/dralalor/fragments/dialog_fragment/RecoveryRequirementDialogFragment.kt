/*
 * Builds a dialog that the user cannot cancel, with a custom inflated title and a body label
 * showing a requirement text. newInstance stores that text in the argument bundle and
 * onCreateDialog reads it back, so the fragment must be created through newInstance (or given that
 * bundle) before it is shown.
 */
package com.zensavo.dralalor.fragments.dialog_fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zensavo.aspitefal.R

class RecoveryRequirementDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialogBuilder = AlertDialog.Builder(activity)

        val title = getString(R.string.recovery_requirement_dialog_title)
        val titleView = LayoutInflater.from(activity).inflate(R.layout.custom_dialog_title, null) as TextView
        titleView.text = title
        alertDialogBuilder.setCustomTitle(titleView)

        val content = LayoutInflater.from(activity).inflate(R.layout.dialog_fragment_recovery_requirements, null)
        // The label is read from the arguments set by newInstance; arguments!! throws if the
        // fragment was created without them.
        content.findViewById<TextView>(R.id.tv_recovery_requirement_label).text = arguments!!.getString(LABEL_REQUIREMENT_ARGUMENT)
        alertDialogBuilder.setView(content)

        // Set on the fragment rather than the builder, so neither back presses nor outside touches
        // dismiss the dialog.
        setCancelable(false)
        return alertDialogBuilder.create()
    }

    companion object {
        private const val LABEL_REQUIREMENT_ARGUMENT = "label_requirement_argument"

        /** The dialog showing [requirementLabel]. */
        @JvmStatic
        fun newInstance(requirementLabel: String?) = RecoveryRequirementDialogFragment().apply {
            arguments = Bundle().apply { putString(LABEL_REQUIREMENT_ARGUMENT, requirementLabel) }
        }
    }
}
