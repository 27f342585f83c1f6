/*
 * Shows themed AlertDialog alerts, confirmations and progress loaders, plus MaterialDialog
 * variants, and keeps the last tracked AlertDialog in currentDialog. Each AlertDialog method first
 * dismisses the tracked dialog, then hands a themed builder to showBuilderDialog, which shows it
 * and records it unless tracking is turned off. The caller gets the dialog back with its
 * background and cancel flags set. isLoaderVisible, updateProgressDialogMessage and
 * dismissCurrentDialog all work on that shared field, while the MaterialDialog methods leave it
 * untouched.
 */
package com.zensavo.dralalor.components

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.zensavo.aspitefal.R

object CustomSimpleDialog {
    /**
     * Set only by showBuilderDialog, and cleared only when dismissCurrentDialog closes a dialog
     * that is still showing.
     */
    var currentDialog: AlertDialog? = null

    /**
     * isCancelable is applied to the dialog after it is shown, so false blocks both the Back key
     * and outside taps; a null context also leaves the default label null.
     */
    @JvmStatic
    @JvmOverloads
    fun showAlertDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveLabel: String? = context?.getString(R.string.alert_base_button_title),
        isCancelable: Boolean = true,
        onPositiveButtonClicked: (() -> Unit)? = null
    ): AlertDialog? {
        dismissCurrentDialog()

        val builder = AlertDialog.Builder(context, R.style.GSDialogTheme_AlertDialog)
            .setMessage(message)
            .setPositiveButton(positiveLabel) { _, _ -> onPositiveButtonClicked?.invoke() }
        // A null title leaves the title unset.
        if (title != null) {
            builder.setTitle(title)
        }

        return showBuilderDialog(builder, true)?.apply {
            window?.setBackgroundDrawableResource(R.drawable.dialog_background_shape)
            setCancelable(isCancelable)
            setCanceledOnTouchOutside(isCancelable)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun showConfirmDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveLabel: String?,
        negativeButtonClicked: String?,
        onPositiveButtonClicked: (() -> Unit)? = null,
        onNegativeButtonClicked: (() -> Unit)? = null,
        isCancelable: Boolean = true,
        trackAsCurrentDialog: Boolean = true
    ): AlertDialog? {
        // The previously tracked dialog is closed even when trackAsCurrentDialog is false; the new
        // one then stays untracked, so dismissCurrentDialog will not close it.
        dismissCurrentDialog()

        val builder = AlertDialog.Builder(context, R.style.GSDialogTheme_AlertDialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveLabel) { _, _ -> onPositiveButtonClicked?.invoke() }
            .setNegativeButton(
                negativeButtonClicked
            ) { _, _ -> onNegativeButtonClicked?.invoke() }

        return showBuilderDialog(builder, trackAsCurrentDialog)?.apply {
            window?.setBackgroundDrawableResource(R.drawable.dialog_background_shape)
            setCancelable(isCancelable)
            setCanceledOnTouchOutside(isCancelable)
        }
    }

    @JvmStatic
    fun showProgressDialog(context: Context?, message: String?): AlertDialog? {
        dismissCurrentDialog()

        val viewDialog = LayoutInflater.from(context)
            .inflate(R.layout.custom_progress_dialog, null)

        //Apply message
        val textView =
            viewDialog.findViewById<TextView>(R.id.tv_custom_progress_dialog_message).apply {
                text = message
            }
        // Cancel is off on both the builder and the shown dialog, so Back and outside taps leave
        // the loader up until it is dismissed in code.
        val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.GSDialogTheme_AlertDialog)
            .setCancelable(false)
            .setView(viewDialog)
        return showBuilderDialog(builder, true)?.apply {
            window?.setBackgroundDrawableResource(R.drawable.dialog_background_shape)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /** The valid (positive) button's callback of the dialogs shown with defaults; it does nothing unless overridden. */
    open class DefaultDialogClickListener {
        open fun onDialogClickValid(dialog: MaterialDialog, which: DialogAction) {}
    }

    /**
     * Shown straight through MaterialDialog, so currentDialog is neither closed nor replaced, and
     * dismissCurrentDialog does not reach it.
     */
    @JvmStatic
    fun showConfirmDialogWithDefaults(
        context: Context,
        title: String,
        message: String,
        positiveLabel: String,
        negativeLabel: String,
        listener: DefaultDialogClickListener
    ): MaterialDialog = MaterialDialog.Builder(context).title(title).content(message)
        .positiveText(positiveLabel).negativeText(negativeLabel)
        .onPositive { dialog, which -> listener.onDialogClickValid(dialog, which) }
        .show()

    @JvmStatic
    fun showAlertDialogWithDefaults(
        context: Context,
        title: String,
        message: String,
        positiveLabel: String,
        listener: DefaultDialogClickListener
    ): MaterialDialog = MaterialDialog.Builder(context).title(title).content(message)
        .positiveText(positiveLabel).cancelable(false)
        .onPositive { dialog, which -> listener.onDialogClickValid(dialog, which) }
        .show()

    // The dialogs' title view (custom_dialog_title) showing the given text
    @JvmStatic
    fun getCustomTitle(context: Context?, title: String?): TextView =
        (LayoutInflater.from(context).inflate(R.layout.custom_dialog_title, null) as TextView).apply { text = title }

    /**
     * True while the tracked dialog is a progress dialog still on screen.
     */
    @JvmStatic
    fun isLoaderVisible(): Boolean =
        currentDialog?.let { it.isShowing && it.findViewById<TextView>(R.id.tv_custom_progress_dialog_message) != null } == true

    /**
     * Retitles the progress dialog still showing; with none on screen the message is dropped.
     */
    fun updateProgressDialogMessage(message: String?) {
        // Only the tracked dialog is searched; a plain alert has no progress TextView, so
        // findViewById returns null and nothing changes.
        if (currentDialog?.isShowing == true) {
            currentDialog?.findViewById<TextView>(R.id.tv_custom_progress_dialog_message)?.text = message
        }
    }

    fun dismissCurrentDialog() {
        // A tracked dialog that is no longer showing keeps its reference, and isLoaderVisible then
        // reports false through its isShowing check.
        if (currentDialog != null && currentDialog!!.isShowing) {
            try {
                currentDialog?.dismiss()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            currentDialog = null
        }
    }

    private fun showBuilderDialog(
        builder: AlertDialog.Builder,
        trackAsCurrentDialog: Boolean
    ): AlertDialog? {
        return try {
            // show throws BadTokenException when the context's window token is not valid, for
            // example after its activity has finished; nothing is tracked and null is returned.
            val dialog = builder.show()
            if (trackAsCurrentDialog) {
                currentDialog = dialog
            }
            return dialog
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
            null
        }
    }
}
