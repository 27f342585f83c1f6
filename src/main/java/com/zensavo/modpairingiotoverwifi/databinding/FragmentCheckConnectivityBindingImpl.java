/*
 * Drives the two connectivity images from the view model's two observable Boolean fields,
 * isWifiEnabledUi and isLocationEnabledUi. Changes are recorded as bits in mDirtyFlags, and
 * requestRebind later runs executeBindings, which refreshes only the images whose input bits are
 * set. Bit 0x1 means the Wi-Fi field changed, 0x2 the location field changed, 0x4 the view model
 * was replaced and 0x8 everything was invalidated. The Wi-Fi image follows mask 0xd (0x1, 0x4,
 * 0x8) and the location image follows mask 0xe (0x2, 0x4, 0x8). A field that is true shows the
 * "enabled" drawable; false or null shows the "no" drawable.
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

public class FragmentCheckConnectivityBindingImpl extends FragmentCheckConnectivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Null because the views are located through their binding tags rather than by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor then narrows this to 0x8 through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentCheckConnectivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a three-slot array: index 0 is the root ConstraintLayout, 1 the location
    // image and 2 the Wi-Fi image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentCheckConnectivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observable fields tracked: local field 0 is the Wi-Fi field and local
    // field 1 is the location field.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
    // The tags were only needed by mapBindings to find the views, so they are cleared once the
    // views are held in fields.
    this.locationStateImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.wifiStateImage.setTag(null);
    setRootTag(root);
    // Queues the first bind so both images get a drawable even before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 belongs to both the 0xd and 0xe masks, so the next executeBindings refreshes both
        // images.
        mDirtyFlags = 0x8L;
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
    // Only the viewModel variable is accepted; any other id returns false so the caller knows it
    // was ignored.
    if (BR.viewModel == variableId) {
      setViewModel((com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.CheckConnectivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.CheckConnectivityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in both masks, so a new view model makes both fields be read again and both
      // listeners re-registered.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The ids match the updateRegistration calls in executeBindings: 0 for the Wi-Fi field, 1 for
    // the location field.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsWifiEnabledUi((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelIsLocationEnabledUi((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsWifiEnabledUi(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsWifiEnabledUi, int fieldId) {
    // ObservableField reports set() as a whole-object change (BR._all), so only that marks the
    // image dirty; returning true asks for a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsLocationEnabledUi(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLocationEnabledUi, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits and gets its own later pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelIsWifiEnabledUiGet = null;
    java.lang.Boolean viewModelIsLocationEnabledUiGet = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsWifiEnabledUi = null;
    com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.CheckConnectivityViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLocationEnabledUi = null;
    android.graphics.drawable.Drawable viewModelIsWifiEnabledUiBoolean0 = null;
    android.graphics.drawable.Drawable viewModelIsLocationEnabledUiBoolean0 = null;

    if ((dirtyFlags & 0xfL) != 0) {



                // Example: after only the Wi-Fi field is set, dirtyFlags is 0x1; 0x1 & 0xd is
                // nonzero and 0x1 & 0xe is zero, so only wifiStateImage changes.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isWifiEnabledUi
                            viewModelIsWifiEnabledUi = viewModel.isWifiEnabledUi();
                        }
                        // Moves listener slot 0 onto the current field, or clears it when the view
                        // model or field is null, so later set() calls reach onFieldChange.
                        updateRegistration(0, viewModelIsWifiEnabledUi);


                        // With no view model or no field the value stays null, and safeUnbox turns
                        // null into false, so the no-wifi drawable is shown.
                        if (viewModelIsWifiEnabledUi != null) {
                            // read viewModel.isWifiEnabledUi.get()
                            viewModelIsWifiEnabledUiGet = viewModelIsWifiEnabledUi.get();
                        }


                        // read safeUnbox(viewModel.isWifiEnabledUi.get())
                        boolean viewModelIsWifiEnabledUiSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsWifiEnabledUiGet);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelIsWifiEnabledUiSafeUnbox) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // pick the wifi or no-wifi drawable for wifiStateImage
                        viewModelIsWifiEnabledUiBoolean0 = viewModelIsWifiEnabledUiSafeUnbox
                            ? androidx.appcompat.content.res.AppCompatResources.getDrawable(wifiStateImage.getContext(), R.drawable.img_wifi)
                            : androidx.appcompat.content.res.AppCompatResources.getDrawable(wifiStateImage.getContext(), R.drawable.img_no_wifi);
                }
                // Mirrors the Wi-Fi path, using listener slot 1 and the location drawables.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isLocationEnabledUi
                            viewModelIsLocationEnabledUi = viewModel.isLocationEnabledUi();
                        }
                        updateRegistration(1, viewModelIsLocationEnabledUi);


                        if (viewModelIsLocationEnabledUi != null) {
                            // read viewModel.isLocationEnabledUi.get()
                            viewModelIsLocationEnabledUiGet = viewModelIsLocationEnabledUi.get();
                        }


                        // read safeUnbox(viewModel.isLocationEnabledUi.get())
                        boolean viewModelIsLocationEnabledUiSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLocationEnabledUiGet);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelIsLocationEnabledUiSafeUnbox) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // pick the location or no-location drawable for locationStateImage
                        viewModelIsLocationEnabledUiBoolean0 = viewModelIsLocationEnabledUiSafeUnbox
                            ? androidx.appcompat.content.res.AppCompatResources.getDrawable(locationStateImage.getContext(), R.drawable.img_location)
                            : androidx.appcompat.content.res.AppCompatResources.getDrawable(locationStateImage.getContext(), R.drawable.img_no_location);
                }
      }
    // The images are set only when their own mask matched, so an untouched image keeps its
    // drawable instead of receiving null.
    if ((dirtyFlags & 0xeL) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.locationStateImage, viewModelIsLocationEnabledUiBoolean0);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.wifiStateImage, viewModelIsWifiEnabledUiBoolean0);
    }
  }
}
