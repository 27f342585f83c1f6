/*
 * Coordinates showing ApplauseDialog views over whichever activity is currently resumed, and keeps
 * a dialog's state across activity pauses. LifecycleMonitor records the resumed activity and
 * re-shows the current dialog there, restoring its saved bundle; on pause it dismisses the shown
 * Dialog, saves the dialog's state and detaches its view. enqueueDialog shows a dialog at once,
 * holds it as the current dialog until an activity resumes, or adds it to the pending queue.
 * DialogMonitor listens to each shown Dialog and clears the current dialog and saved state on
 * cancel. Shared state is guarded by synchronizing on the NavigationCenter instance.
 */
package com.norvavo.android.navigation;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.norvavo.android.common.AppInfo;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.dialog.ApplauseDialog;
import com.norvavo.android.dialog.BundleWrapper;
import com.norvavo.android.executors.UiExecutor;
import com.norvavo.android.executors.UiRunnable;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.sketch.ScreenshotEditorActivity;
import com.norvavo.android.ui.ReportActivity;
import com.norvavo.android.ui.controller.DialogController;
import com.norvavo.android.util.monitor.WindowManagerWrapper;
import com.zensavo.aspitefal.R;

import java.util.ArrayDeque;

public class NavigationCenter
{

    public Context context;

    public UiExecutor uiExecutor;

    public DialogMonitor dialogMonitor;

    public WindowManagerWrapper windowManager;

    public LifecycleMonitor lifecycleMonitor;

    public ApiResponseCache apiResponseCache;

    public AppInfo appInfo;

    public Configuration configuration;

    public final Logger logger = new Logger();

    /**
     * The dialog view this center owns; it stays set across pauses so it can be re-shown on the
     * next resume.
     */
    public ApplauseDialog currentDialog = null;

    /**
     * The platform Dialog wrapping currentDialog, or null when nothing is on screen; each
     * showDialog call replaces it.
     */
    public Dialog shownDialog = null;

    /**
     * Dialogs added while another dialog or an SDK activity is in front.
     */
    public final ArrayDeque pendingDialogs = new ArrayDeque();

    public final DialogController dialogController = new DialogController();

    public Activity currentActivity = null;

    /**
     * Net count of resumes minus pauses, clamped at zero on pause.
     */
    public int activityCount = 0;

    /**
     * State saved from currentDialog on pause, applied on each following resume and cleared on
     * cancel.
     */
    public BundleWrapper savedBundle;

    public NavigationCenter()
    {
    }

    public static void initialize()
    {
    }

    public class RegisterThread implements UiRunnable
    {

        @Override
        public final void run()
        {
        }
    }

    /**
     * Wraps the dialog view in a new Dialog styled applause_dialog on the current activity and
     * routes show, dismiss and cancel events to dialogMonitor. Callers hold the instance lock and
     * ensure currentActivity is non-null, because the Dialog is built on it.
     */
    public final void showDialog(final ApplauseDialog dialog)
    {
        shownDialog = new Dialog(currentActivity, R.style.applause_dialog);
        shownDialog.setContentView(dialog);
        shownDialog.setOnDismissListener(dialogMonitor);
        shownDialog.setOnShowListener(dialogMonitor);
        shownDialog.setOnCancelListener(dialogMonitor);
        shownDialog.show();
        // Recorded after the show so the lifecycle callbacks know which view to save, detach and
        // re-show.
        currentDialog = dialog;
        LibLog.debug("Showing " + dialog + " on " + currentActivity);
    }

