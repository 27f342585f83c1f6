/*
 * Binds the wrong-password error layout without variables or observed fields. The list is handed
 * to the superclass, and the single dirty bit is raised by invalidateAll and cleared by
 * executeBindings, which sets no view property.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.aspitefal.R;

public class FragmentConnectionErrorWrongPasswordBindingImpl extends FragmentConnectionErrorWrongPasswordBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list's id is registered at slot index 1.
        sViewsWithIds.put(R.id.tipsList, 1);
    }

    /**
     * No initial invalidation is done here, so hasPendingBindings stays false until invalidateAll
     * is called.
     */
    public FragmentConnectionErrorWrongPasswordBindingImpl(DataBindingComponent bindingComponent, View root
        , RecyclerView tipsList
        ) {
        super(bindingComponent, root
            , tipsList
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
     * No observable is registered, so any field change is reported as unhandled.
     */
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
