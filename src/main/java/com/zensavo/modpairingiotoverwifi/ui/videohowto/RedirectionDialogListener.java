/*
 * Shows a confirmation dialog when a view is clicked, before the how-to video is opened.
 * Confirming hands off to OpenVideoClickListener, which opens the video through the fragment's
 * view model. Cancelling uses a DialogDismissListener built with argument 1.
 */
package com.zensavo.modpairingiotoverwifi.ui.videohowto;

import android.app.AlertDialog;
import android.view.View;

import com.zensavo.aspitefal.R;
import com.zensavo.modapplianceselection.ui.screens.selectionv4.DialogDismissListener;

public final class RedirectionDialogListener implements View.OnClickListener {
    public final VideoHowToFragment fragment;

    public RedirectionDialogListener(VideoHowToFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VideoHowToFragment fragment = this.fragment;
        // The dialog is built from the fragment's current context on each click, so the fragment
        // must be attached when the view is clicked.
        new AlertDialog.Builder(fragment.getContext(), R.style.GSDialogTheme)
                .setTitle(R.string.pairingiot_video_how_to_redirection_dialog_title)
                .setMessage(R.string.pairingiot_video_how_to_redirection_dialog_message)
                .setPositiveButton(R.string.pairingiot_video_how_to_redirection_dialog_confirm_button, new OpenVideoClickListener(fragment))
                .setNegativeButton(R.string.pairingiot_video_how_to_redirection_dialog_cancel_button, new DialogDismissListener(1))
                .create()
                .show();
    }
}
