/*
 * Shows a field's floating label with a fade-in once the field gets text and hides it with a
 * fade-out when the field empties.
 */
package com.norvavo.android.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.norvavo.android.ui.widget.MagicLabel;

/**
 * {@link TextWatcher} implementation that manages the visibility of
 * {@linkplain MagicLabel labels} for text fields in the LoginDialog.
 */
public class LoginDialogLabelWatcher implements TextWatcher {

    public final MagicLabel label;

    public LoginDialogLabelWatcher(MagicLabel label) {
        this.label = label;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // charSequence is the text before the edit and i2 the number of characters being inserted.
        // Typing the first letter into an empty field ("" with i2 = 1) reveals the label; the
        // visibility check avoids restarting the animation.
        if (TextUtils.isEmpty(charSequence) && i2 > 0) {
            if (label.getVisibility() != View.VISIBLE) {
                label.setVisibility(View.VISIBLE);
                label.startAnimation(label.fadeInAnimation);
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // INVISIBLE keeps the label's space, so the field does not shift when the last character
        // is deleted.
        if (TextUtils.isEmpty(editable)) {
            if (label.getVisibility() == View.VISIBLE) {
                label.setVisibility(View.INVISIBLE);
                label.startAnimation(label.fadeOutAnimation);
            }
        }
    }
}
