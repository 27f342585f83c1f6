/*
 * Concrete binding with nothing to bind. The one dirty bit set by invalidateAll is reported by
 * hasPendingBindings and cleared by executeBindings, with no view touched.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

public class FragmentApplianceSelectionBindingImpl extends FragmentApplianceSelectionBinding {
    /**
     * Holds 0x1 while an invalidation is pending and 0 after binding.
     */
    public long mDirtyFlags;

    public FragmentApplianceSelectionBindingImpl(DataBindingComponent bindingComponent, View root, ComposeView composeView) {
        super(bindingComponent, root
            , composeView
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
        // No fields are registered, so every change notice is refused.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the bit is the whole binding pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
