package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

/**
 * Binding for the switch-on pairing layout; it keeps only the root and the image view.
 */
public final class FragmentPairingIotSwitchOnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView insideImage;

  private FragmentPairingIotSwitchOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView insideImage) {
    this.rootView = rootView;
    this.insideImage = insideImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingIotSwitchOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingIotSwitchOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pairing_iot_switch_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the id if the image is absent, and with
   * ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentPairingIotSwitchOnBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This id comes from the com.zensavo.aspitefal R class rather than this package's R, so
      // the lookup depends on that id matching the one used in the inflated layout.
      id = com.zensavo.aspitefal.R.id.insideImage;
      AppCompatImageView insideImage = rootView.findViewById(id);
      if (insideImage == null) {
        break missingId;
      }

      return new FragmentPairingIotSwitchOnBinding((ConstraintLayout) rootView, insideImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
