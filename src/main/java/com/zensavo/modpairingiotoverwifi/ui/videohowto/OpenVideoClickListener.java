/*
 * Runs when the dialog's positive button is pressed and asks the fragment's view model to open the
 * video, whichever dialog and button fired it.
 */
package com.zensavo.modpairingiotoverwifi.ui.videohowto;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;

public final class OpenVideoClickListener implements DialogInterface.OnClickListener {
    public final VideoHowToFragment fragment;

    public OpenVideoClickListener(VideoHowToFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.getViewModel().openVideo();
    }
}
