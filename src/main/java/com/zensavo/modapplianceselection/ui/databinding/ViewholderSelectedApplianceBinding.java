/*
 * A ViewBinding with no fields, whose getRoot returns null.
 */
package com.zensavo.modapplianceselection.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewholderSelectedApplianceBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }

}
