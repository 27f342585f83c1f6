/*
 * Binds the permission-refusal layout with no variables and no observed fields; the image and
 * button are handed to the superclass as received. invalidateAll sets the single dirty bit and
 * requests a rebind, and executeBindings clears it without setting text, listeners or images.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.zensavo.aspitefal.R;

public class FragmentPermissionsRefusalBindingImpl extends FragmentPermissionsRefusalBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Registers three ids, image, button and hint, at slot indexes 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorStateImage, 1);
        sViewsWithIds.put(R.id.goToSettings, 2);
        sViewsWithIds.put(R.id.hint, 3);
    }

    /**
     * The image precedes the button, matching the superclass; the types differ, so a swap would
     * not compile.
     */
    public FragmentPermissionsRefusalBindingImpl(DataBindingComponent bindingComponent, View root
        , AppCompatImageView errorImage
        , AppCompatButton goToSettingsButton
        ) {
        super(bindingComponent, root
            , errorImage
            , goToSettingsButton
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
        // The lock matches the one in invalidateAll and executeBindings, so a check never sees a
        // half-done update of the long flag.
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
