package com.zensavo.modpairingiotoverwifi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Hands this module's data binder mapper the views of a bound layout: ViewDataBinding keeps
 * mapBindings for its subclasses.
 */
abstract class BindingViews extends ViewDataBinding {

    private BindingViews() {
        super((Object) null, null, 0);
    }

    static Object[] map(DataBindingComponent component, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(component, root, numBindings, includes, viewsWithIds);
    }
}
