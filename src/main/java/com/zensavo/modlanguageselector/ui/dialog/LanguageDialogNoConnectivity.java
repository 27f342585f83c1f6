package com.zensavo.modlanguageselector.ui.dialog;

import dialogs.DialogButtonListener;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zensavo.aspitefal.R;

/**
 * Alert shown when the language list cannot be loaded without network; it has a title, a message
 * and one OK button.
 */
public class LanguageDialogNoConnectivity extends DialogFragment {
    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.GSDialogTheme);
        builder.j(R.string.languageselector_alert_no_network_title);
        builder.d(R.string.languageselector_alert_no_network_text);
        // Index 1 selects which behavior DialogButtonListener runs for this dialog's OK button.
        builder.h(R.string.languageselector_alert_no_network_ok, new DialogButtonListener(this, 1));
        return builder.a();
    }
}
