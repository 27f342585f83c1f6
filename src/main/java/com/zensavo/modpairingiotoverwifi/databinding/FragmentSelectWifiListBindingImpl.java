/*
 * Concrete list-screen binding with no bound variables. setVariable rejects every id, and
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.aspitefal.R;

public class FragmentSelectWifiListBindingImpl extends FragmentSelectWifiListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.wifiRecyclerView, 2);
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

    /**
     * Starts at zero, so hasPendingBindings reports false until invalidateAll sets 0x1.
     */
    public long dirtyFlags;
    public FragmentSelectWifiListBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatButton refreshButton, RecyclerView wifiRecyclerView) {
        super(bindingComponent, root, refreshButton, wifiRecyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to push to the views; clearing the flag is what ends the pending state.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
