package com.norvavo.android.dialog.report;

import com.norvavo.android.model.BugModel;
import com.norvavo.android.model.FeedbackModel;
import com.norvavo.android.report.ReportInterface;

/**
 * Report Dialog.
 */
public class ReportDialogWrapper {

    /**
     * Plain holder; this class never assigns these fields itself.
     */
    public FeedbackModel feedbackModel;
    public BugModel bugModel;
    public ReportInterface reportInterface;

}
