/*
 * Fragment dialog offering ways to add an attachment. onAttach builds the operations helper around
 * the host activity. onClick dismisses the dialog and then routes on the clicked view's id. The
 * screenshot option shows a long toast and finishes the activity; the gallery options open a
 * chooser for picking an image or a video through that activity. onCreateDialog removes the title
 * bar and makes the window background transparent.
 */
package com.norvavo.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.norvavo.android.ui.controller.DialogController;
import com.norvavo.android.ui.operations.AddAttachmentOperationsImpl;
import com.zensavo.aspitefal.R;

/**
 * Dialog with a selection of possible actions for adding attachments.
 */
public class AttachmentTypeChooserDialog extends DialogFragment implements View.OnClickListener {

    public final DialogController dialogController = new DialogController();
    public Button button1;
    public Button button2;
    public Button button3;
    public Button button4;
    public Button button5;

    public AddAttachmentOperationsImpl operations;


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        operations = new AddAttachmentOperationsImpl(activity);
    }

    @Override
    public final void onClick(View v) {
        // Dismissal comes first, so every button closes the dialog, including ids that no branch
        // matches.
        dismiss();
        int id = v.getId();

        if (id == R.id.applause_generic_dialog_negative_btn) {
            // Nothing to do

        } else if (id == R.id.applause_report_add_screenshot) {
            Activity activity = operations.activity;
            Toast.makeText(activity, R.string.applause_shake_for_next_screenshot, Toast.LENGTH_LONG).show();
            activity.finish();

        } else if (id == R.id.applause_report_add_from_camera) {
            new Intent().setAction("android.media.action.IMAGE_CAPTURE");
            throw null;

        } else if (id == R.id.applause_report_add_from_gallery) {
            Intent intent = Intent.createChooser(new Intent("android.intent.action.PICK",
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "");
            // The result comes back to the activity, not to this fragment, under this request
            // code; the video pick below uses a different one.
            operations.activity.startActivityForResult(intent, 4134);

        } else if (id == R.id.applause_report_add_video_from_gallery) {
            Intent intent = Intent.createChooser(new Intent("android.intent.action.PICK",
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI), "");
            operations.activity.startActivityForResult(intent, 2134);

        } else if (id == R.id.applause_report_take_video) {
            throw null;

        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before any content is set on the window; here it precedes the
        // content that DialogFragment attaches from onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // A colour value of 0 is fully transparent, so only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        throw null;
    }
}
