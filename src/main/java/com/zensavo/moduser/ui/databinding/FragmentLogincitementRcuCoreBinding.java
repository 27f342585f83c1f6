/*
 * ViewBinding without any views, whose getRoot therefore always returns null.
 */
package com.zensavo.moduser.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentLogincitementRcuCoreBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