    /**
     * Chooses one of four outcomes under the instance lock: queue behind a current dialog, defer
     * as the current dialog when no activity is resumed, queue while a ScreenshotEditorActivity or
     * ReportActivity is in front, or show immediately.
     */
    public final void enqueueDialog(ApplauseDialog dialog)
    {
        synchronized (this)
        {
            // skip showing or queue if there's already a pending dialog
            if (currentDialog != null)
            {
                LibLog.debug("Ignoring dialog " + dialog + " as currently showing " + currentDialog);
                pendingDialogs.add(dialog);
            }
            else if (currentActivity == null)
            {
                LibLog.debug("Postponing " + dialog + " for later as no current activity");
                // Stored as currentDialog without a Dialog wrapper, so the next onActivityResumed
                // shows it; dialogs enqueued in the meantime queue behind it.
                currentDialog = dialog;
            }
            else if (currentActivity instanceof ScreenshotEditorActivity
                    || currentActivity instanceof ReportActivity)
            {
                LibLog.debug("Ignoring dialog " + dialog + " as currently showing sdk activity " + currentActivity);
                pendingDialogs.add(dialog);
            }
            else
            {
                showDialog(dialog);
            }
        }
    }


    /**
     * Registered on every Dialog built by showDialog; of its three callbacks, only cancel changes
     * state.
     */
    public class DialogMonitor implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener
    {

        @Override
        public final void onShow(DialogInterface dialogInterface)
        {
            synchronized (NavigationCenter.this)
            {
            }
        }

        @Override
        public final void onDismiss(DialogInterface dialogInterface)
        {
            synchronized (NavigationCenter.this)
            {
                if (currentActivity != null)
                {
                }
            }
        }

        @Override
        public final void onCancel(DialogInterface dialogInterface)
        {
            synchronized (NavigationCenter.this)
            {
                if (currentDialog != null)
                {
                    // Lets the dialog react to the cancel before the references are dropped.
                    currentDialog.onCanceled();
                }
                // Clearing both means a later resume neither re-shows nor restores the cancelled
                // dialog.
                currentDialog = null;
                savedBundle = null;
            }
        }
    }

    /**
     * Must be registered with the Application to receive these callbacks; only resume and pause do
     * work.
     */
    public class LifecycleMonitor implements Application.ActivityLifecycleCallbacks
    {

        @Override
        public final void onActivityStarted(Activity activity)
        {
        }

        @Override
        public final void onActivityStopped(Activity activity)
        {
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle)
        {
        }

        @Override
        public final void onActivityResumed(Activity activity)
        {
            synchronized (NavigationCenter.this)
            {
                currentActivity = activity;
                LibLog.debug("onActivityResumed " + currentActivity);
                // show the current dialog
                if (currentDialog != null)
                {
                    // Builds a fresh Dialog on the new activity, since the previous wrapper was
                    // dismissed on pause.
                    showDialog(currentDialog);
                    if (savedBundle != null)
                    {
                        // State is applied after the view is reattached; savedBundle is not
                        // cleared here, so it is reapplied on each resume until a cancel.
                        currentDialog.restoreState(savedBundle);
                    }
                }
                activityCount++;
            }
        }

        @Override
        public final void onActivityPaused(Activity activity)
        {
            synchronized (NavigationCenter.this)
            {
                // Cleared first so an enqueueDialog during the pause defers rather than building a
                // Dialog on a paused activity.
                currentActivity = null;
                LibLog.debug("onActivityPaused " + activity);
                // hide the current dialog
                if (shownDialog != null)
                {
                    // Only the wrapper is dismissed; currentDialog stays set so the same view can
                    // be shown again on the next resume.
                    shownDialog.dismiss();
                    shownDialog = null;
                }
                if (currentDialog != null)
                {
                    // State is captured before the view is detached from the old Dialog's content
                    // parent.
                    savedBundle = currentDialog.saveState();
                    View view = currentDialog;
                    ViewGroup parent = (ViewGroup) view.getParent();
                    if (parent != null)
                    {
                        // A View can have only one parent, so without detaching it, setContentView
                        // in showDialog on the next resume would fail.
                        parent.removeView(view);
                    }
                }
                activityCount--;
                // Guards against a pause with no matching counted resume, e.g. a count of 0 goes
                // to -1 and is reset to 0.
                if (activityCount < 0)
                {
                    activityCount = 0;
                }
                // the app has been suspended
                if (activityCount <= 0)
                {
                }
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity)
        {
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle)
        {
        }
    }
}
