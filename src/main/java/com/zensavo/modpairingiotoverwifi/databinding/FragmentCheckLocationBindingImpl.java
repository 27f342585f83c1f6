/*
 * Binds a layout whose one referenced view is a Lottie animation and which has no variables or
 * observed fields. The constructor passes that view to the superclass. invalidateAll raises the
 * single dirty bit and asks for a rebind, and executeBindings only clears the bit, so no view
 * property is set here.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.zensavo.aspitefal.R;

public class FragmentCheckLocationBindingImpl extends FragmentCheckLocationBinding  {

    /**
     * Pairs the animation's view id with slot index 1 of the layout's bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.locationStateImage, 1);
    }

    /**
     * Does not call invalidateAll, so mDirtyFlags keeps its default 0 and hasPendingBindings is
     * false until something invalidates.
     */
    public FragmentCheckLocationBindingImpl(DataBindingComponent bindingComponent, View root
        , LottieAnimationView locationStateImage
        ) {
        super(bindingComponent, root, locationStateImage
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

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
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
