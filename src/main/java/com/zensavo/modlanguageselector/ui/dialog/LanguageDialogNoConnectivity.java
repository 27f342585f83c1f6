/*
 * Dialog fragment that builds a themed alert from string resources, telling the user there is no
 * network. It offers a single OK button.
 */
package com.zensavo.modlanguageselector.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zensavo.aspitefal.R;

public class LanguageDialogNoConnectivity extends DialogFragment {
    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // getActivity() is non-null only while the fragment is attached, which holds when the
        // framework calls onCreateDialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.GSDialogTheme);
        builder.setTitle(R.string.languageselector_alert_no_network_title);
        builder.setMessage(R.string.languageselector_alert_no_network_text);
        // The OK button only closes the dialog.
        builder.setPositiveButton(R.string.languageselector_alert_no_network_ok, (dialog, which) -> dismiss());
        return builder.create();
    }
}
