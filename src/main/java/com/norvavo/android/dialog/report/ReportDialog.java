/*
 * Presents the report dialog as a ViewAnimator whose children are its screens, with child 0 as the
 * first screen. The report and settings views step through the screens by calling this dialog's
 * animator and goBack. Back navigation closes the dialog from child 0 and otherwise returns one
 * child. saveState and restoreState carry the displayed child index, so the same screen reappears
 * after recreation. Both margins are zero.
 */
package com.norvavo.android.dialog.report;

import android.annotation.SuppressLint;
import android.widget.ViewAnimator;

import com.norvavo.android.dialog.ApplauseDialog;
import com.norvavo.android.dialog.BundleWrapper;

/**
 * Report Dialog
 */
@SuppressLint("ViewConstructor")
public class ReportDialog extends ApplauseDialog {

    /**
     * Bundle key for the displayed child index; saveState writes it and restoreState reads it, so
     * the two must stay the same.
     */
    private static final String DISPLAYED_CHILD = "DISPLAYED_CHILD";

    public ReportView reportView;
    public SettingsView settingsView;
    /**
     * Every screen change, back step and state save goes through this animator, so it must be set
     * before any of them runs.
     */
    public ViewAnimator animator;

    protected ReportDialog() {
        super(null, 0);
    }

    @Override
    public final void goBack() {
        // Child 0 has no previous screen, so back closes the dialog there; at child 1 it returns
        // to 0.
        if (animator.getDisplayedChild() == 0) {
            closeDialog();
        } else {
            animator.showPrevious();
        }
    }

    @Override
    public final void restoreState(BundleWrapper bundle) {
        // Bundle.getInt yields 0 for a missing key, so an empty bundle restores the first screen.
        int lastDisplayedChild = bundle.bundle.getInt(DISPLAYED_CHILD);
        animator.setDisplayedChild(lastDisplayedChild);
    }

    @Override
    public final BundleWrapper saveState() {
        BundleWrapper bundle = new BundleWrapper();
        int displayedChild = animator.getDisplayedChild();
        bundle.bundle.putInt(DISPLAYED_CHILD, displayedChild);
        return bundle;
    }

    @Override
    public int getVerticalMargin() {
        return 0;
    }

    @Override
    public int getHorizontalMargin() {
        return 0;
    }

}
