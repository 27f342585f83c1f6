/*
 * Abstract base for the report screens, where subclasses supply the layout, theme, title,
 * attachment model and send action. The theme is applied before the platform's onCreate. Each
 * resume rebuilds the options menu, and the attach item shows only while the model is under its
 * attempt limit. Menu choices attach, send or discard, and discarding and pressing back both empty
 * the model and the bitmap cache. Results from the screenshot editor come back under request code
 * 33072 and either delete an attachment or replace it with its edited copy.
 */
package com.norvavo.android.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.norvavo.android.log.LibLog;
import com.norvavo.android.model.AbstractAttachmentModel;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.report.GalleryImporter;
import com.norvavo.android.report.VideoImporter;
import com.norvavo.android.ui.operations.AddAttachmentOperationsImpl;
import com.norvavo.android.ui.util.SmallBitmapCache;
import com.zensavo.aspitefal.R;

/**
 * Base activity for the report screens.
 */
public abstract class ReportActivity extends Activity implements View.OnFocusChangeListener {

    /**
     * The attach menu item
     */
    public MenuItem attachMenuItem = null;

    /**
     * A cache of screenshot bitmaps
     */
    public SmallBitmapCache bitmapCache;

    /**
     * Builds an empty extras bundle for the new activity; the caller's context does not have to be
     * an Activity.
     */
    public static void launchActivity(Context context, Class activityClazz) {
        Bundle config = new Bundle();
        Intent intent = new Intent(context, activityClazz);
        // NEW_TASK is required when starting from a non-Activity context; SINGLE_TOP reuses the
        // instance already on top instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_SINGLE_TOP
            | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtras(config);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String message = context.getString(R.string.applause_wrong_manifest,
                activityClazz.getSimpleName());
            LibLog.logAlways(message);
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Empties the screenshot cache and its associated model data.
     */
    public void clearAttachments() {
        // The model is reset first and the cached bitmaps are evicted after it, so both end up
        // empty together; this requires a non-null model and cache.
        getAttachmentModel().reset();
        bitmapCache.evictAll();
    }

    public abstract int getLayoutResId();

    /**
     * The model holding the attachments of the report.
     *
     * @return  The abstract attachment model
     */
    public abstract AbstractAttachmentModel getAttachmentModel();

    /**
     * Retrieves the theme resource id for this activity.
     *
     * @return the theme applied in {@link #onCreate(Bundle)}
     */
    public abstract int getThemeResId();

    public abstract int getTitleResId();

    /**
     * Invoked when the user indicates that he wishes to send the report.
     */
    public abstract void sendReport();

    /**
     * Dispatches on the request code. Only the 33072 branch edits the model: a delete action
     * removes the returned attachment, and a save-overlay action swaps in the edited copy.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AddAttachmentOperationsImpl attachmentOperations = new AddAttachmentOperationsImpl(this);
        if (requestCode == 4134 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            new GalleryImporter(uri);
            throw null;
        }
        if (requestCode == 2134 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            new VideoImporter(uri).retriever = new MediaMetadataRetriever();
            throw null;
        }
        if (requestCode == 8268 && resultCode == RESULT_OK) {
            throw null;
        }
        // This is this same activity, stored by the AddAttachmentOperationsImpl constructor.
        ReportActivity activity = attachmentOperations.activity;
        int index = 0;
        if (requestCode == 16536) {
            throw null;
        }
        // The result code is not checked here; the null check on data guards the getAction and
        // getParcelableExtra calls.
        if (requestCode == 33072 && data != null) {
            String action = data.getAction();
            ImageAttachmentModel attachment = (ImageAttachmentModel) data.getParcelableExtra("ADD_ATTACHMENT_OPERATION/EXTRA_ATTACHMENT");
            AbstractAttachmentModel model = activity.getAttachmentModel();
            if ("ADD_ATTACHMENT_OPERATION/ACTION_DELETE_ATTACHMENT".equals(action)) {
                // The count drops only when remove found an equal element, which keeps
                // attachmentCount in step with the list.
                if (model.attachments.remove(attachment)) {
                    model.attachmentCount--;
                    return;
                }
            } else if ("ADD_ATTACHMENT_OPERATION/ACTION_SAVE_OVERLAY".equals(action)) {
                // replace the edited attachment with the one carrying the overlay
                for (; index < model.attachments.size(); index++) {
                    // The loop has no break, so every element equal to the returned attachment is
                    // replaced; for [A, B, C] with an edited B it becomes [A, B', C].
                    if (model.attachments.get(index).equals(attachment)) {
                        model.attachments.set(index, attachment);
                    }
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Runs before super, so the model and cache are emptied before the activity closes.
        clearAttachments();

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTheme must run before super.onCreate so that the views created afterwards use this
        // theme.
        final int themeResId = getThemeResId();
        setTheme(themeResId);
        super.onCreate(savedInstanceState);

        LibLog.logAlways("Dagger injector is not ready");
        finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.applause_report_menu, menu);
        // Kept in a field; findItem returns null if the menu lacks this id, hence the check below.
        attachMenuItem = menu.findItem(R.id.applause_attach_file);
        if (getAttachmentModel() != null) {
            // The attach item stays visible only while the model reports it is under its attempt
            // limit; with a null model the default visibility is kept.
            boolean showAttackMenu = getAttachmentModel().isUnderAttemptLimit();
            if (attachMenuItem != null) {
                attachMenuItem.setVisible(showAttackMenu);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        // Hides the soft keyboard when a view that uses this listener loses focus.
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.applause_attach_file) {
            // A new operations object is made for each tap, bound to this activity.
            AddAttachmentOperationsImpl operations = new AddAttachmentOperationsImpl(this);
            operations.addAttachment();
            return true;
        } else if (item.getItemId() == R.id.applause_send_report) {
            sendReport();
            return true;
        } else if (item.getItemId() == R.id.applause_discard_report) {
            // Discarding empties the attachments before closing, as the back key does.
            clearAttachments();
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Invalidating makes the platform recreate the menu, so the attach item's visibility
        // reflects the current attempt limit.
        invalidateOptionsMenu();
    }
}
