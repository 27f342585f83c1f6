/*
 * Concrete binding that connects the two edit texts of the Wi-Fi selection screen to the view
 * model in both directions. Typing in either field reaches _internalCallbackOnTextChanged through
 * an OnTextChanged listener, whose index picks onSsidChange or onPasswordChange. In the other
 * direction, executeBindings pushes the view model's SSID name into the SSID field. setViewModel
 * and invalidateAll set bits in dirtyFlags under the object lock, and executeBindings consumes
 * those bits to decide what to rebind.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavo.aspitefal.R;
import com.zensavo.modpairingiotoverwifi.generated.callback.OnTextChanged;
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.SelectWifiViewModel;

public class FragmentSelectWifiBindingImpl extends FragmentSelectWifiBinding implements OnTextChanged.Listener {

    /**
     * Layout ids of views with no binding expression, each given a slot in the seven-entry array
     * from mapBindings. Slot 6 becomes selectAnotherWifiButton, and slots 0 to 2 hold the root and
     * the two edit texts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.wifiNameTitle, 3);
        sViewsWithIds.put(R.id.uhfInformation, 4);
        sViewsWithIds.put(R.id.passwordTitle, 5);
        sViewsWithIds.put(R.id.selectAnotherWifiNetwork, 6);
    }
    /**
     * Each listener's index, set in the constructor, selects the view model method in
     * _internalCallbackOnTextChanged: 2 for the password, 1 for the SSID.
     */
    public final OnTextChanged passwordChangeListener;
    public final OnTextChanged ssidChangeListener;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The one variable is the view model.
        if (com.zensavo.modpairingiotcore.BR.viewModel == variableId) {
            setViewModel((SelectWifiViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Bit 0x1: view model changed, bit 0x2: full rebind requested
    public long dirtyFlags = -1L;
    public FragmentSelectWifiBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentSelectWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.passwordEditText.setTag(null);
        this.ssidEditText.setTag(null);
        setRootTag(root);
        // listeners
        this.passwordChangeListener = new OnTextChanged(this, 2);
        this.ssidChangeListener = new OnTextChanged(this, 1);
        // Forces a first pass with the full-rebind bit, so the watchers are attached and the SSID
        // text is set even before any view model arrives.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Dropping a pending 0x1 does no harm because 0x2 also
                // passes the 0x3 mask that refreshes the SSID text.
                this.dirtyFlags = 0x2L;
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
    public final void setViewModel(SelectWifiViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORed so that a pending full rebind survives a view model swap.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zensavo.modpairingiotcore.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnTextChanged(int index, CharSequence text) {
        // Read once into a local. With no view model, the typed text is dropped, not buffered.
        com.zensavo.modpairingiotoverwifi.ui.selectwifi.SelectWifiViewModel viewModel = this.viewModel;
        switch(index) {
            case 2:
                if (viewModel != null) {

                    viewModel.onPasswordChange(text);
                }
                break;
            case 1:
                if (viewModel != null) {

                    viewModel.onSsidChange(text);
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setViewModel that races with this pass sets bits
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelSsidName = null;
        com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel viewModel = this.viewModel;

        // Either bit refreshes the SSID text. For example, a lone setViewModel leaves 0x1, which
        // passes here but fails the 0x2 test below.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ssidName
                        viewModelSsidName = viewModel.getSsidName();
                    }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Watchers are attached only on a full rebind, not on every view model change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, this.passwordChangeListener, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ssidEditText, null, this.ssidChangeListener, null, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the SSID flows back to the view; the password field is never written from the
            // view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ssidEditText, viewModelSsidName);
        }
    }
}
