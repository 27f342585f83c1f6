/*
 * Concrete binding for a layout with no variables and no observables. Its dirty flag only records
 * that invalidateAll was called, and executeBindings clears it without touching any view.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.zensavo.aspitefal.R;

public class ApplianceConnectionWithNoProgressBindingImpl extends ApplianceConnectionWithNoProgressBinding {

    /**
     * Views known only by id, each with its slot number.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundProduct, 1);
        sViewsWithIds.put(R.id.ivProduct, 2);
        sViewsWithIds.put(R.id.wifiLottieAnim, 3);
    }
    /**
     * Holds the single bit 0x1, set by invalidateAll.
     */
    public long mDirtyFlags;

    /**
     * Receives both animation views already resolved and passes them up unchanged.
     */
    public ApplianceConnectionWithNoProgressBindingImpl(DataBindingComponent bindingComponent, View root, LottieAnimationView progressAnimation, LottieAnimationView wifiAnimation) {
        super(bindingComponent, root
            , progressAnimation
            , wifiAnimation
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
        // With no registered fields, every change notice is refused.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the bit is the whole binding pass, and it makes hasPendingBindings return false
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
