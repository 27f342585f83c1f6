package com.norvavo.android.dialog.report;

import com.norvavo.android.dialog.ApplauseDialog;
import com.norvavo.android.model.BugModel;
import com.norvavo.android.model.FeedbackModel;
import com.norvavo.android.navigation.NavigationCenter;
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

    /** The dialogs the report notification opens: the secondary one first when it is ready. */
    public final Entry primary = new Entry();
    public final Entry secondary = new Entry();
    public NavigationCenter navigationCenter;
    public final Launcher launcher = new Launcher();

    /** A named report dialog; ready once its dialog is set. */
    public static class Entry {
        public String name;
        public ApplauseDialog dialog;

        public final boolean isReady() {
            return dialog != null;
        }
    }

    /** Shows an entry's dialog through the navigation center. */
    public class Launcher {
        public final void showPrimary() {
            navigationCenter.enqueueDialog(primary.dialog);
        }

        public final void showSecondary() {
            navigationCenter.enqueueDialog(secondary.dialog);
        }
    }

}
