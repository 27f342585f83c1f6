/*
 * Binds a Wi-Fi check layout with no variables and no observed fields. Its dirty bit is only
 * raised by invalidateAll and only cleared by executeBindings, which sets nothing on the views.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.zensavo.aspitefal.R;

public class FragmentCheckWifiBindingImpl extends FragmentCheckWifiBinding  {

    /**
     * Registers two view ids, the information text at slot 1 and the image at slot 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvWifiInformation, 1);
        sViewsWithIds.put(R.id.wifiImage, 2);
    }

    /**
     * Forwards the local field count unchanged; nothing here calls invalidateAll, so the object
     * starts with no pending bindings.
     */
    public FragmentCheckWifiBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
