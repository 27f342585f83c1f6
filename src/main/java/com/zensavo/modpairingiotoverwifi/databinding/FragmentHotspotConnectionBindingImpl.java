/*
 * Binding for the hotspot-connection layout that locates its two child views by id and keeps a
 * view model reference. It never writes anything to those views. It registers no observable
 * fields, and its setViewModel only stores the reference without scheduling a rebind.
 * executeBindings just clears the pending flag, so the text and animation have to be set on the
 * exposed views directly.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotoverwifi.BR;
import com.zensavo.aspitefal.R;

public class FragmentHotspotConnectionBindingImpl extends FragmentHotspotConnectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the mapBindings array: the animation view goes to slot 1 and the
    // message view to slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageOrAnimation, 1);
    sViewsWithIds.put(R.id.connectionMessage, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentHotspotConnectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentHotspotConnectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable fields are tracked; slot 2 is passed as connectionMessage and slot 1 as
    // imageOrAnimation, matching the id map above.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        );
    // Only the root carries a binding tag to clear; the two children were found by id.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks a pending bind so hasPendingBindings reports true until executeBindings clears it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.zensavo.modpairingiotoverwifi.ui.hotspotconnection.HotspotConnectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.zensavo.modpairingiotoverwifi.ui.hotspotconnection.HotspotConnectionViewModel ViewModel) {
    // No dirty bit or rebind follows, so changing the view model has no effect on the views.
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
