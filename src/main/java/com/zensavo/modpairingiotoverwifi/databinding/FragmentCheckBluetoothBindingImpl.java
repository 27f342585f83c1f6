/*
 * Concrete binding with no variables and no observable fields. invalidateAll sets one pending bit,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.zensavo.aspitefal.R;

public class FragmentCheckBluetoothBindingImpl extends FragmentCheckBluetoothBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The one view known only by id, in slot 1.
        sViewsWithIds.put(R.id.bluetoothStateImage, 1);
    }
    /**
     * Holds 0x1 while an invalidation is pending and 0 after binding.
     */
    public long mDirtyFlags;

    public FragmentCheckBluetoothBindingImpl(DataBindingComponent bindingComponent, View root, LottieAnimationView animationView) {
        super(bindingComponent, root
            , animationView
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
