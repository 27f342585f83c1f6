/*
 * A view binding that holds no views; getRoot always returns null.
 */
package com.zensavo.modpairingiotcore.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class EmptyContainerBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
