/*
 * Routes each text change in the name input through a callback object to onApplianceNameChange on
 * the view model held at that moment. The constructor maps the views, clears their tags and calls
 * invalidateAll, whose bit 1 makes executeBindings attach the text watcher. setViewModel raises
 * only bit 0, so it swaps the model without reattaching anything.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.zensavo.aspitefal.R;
import com.zensavo.modpairingiotoverwifi.generated.callback.OnTextChanged;
import com.zensavo.modpairingiotoverwifi.ui.choosename.ChooseNameViewModel;

public class FragmentChooseNameBindingImpl extends FragmentChooseNameBinding implements com.zensavo.modpairingiotoverwifi.generated.callback.OnTextChanged.Listener {

    /**
     * The animation's id sits at slot 2, which the constructor reads back.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageOrAnimation, 2);
    }
    public final OnTextChanged mCallback1;

    public FragmentChooseNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots before any field initializer runs: 0 is the root layout, 1
        // the edit text, 2 the animation.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentChooseNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatEditText) bindings[1]);
        LottieAnimationView imageOrAnimation = (LottieAnimationView) bindings[2];
        // Tags were only needed for mapping, so they are cleared once the views are found.
        this.nameInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // Built before invalidateAll so the listener exists before any rebind attaches it.
        mCallback1 = new OnTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 1 alone.
                mDirtyFlags = 0x2L;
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
    public final void setViewModel(ChooseNameViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zensavo.modpairingiotcore.BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The one variable is the view model.
        if (com.zensavo.modpairingiotcore.BR.viewModel == variableId) {
            setViewModel((ChooseNameViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits raised during this pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x2 and the watcher is attached; after only
        // a setViewModel they are 0x1 and nothing is set.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, mCallback1, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0) {
        // Read into a local so the null check and the call see the same model; with none set, the
        // text change is dropped.
        ChooseNameViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onApplianceNameChange(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
