/*
 * Drives the main screen of the report dialog, inflated from XML. onFinishInflate looks up the
 * bug, feedback, settings and update-available buttons by id once the children exist. onClick
 * routes on the clicked view's id. The settings button advances the owning dialog's animator to
 * the next screen. The bug and feedback buttons first close the dialog. Both paths dereference
 * dialog, so it must be assigned before any click arrives.
 */
package com.norvavo.android.dialog.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.norvavo.android.config.Configuration;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.report.ReportInterface;
import com.zensavo.aspitefal.R;

/**
 * View for the report dialog main screen.
 */
public class ReportView extends RelativeLayout implements View.OnClickListener {

    public Configuration configuration;
    public ApiResponseCache responseCache;
    public ReportInterface reportInterface;
    /**
     * The owning dialog whose animator and closeDialog the click handling uses; it must be
     * non-null before onClick runs.
     */
    public ReportDialog dialog;

    public View bugButton;
    public View feedbackButton;
    public View settingsButton;
    public View updateAvailableButton;

    /**
     * Constructor. NOTE: This signature must be supported for XML inflation.
     *
     * @param context context to use
     * @param attrs   any attributes to use
     */
    public ReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onClick(View v) {
        // A click whose id matches none of the three branches is ignored.
        final int id = v.getId();
        if (id == R.id.applause_report_action_settings) {
            // Makes the animator animate its current child when first shown, then steps forward
            // one child, for example from 0 to 1, which ReportDialog.goBack later reverses.
            dialog.animator.setAnimateFirstView(true);
            dialog.animator.showNext();
        } else if (id == R.id.applause_report_dialog_bug) {
            // The dialog is closed before the bug branch continues.
            dialog.closeDialog();
            throw null;
        } else if (id == R.id.applause_report_dialog_feedback) {
            dialog.closeDialog();
            throw null;
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The children only exist once inflation has finished, which is why these lookups run here
        // and not in the constructor.
        bugButton = findViewById(R.id.applause_report_dialog_bug);
        feedbackButton = findViewById(R.id.applause_report_dialog_feedback);
        settingsButton = findViewById(R.id.applause_report_action_settings);
        updateAvailableButton = findViewById(R.id.applause_report_action_update_available);
    }

}
