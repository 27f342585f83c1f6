/*
 * Sends an image attachment to the screenshot editor for a result, using the activity field as the
 * context and as the receiver of the result.
 */
package com.norvavo.android.ui.operations;

import android.app.Activity;
import android.content.Intent;

import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.sketch.ScreenshotEditorActivity;
import com.norvavo.android.ui.controller.ActivityController;

public class EditAttachmentOperations {

    public Activity activity;
    public ActivityController activityController;

    /** Opens the attachment in the editor; ReportActivity takes the result under 33072. */
    public void editAttachment(ImageAttachmentModel attachment) {
        // The activity field must be set before this call; it is the source of the intent and
        // receives the result.
        Intent intent = new Intent(activity, ScreenshotEditorActivity.class);
        intent.putExtra(ScreenshotEditorActivity.EXTRA_ATTACHMENT, attachment);
        activity.startActivityForResult(intent, 33072);
    }


}
