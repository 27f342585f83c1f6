/*
 * Abstract binding with no view fields that passes the component, root and observed-field count
 * unchanged to ViewDataBinding.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentHotspotConnectionErrorBinding extends ViewDataBinding {

    public FragmentHotspotConnectionErrorBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
