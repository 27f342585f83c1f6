/*
 * Base view for in-app dialogs: a full-screen FrameLayout holding a transparent backdrop and the
 * subclass layout, inset by margins. inflateViews builds that tree from layoutId. closeDialog
 * takes the navigation center's lock, dismisses the shown dialog and clears the center's current
 * and shown slots. It then passes the next pending dialog back to enqueueDialog. saveState and
 * restoreState are empty hooks for subclasses.
 */
package com.norvavo.android.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.norvavo.android.navigation.NavigationCenter;
import com.zensavo.aspitefal.R;

/**
 * ApplauseDialog is the base class for Applause dialogs.
 */
@SuppressLint("ViewConstructor")
public class ApplauseDialog extends FrameLayout {

    public Context context;


    public NavigationCenter navigationCenter;

    public final int layoutId;

    /**
     * Constructor
     *
     * @param context  context.
     * @param layoutId layout id.
     */
    public ApplauseDialog(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;

        throw null;
    }

    public void inflateViews() {

        // Clearing first lets inflateViews run again without stacking a second backdrop and
        // layout.
        this.removeAllViews();

        FrameLayout transparentBg = new FrameLayout(context);
        // Inflating with a null root drops the layout root's own layout attributes, so the params
        // built below decide its size and margins.
        View layoutContainer = LayoutInflater.from(context).inflate(layoutId, null);

        addView(transparentBg);

        LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT, Gravity.CENTER);

        int marginHorizontal = getHorizontalMargin();
        int marginVertical = getVerticalMargin();
        params.setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical);
        addView(layoutContainer, params);

        // The empty listener makes the dialog body clickable, so taps on it are consumed and don't
        // reach the backdrop or views behind it.
        layoutContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Do nothing here.
            }
        });
    }

    /**
     * getDimension returns pixels as a float and the cast truncates, e.g. 16.8 becomes 16;
     * subclasses may override this, as LoginDialog does to return 0.
     */
    public int getHorizontalMargin() {
        return (int) context.getResources().getDimension(R.dimen.applause_dialog_horizontal_margin);
    }

    public int getVerticalMargin() {
        return (int) context.getResources().getDimension(R.dimen.applause_dialog_vertical_margin);
    }

    public BundleWrapper saveState() {
        return new BundleWrapper();
    }

    public void restoreState(BundleWrapper bundle) {
    }

    /**
     * Closes dialog and shows the next queued one, if any
     */
    public void closeDialog() {
        NavigationCenter center = this.navigationCenter;
        // Holding the center's lock keeps the clear-and-advance sequence from interleaving with
        // other code synchronized on the same center.
        synchronized (center) {
            Dialog dialog = center.shownDialog;
            if (dialog != null) {
                dialog.dismiss();
                center.shownDialog = null;
            }
            center.currentDialog = null;
            center.shownDialog = null;
            ApplauseDialog next = (ApplauseDialog) center.pendingDialogs.poll();
            if (next != null) {
                center.enqueueDialog(next);
            }
        }
    }

    public void exitApp() {
    }

    /** Back leaves the dialog. */
    public void goBack() {
        closeDialog();
    }

    /** Called when the user cancels the dialog. */
    public void onCanceled() {
    }
}
