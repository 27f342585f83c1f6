/*
 * Left-button click handler: tells the dialog's controller about the dismissal, then dismisses the
 * dialog and leaves the attachment untouched.
 */
package com.norvavo.android.sketch;

import android.view.View;

class DeleteScreenshotDialog$1 implements View.OnClickListener {
    public final DeleteScreenshotDialog dialog;

    public DeleteScreenshotDialog$1(final DeleteScreenshotDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DeleteScreenshotDialog dialog = this.dialog;
        dialog.dialogController.onDismiss();
        dialog.dismiss();
    }
}
