/*
 * Login entry point for the password view; NO_OP accepts any arguments and ignores them, serving
 * as a default that does nothing when no handler is set.
 */
package com.norvavo.android.dialog;

import android.text.Editable;

/**
 * Interface for interacting with login operations.
 */
public interface LoginDialogInterface {
    public static final LoginDialogInterface NO_OP = new LoginDialogInterface(){ public final void login(CharSequence email, Editable password){}};
    void login(CharSequence email, Editable password);
}
