/*
 * Attachment operations bound to one ReportActivity, which that activity reads back through the
 * activity field.
 */
package com.norvavo.android.ui.operations;

import android.app.Activity;

import com.norvavo.android.ui.ReportActivity;

public class AddAttachmentOperationsImpl implements AddAttachmentOperations {

    public final ReportActivity activity;

    public AddAttachmentOperationsImpl(final Activity activity) {
        // Throws ClassCastException if the given activity is not a ReportActivity.
        this.activity = (ReportActivity) activity;
    }

    public final void addAttachment() {
        throw null;
    }

}
