/*
 * Implements ViewBinding while holding no views; getRoot simply returns null.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentPlaceProductBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
