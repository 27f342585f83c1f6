/*
 * Concrete binding that extends its own lifecycle to the included no-progress layout, so
 * invalidating, checking for pending work and executing bindings also act on layoutWithNoProgress.
 * sIncludes describes the include so that mapping can create the nested binding in its slot, and
 * the constructor ties that nested binding to this one. A whole-object change from the nested
 * binding, reported under local id 0, sets this binding's dirty bit.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavo.aspitefal.R;
import com.zensavo.modpairingiotoverwifi.ui.widget.AutomaticTextSwitcher;

public class FragmentApplianceConnectionBindingImpl extends FragmentApplianceConnectionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the include sits inside the view at index 0, which is the root, and its
        // binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"appliance_connection_with_no_progress"},
            new int[] {2},
            new int[] {R.layout.appliance_connection_with_no_progress});
        // Views known only by id, in slots 1, 3, 4 and 5; slot 2 is kept for the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutWithProgress, 1);
        sViewsWithIds.put(R.id.layoutEndingPairingTips, 3);
        sViewsWithIds.put(R.id.tipsTitle, 4);
        sViewsWithIds.put(R.id.automaticTextSwitcher, 5);
    }
    /**
     * Bit 0x1 marks a change from the nested binding and bit 0x2 a full invalidation.
     */
    public long mDirtyFlags;

    public FragmentApplianceConnectionBindingImpl(DataBindingComponent bindingComponent, View root,
            AutomaticTextSwitcher automaticTextSwitcher, ConstraintLayout layoutEndingPairingTips,
            ApplianceConnectionWithProgressBinding layoutWithProgress,
            ApplianceConnectionWithNoProgressBinding layoutWithNoProgress) {
        super(bindingComponent, root
            , automaticTextSwitcher
            , layoutEndingPairingTips
            , layoutWithProgress
            , layoutWithNoProgress
            );
        // The included data binding reports its changes to this one.
        setContainedBinding(this.layoutWithNoProgress);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding as well, so both refresh on the next pass.
        layoutWithNoProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are clear.
        if (layoutWithNoProgress.hasPendingBindings()) {
            return true;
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
        // Local id 0 is the nested no-progress binding, and only its fieldId 0, a whole-object
        // notice, marks this binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutWithNoProgress((ApplianceConnectionWithNoProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutWithNoProgress(ApplianceConnectionWithNoProgressBinding LayoutWithNoProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // This binding has no expressions of its own, so it only clears its bits before
            // running the nested binding.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work, so one pass over this binding covers both.
        executeBindingsOn(layoutWithNoProgress);
    }
}
