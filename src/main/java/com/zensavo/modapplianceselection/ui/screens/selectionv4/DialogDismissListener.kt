package com.zensavo.modapplianceselection.ui.screens.selectionv4

import android.content.DialogInterface

// Variant 0 dismisses the dialog; any other variant ignores the click
internal class DialogDismissListener(private val variant: Int) : DialogInterface.OnClickListener {

    /**
     * The which argument is ignored; behaviour depends only on the variant fixed at construction.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (variant) {
            0 -> dialog.dismiss()
            else -> Unit
        }
    }
}
