/*
 * Binds the product-connection layout's two animations without variables or observed fields. Both
 * views are passed to the superclass in order. invalidateAll raises the one dirty bit and
 * schedules a rebind, and executeBindings only clears it, so no animation is configured here.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.zensavo.aspitefal.R;

public class FragmentProductConnectionBindingImpl extends FragmentProductConnectionBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Registers three view ids at slot indexes 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackgroundProduct, 1);
        sViewsWithIds.put(R.id.ivProduct, 2);
        sViewsWithIds.put(R.id.lvAnimProductConnection, 3);
    }

    public FragmentProductConnectionBindingImpl(DataBindingComponent bindingComponent, View root
        , LottieAnimationView firstAnimation
        , LottieAnimationView secondAnimation
        ) {
        // Both arguments share one type, so swapping them would compile yet exchange
        // firstAnimation and secondAnimation.
        super(bindingComponent, root
            , firstAnimation
            , secondAnimation
            );
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout binds no variable.
        return false;
    }

    /**
     * Returns false for every field id because nothing is observed.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
