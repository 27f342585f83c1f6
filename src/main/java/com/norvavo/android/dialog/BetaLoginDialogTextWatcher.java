/*
 * TextWatcher whose beforeTextChanged and afterTextChanged do nothing; onTextChanged is the only
 * callback with a body, so any reaction to edits happens there.
 */
package com.norvavo.android.dialog;

import android.text.Editable;
import android.text.TextWatcher;

public class BetaLoginDialogTextWatcher implements TextWatcher {

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        throw null;
    }


    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
