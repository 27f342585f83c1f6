/*
 * Binds the pairing-code layout by pulling its root FrameLayout and WebView from the inflated tree
 * and pushing the view model's WebViewClient into the WebView through a binding adapter. Pending
 * work sits in mDirtyFlags, where 0x1 means the view model changed and 0x2 means everything is
 * invalid. Setters and invalidateAll mark bits and call requestRebind. executeBindings takes and
 * clears those bits under the same lock before applying them.
 */
package com.zensavo.modpairingiotwithwebview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotwithwebview.BR;
import com.zensavo.modpairingiotwithwebview.ui.askpairingcode.AskPairingCodeViewModel;
import com.zensavo.modpairingiotwithwebview.webview.WebViewBindingAdapterKt;

public class FragmentAskPairingCodeBindingImpl extends FragmentAskPairingCodeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout mboundView0;

  // State tracking
  private long mDirtyFlags = -1L;
  public FragmentAskPairingCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 sizes the bindings array: the root at index 0 and the WebView at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentAskPairingCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields are tracked, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (WebView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.webView.setTag(null);
    setRootTag(root);
    // Marks the whole binding dirty so that the first pass sets the WebViewClient.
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
      setViewModel((AskPairingCodeViewModel) variable);
    }
    else {
      // Any other id returns false, so the caller can tell this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Accepts null; the next pass then hands a null client to the adapter.
   */
  public void setViewModel(@Nullable AskPairingCodeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags inside the lock means a setter running meanwhile marks bits
    // for the next pass rather than having them wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AskPairingCodeViewModel viewModel = mViewModel;
    WebViewClient viewModelWebViewClient = null;

    // 0x3 matches either bit, so a view model change and a full invalidation do the same work; for
    // example, flags of 2 after invalidateAll give 2 & 3 = 2, which is not zero.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read viewModel.getWebViewClient()
          viewModelWebViewClient = viewModel.getWebViewClient();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      WebViewBindingAdapterKt.setWebViewClient(this.webView, viewModelWebViewClient);
    }
  }
}
