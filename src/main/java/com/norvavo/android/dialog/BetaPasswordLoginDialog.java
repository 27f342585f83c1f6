/*
 * A PasswordLoginDialog that only overrides getBrandName, returning the beta brand string instead.
 */
package com.norvavo.android.dialog;

import com.zensavo.aspitefal.R;

public class BetaPasswordLoginDialog extends PasswordLoginDialog {

    @Override
    public String getBrandName() {
        return context.getString(R.string.applause_beta_brand_name);
    }
}
