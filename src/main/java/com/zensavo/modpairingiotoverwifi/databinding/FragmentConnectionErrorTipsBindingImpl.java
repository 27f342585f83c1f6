/*
 * Binds the connection-error tips layout with no variables and no observed fields. The card and
 * list passed in go straight to the superclass. invalidateAll raises the one dirty bit and
 * requests a rebind, and executeBindings just clears it, so the views keep whatever state other
 * code gives them.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.aspitefal.R;

public class FragmentConnectionErrorTipsBindingImpl extends FragmentConnectionErrorTipsBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list's id is registered, at slot index 3.
        sViewsWithIds.put(R.id.tipsList, 3);
    }

    public FragmentConnectionErrorTipsBindingImpl(DataBindingComponent bindingComponent, View root
        , RecyclerView tipsList
        , CardView tipsCard
        ) {
        // The list comes before the card to match the superclass signature.
        super(bindingComponent, root
            , tipsList
            , tipsCard
            );
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; there are no child bindings to consult.
     */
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
