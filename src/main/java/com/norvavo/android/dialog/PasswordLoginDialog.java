/*
 * Login dialog whose getBrandName returns the SDK brand string. restoreState and saveState are
 * final here, so subclasses can override the brand but not the state handling.
 */
package com.norvavo.android.dialog;

import android.annotation.SuppressLint;

import com.zensavo.aspitefal.R;

@SuppressLint("ViewConstructor")
public class PasswordLoginDialog extends LoginDialog {

    @Override
    public final void restoreState(BundleWrapper bundle) {
        throw null;
    }

    @Override
    public final BundleWrapper saveState() {
        throw null;
    }
    public String getBrandName() {
        return context.getString(R.string.applause_sdk_brand_name);
    }
}
