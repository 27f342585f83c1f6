/*
 * Confirmation dialog for deleting a screenshot attachment, built as a DialogFragment over a
 * generic two-button layout. While the dialog is attached, the host activity serves as its
 * AttachmentOps target. The left button only dismisses, while the right one deletes through that
 * target first. Both buttons report the dismissal to dialogController before closing.
 */
package com.norvavo.android.sketch;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norvavo.android.ui.controller.DialogController;
import com.zensavo.aspitefal.R;

/**
 * Dialog asking the user to confirm deleting a screenshot attachment
 */
public class DeleteScreenshotDialog extends DialogFragment {
    public final DialogController dialogController = new DialogController();
    public TextView titleView;
    public Button leftButton;
    public Button rightButton;
    public AttachmentOps attachmentOps;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement AttachmentOps, or this cast throws ClassCastException
        // during attach.
        attachmentOps = (AttachmentOps) activity;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the window's title bar; requestFeature must run before any content is set, so it
        // is called here while the dialog is still being created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        setCancelable(true);

        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the DialogFragment installs the returned view itself.
        View layout = inflater.inflate(R.layout.applause_dialog_generic, container, false);

        titleView = (TextView) layout.findViewById(R.id.applause_generic_dialog_title);
        titleView.setText(R.string.applause_delete_attachment_title);
        titleView.setVisibility(View.VISIBLE);

        //NO BUTTON
        leftButton = (Button) layout.findViewById(R.id.applause_generic_dialog_left_btn);
        leftButton.setText(R.string.applause_delete_screenshot_negative);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(new DeleteScreenshotDialog$1(this));
        leftButton.setTextColor(getActivity().getResources().getColorStateList(R.color.applause_dialog_button_text_positive));

        //YES BUTTON
        rightButton = (Button) layout.findViewById(R.id.applause_generic_dialog_right_btn);
        rightButton.setText(R.string.applause_delete_screenshot_positive);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new DeleteScreenshotDialog$2(this));

        return layout;
    }

    @Override
    public final void onDetach() {
        // Cleared before super so that the dialog keeps no reference to an activity it has left.
        attachmentOps = null;
        super.onDetach();
    }
}
