package com.norvavo.android.sketch;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

import com.norvavo.android.model.ImageAttachmentModel;

/**
 * Shows one attachment for editing through its presenter; the attachment comes in the intent.
 */
public class ScreenshotEditorActivity extends Activity {

    public static final String EXTRA_ATTACHMENT = "ADD_ATTACHMENT_OPERATION/EXTRA_ATTACHMENT";

    public ActionBar actionBar;
    public ImageAttachmentModel attachment;
    public SketchPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar = getActionBar();
        attachment = getIntent().getParcelableExtra(EXTRA_ATTACHMENT);
        presenter = new SketchVideoPresenter();
        presenter.init(this, attachment);
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.saveState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        presenter.onMenuItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        presenter.detach(this, attachment);
        presenter.release();
        super.onDestroy();
    }
}
