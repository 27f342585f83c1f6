/*
 * Right-button click handler: deletes the attachment through the host's AttachmentOps, then
 * notifies the controller and dismisses the dialog.
 */
package com.norvavo.android.sketch;

import android.view.View;

class DeleteScreenshotDialog$2 implements View.OnClickListener {
    public final DeleteScreenshotDialog dialog;

    public DeleteScreenshotDialog$2(final DeleteScreenshotDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DeleteScreenshotDialog dialog = this.dialog;
        dialog.attachmentOps.deleteAttachment();
        dialog.dialogController.onDismiss();
        dialog.dismiss();
    }
}
