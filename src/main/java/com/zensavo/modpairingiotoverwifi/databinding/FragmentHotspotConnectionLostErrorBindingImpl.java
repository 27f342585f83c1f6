/*
 * Binds a hotspot connection-lost error layout that registers no view ids and accepts no
 * variables. A single dirty bit is its only state: invalidateAll raises it before requesting a
 * rebind, and executeBindings clears it without setting any view.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

public class FragmentHotspotConnectionLostErrorBindingImpl extends FragmentHotspotConnectionLostErrorBinding  {

    public FragmentHotspotConnectionLostErrorBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 0 is the only flag, so repeated calls leave
                // the same value.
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
