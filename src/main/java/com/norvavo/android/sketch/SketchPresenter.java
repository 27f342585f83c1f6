/*
 * Lifecycle contract for an editor screen: init builds the UI for an attachment, resume, saveState
 * and restoreState follow the activity, and detach and release tear it down.
 */
package com.norvavo.android.sketch;

import android.os.Bundle;
import android.view.MenuItem;

import com.norvavo.android.model.ImageAttachmentModel;

public interface SketchPresenter {
    void init(ScreenshotEditorActivity editorActivity, ImageAttachmentModel attachment);

    void detach(ScreenshotEditorActivity editorActivity, ImageAttachmentModel attachment);

    void release();

    void resume();

    void saveState(Bundle outState);

    void restoreState(Bundle savedInstanceState);

    void onMenuItemSelected(MenuItem item);
}
