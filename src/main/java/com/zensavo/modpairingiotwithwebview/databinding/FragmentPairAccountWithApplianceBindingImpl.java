/*
 * Binds the pair-account layout by pulling its root ConstraintLayout and three child views from
 * the inflated tree into a four-slot array and handing them to the base class. The model is only
 * stored, and executeBindings only clears mDirtyFlags, so no view here is updated from the view
 * model.
 */
package com.zensavo.modpairingiotwithwebview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotwithwebview.BR;
import com.zensavo.modpairingiotwithwebview.R;
import com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance.PairAccountWithApplianceViewModel;

public class FragmentPairAccountWithApplianceBindingImpl extends FragmentPairAccountWithApplianceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each child view id to its slot in the bindings array. Slots 1 to 3 must agree with the
    // casts in the private constructor, and slot 0 is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivPairAccountAppliance, 1);
    sViewsWithIds.put(R.id.ivPairAccountSpinner, 2);
    sViewsWithIds.put(R.id.tvPairAccountDescription, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // State tracking
  private long mDirtyFlags = -1L;
  public FragmentPairAccountWithApplianceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 sizes the array: the root plus the three views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentPairAccountWithApplianceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Only the root's tag is cleared here; the three children are listed by id in sViewsWithIds.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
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
      setViewModel((PairAccountWithApplianceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable PairAccountWithApplianceViewModel ViewModel) {
    // Only the field is written: no dirty bit is set and no rebind is requested, since
    // executeBindings reads nothing from the model.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags makes hasPendingBindings return false after the first pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
