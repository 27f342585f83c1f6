/*
 * Feedback report screen built on ReportActivity, which gets its title, layout, theme and
 * attachment model from the overrides here. sendReport proceeds only when the comment has
 * non-blank text and a rating is chosen. It then records whether to include the screenshot, based
 * on the attachments view's visibility. onScreenShot replaces the model's attachments with a
 * single image attachment for the captured file, and clearAttachments resets the model. onCreate
 * closes the activity right after creation and logs that the injector is not ready.
 */
package com.norvavo.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.norvavo.android.log.LibLog;
import com.norvavo.android.model.AbstractAttachmentModel;
import com.norvavo.android.model.FeedbackModel;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.report.ScreenShotCallback;
import com.zensavo.aspitefal.R;

public class FeedbackActivity extends ReportActivity implements ScreenShotCallback {
    public FeedbackModel feedbackModel;
    public View attachmentsView;

    @Override public final int getTitleResId() {
        return R.string.applause_feedback_header_title;
    }

    @Override public final void sendReport() {
        // trim runs before the emptiness test, so a whitespace-only comment such as "  " becomes
        // "" and is rejected. comment must be non-null for the trim call. A rating equal to
        // NO_SELECTION (0) also blocks sending and shows the toast.
        if (TextUtils.isEmpty(feedbackModel.comment.trim()) || feedbackModel.rating == NO_SELECTION) {
            Toast.makeText(this, R.string.applause_feedback_toast_no_message, Toast.LENGTH_LONG).show();
            return;
        }

        // The screenshot counts as included only while attachmentsView is VISIBLE; INVISIBLE and
        // GONE both give false.
        feedbackModel.includeScreenshot = attachmentsView.getVisibility() == View.VISIBLE;
        throw null;
    }

    @Override public final int getLayoutResId() {
        return R.layout.applause_feedback;
    }

    @Override public final AbstractAttachmentModel getAttachmentModel() {
        throw null;
    }

    @Override public final int getThemeResId() {
        return R.style.applause_feedback_theme;
    }

    @Override public final void onScreenShot(final String filePath) {
        final ImageAttachmentModel imageAttachmentModel = new ImageAttachmentModel();
        imageAttachmentModel.filePath = filePath;
        // a new screenshot replaces any earlier attachments
        feedbackModel.attachmentCount = 0;
        feedbackModel.attachments.clear();
        // The index is taken after the count and list are cleared, so nextAttachmentIndex sees an
        // emptied model, and the count ends at 1 with one attachment in the list.
        imageAttachmentModel.index = feedbackModel.nextAttachmentIndex();
        feedbackModel.attachmentCount++;
        feedbackModel.attachments.add(imageAttachmentModel);
    }

    @Override public final void clearAttachments() {
        feedbackModel.reset();
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LibLog.logAlways("Dagger injector is not ready");
        finish();
    }

    /**
     * Rating value meaning that no rating was chosen; sendReport rejects it.
     */
    public static final int NO_SELECTION = 0;
}
