/*
 * Builds the screenshot editor screen by inflating the editor layout, linking the overlay view
 * back to this object and setting up a floating action menu whose buttons reset the paint, pick
 * the spray tool or pick the pen tool. OverlayView reads currentTool and feeds every touch to
 * gestureDetector, so a single tap toggles the menu and calls the UiOperations hook. Files must be
 * given through setBitmaps before startLoadingBitmaps, which decodes both on a background task and
 * hands the bitmaps to the view.
 */
package com.norvavo.android.ui.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.zensavo.aspitefal.R;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.ui.util.SimpleOnGestureListener;
import com.norvavo.android.util.bitmap.BitmapUtils;

import ext.com.github.clans.fab.FloatingActionButton;
import ext.com.github.clans.fab.FloatingActionMenu;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Used to show overlay editor, contain interactive logic
 */
public class OverlayLayout extends SimpleOnGestureListener implements View.OnClickListener,
        FloatingActionMenu.OnMenuToggleListener {

    Context context;

    private View content;

    OverlayView overlayView;

    FloatingActionMenu actionMenu;

    FloatingActionButton resetActionButton;

    FloatingActionButton blurActionButton;

    FloatingActionButton brushActionButton;

    /**
     * Read by OverlayView on every touch; any tool other than PEN sprays grey noise instead of
     * drawing a stroke path.
     */
    DrawingTool currentTool = DrawingTool.PEN;

    /**
     * Each tool carries the drawable that the closed menu button shows while that tool is active.
     */
    enum DrawingTool {
        PEN(R.drawable.applause_editor_brush_white_icon),
        SPRAY(R.drawable.applause_editor_blur_white_icon);

        int iconId;

        private DrawingTool(int iconId) {
            this.iconId = iconId;
        }
    }

    File overlayFile;

    File screenshotFile;

    LoadImagesTask loadImagesTask;

    /**
     * Fed by OverlayView.onTouchEvent, with this object receiving the gesture callbacks,
     * onSingleTapUp in particular.
     */
    GestureDetector gestureDetector = new GestureDetector(this);

    public interface UiOperations {
        /**
         * No-op fallback so onSingleTapUp can call the hook without a null check when
         * setUiOperations was never used.
         */
        UiOperations DEFAULT = new UiOperations() {
            @Override
            public void toggleActionBar() {
            }
        };

        void toggleActionBar();
    }

    private UiOperations uiOperations = UiOperations.DEFAULT;

    /**
     * Instantiate overlay view
     *
     * @param context to use
     */
    public OverlayLayout(Context context) {
        this.context = context;
        content = DaggerInjector.get().getLayoutInflater().inflate(R.layout.applause_editor, null);
        overlayView = (OverlayView) content.findViewById(R.id.applause_overlay);
        // Must be set before the view gets any touch, since onTouchEvent reads gestureDetector and
        // currentTool through this reference.
        overlayView.setOverlayLayout(this);

        actionMenu = (FloatingActionMenu) content.findViewById(R.id.applause_editor_actions_menu);
        actionMenu.setIconAnimated(false);

        resetActionButton = (FloatingActionButton) content.findViewById(R.id.applause_editor_reset_action);
        resetActionButton.setLabelText(context.getString(R.string.applause_editor_reset_label));
        resetActionButton.setOnClickListener(this);

        blurActionButton = (FloatingActionButton) content.findViewById(R.id.applause_editor_blur_action);
        blurActionButton.setLabelText(context.getString(R.string.applause_editor_blur_label));
        blurActionButton.setOnClickListener(this);

        brushActionButton = (FloatingActionButton) content.findViewById(R.id.applause_editor_brush_action);
        brushActionButton.setLabelText(context.getString(R.string.applause_editor_brush_label));
        brushActionButton.setOnClickListener(this);

        // Starts with PEN so the closed menu shows the pen icon from the first frame.
        setCurrentTool(DrawingTool.PEN);

        actionMenu.setOnMenuToggleListener(this);
    }

    /**
     * @return view instance
     */
    public View getContentView() {
        return content;
    }

    /**
     * @return overlay bitmap with the user paint
     */
    public Bitmap getOverlayBitmap() {
        return overlayView.bitmap;
    }

    /**
     * sets images that should be load to bitmaps
     */
    public void setBitmaps(File screenshotFile, File overlayFile) {
        this.overlayFile = overlayFile;
        this.screenshotFile = screenshotFile;
    }

    /**
     * clears blur overlay
     */
    public void clear() {
        overlayView.clear();
    }

    @Override
    public void onClick(View button) {
        int id = button.getId();
        if (id == R.id.applause_editor_reset_action) {
            resetActionSelected();
        } else if (id == R.id.applause_editor_blur_action) {
            blurActionSelected();
        } else if (id == R.id.applause_editor_brush_action) {
            brushActionSelected();
        }
    }

    /**
     * Keeps the field and the menu icon in step; onMenuToggle reads the field back to restore the
     * icon when the menu closes.
     */
    private void setCurrentTool(DrawingTool currentTool) {
        this.currentTool = currentTool;
        actionMenu.setIcon(context.getResources().getDrawable(currentTool.iconId));
    }

    /**
     * Used when brush action is clicked
     */
    public void brushActionSelected() {
        setCurrentTool(DrawingTool.PEN);
        actionMenu.close(true);
    }

    /**
     * Used when blur action is clicked
     */
    public void blurActionSelected() {
        setCurrentTool(DrawingTool.SPRAY);
        actionMenu.close(true);
    }

    /**
     * Used when reset action is clicked
     */
    public void resetActionSelected() {
        clear();
        actionMenu.close(true);
    }

    /**
     * Used when overlay asks to load images
     */
    public void startLoadingBitmaps() {
        // Cancels any earlier task first so two loads never race to set bitmaps on the view.
        stopLoadingBitmaps();

        // Once both bitmaps are in the view, a later request loads nothing.
        if (overlayView.isScreenshotSet() && overlayView.isOverlaySet()) {
            return;
        }

        // The files are captured as they stand now; a later setBitmaps call does not reach a task
        // already running.
        loadImagesTask = new LoadImagesTask(screenshotFile, overlayFile, overlayView);
        loadImagesTask.execute();
    }

    /**
     * Used when overlay asks to stop images loading
     */
    public void stopLoadingBitmaps() {
        if (loadImagesTask != null) {
            // With AsyncTask, a cancelled task runs onCancelled instead of onPostExecute, so a
            // stopped load never writes to the view.
            loadImagesTask.cancel(true);
            loadImagesTask = null;
        }
    }

    /**
     * Loads images by files asynchronously, after loading finished, notifies view and invalidates it
     */
    public static class LoadImagesTask extends AsyncTask<Void, Void, Bitmap[]> {

        File screenshotFile;

        File overlayFile;

        /**
         * Weak so a pending task does not keep the view alive; onPostExecute drops the results
         * when the view is gone.
         */
        WeakReference<OverlayView> overlayViewWeakReference;

        public LoadImagesTask(File screenshotFile, File overlayFile, OverlayView overlayView) {
            this.screenshotFile = screenshotFile;
            this.overlayFile = overlayFile;
            this.overlayViewWeakReference = new WeakReference<>(overlayView);
        }

        @Override
        protected Bitmap[] doInBackground(Void... params) {
            // Index 0 holds the screenshot and index 1 the overlay; onPostExecute relies on this
            // order.
            Bitmap bitmaps[] = new Bitmap[2];

            BitmapUtils bitmapUtils = DaggerInjector.get().getBitmapUtils();
            bitmaps[0] = bitmapUtils.decodeFile(screenshotFile);
            bitmaps[1] = bitmapUtils.decodeFile(overlayFile);

            return bitmaps;
        }

        @Override
        protected void onPostExecute(Bitmap[] bitmaps) {
            OverlayView overlayView = overlayViewWeakReference.get();
            if (overlayView == null) {
                return;
            }
            overlayView.setScreenshotBitmap(bitmaps[0]);
            // A null overlay here makes the view create an empty display-sized bitmap, so painting
            // still works without an overlay file.
            overlayView.setOverlayBitmap(bitmaps[1]);
            overlayView.invalidate();
        }
    }

    /**
     * Assigns interactions implementation to this overlay
     *
     * @param uiOperations that should be performed, when onSingleTapUp is called
     */
    public void setUiOperations(UiOperations uiOperations) {
        this.uiOperations = uiOperations;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        uiOperations.toggleActionBar();

        // Opening or closing the menu also triggers onMenuToggle, which swaps the button icon.
        actionMenu.toggleMenu(true);

        // Returning false leaves the tap unconsumed; OverlayView ignores this result and goes on
        // handling the touch itself.
        return false;
    }

    @Override
    public void onMenuToggle(boolean opened) {
        // While open the button shows the add icon; when closed it shows the current tool, e.g.
        // the blur icon after blurActionSelected set SPRAY.
        int iconId = opened ? R.drawable.applause_fab_add : currentTool.iconId;
        actionMenu.setIcon(context.getResources().getDrawable(iconId));
    }
}
