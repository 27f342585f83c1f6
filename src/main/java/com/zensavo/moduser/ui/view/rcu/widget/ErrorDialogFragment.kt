package com.zensavo.moduser.ui.view.rcu.widget

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Error popup of the user screens (no network, a failed request): a title, a message and one
 * button, which closes it and tells [onValidateListener].
 */
class ErrorDialogFragment : DialogFragment() {

    /** Told when the popup's button is pressed. */
    interface OnValidateListener {
        fun onValidate() {}
    }

    var onValidateListener: OnValidateListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_MESSAGE))
            .setPositiveButton(args.getString(ARG_BUTTON)) { _, _ -> onValidateListener?.onValidate() }
            .create()
    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_BUTTON = "ARG_BUTTON"

        fun newInstance(title: String?, message: String, button: String): ErrorDialogFragment =
            ErrorDialogFragment().apply {
                arguments = bundleOf(ARG_TITLE to title, ARG_MESSAGE to message, ARG_BUTTON to button)
            }
    }
}
