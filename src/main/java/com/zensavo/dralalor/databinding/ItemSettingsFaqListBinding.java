/*
 * Declares no view fields, and getRoot returns null instead of a view.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemSettingsFaqListBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
