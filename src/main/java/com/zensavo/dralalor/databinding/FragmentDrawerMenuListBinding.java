/*
 * Holds typed references to the fragment_drawer_menu_list layout: a RelativeLayout root containing
 * a RecyclerView and a TextView. inflate builds the tree and delegates to bind. bind resolves both
 * children and is the only path to the private constructor, so both fields are always non-null.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class FragmentDrawerMenuListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvMenuList;

  @NonNull
  public final TextView tvConnectivityLabel;

  private FragmentDrawerMenuListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvMenuList, @NonNull TextView tvConnectivityLabel) {
    this.rootView = rootView;
    this.rvMenuList = rvMenuList;
    this.tvConnectivityLabel = tvConnectivityLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawerMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawerMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so bind always receives it. This requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_drawer_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawerMenuListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The list is checked before the label. If both are missing, id keeps R.id.rv_menu_list and
    // only the list is reported.
    missingId: {
      id = R.id.rv_menu_list;
      RecyclerView rvMenuList = rootView.findViewById(id);
      if (rvMenuList == null) {
        break missingId;
      }

      id = R.id.tv_connectivity_label;
      TextView tvConnectivityLabel = rootView.findViewById(id);
      if (tvConnectivityLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, otherwise ClassCastException is
      // thrown.
      return new FragmentDrawerMenuListBinding((RelativeLayout) rootView, rvMenuList,
          tvConnectivityLabel);
    }
    // Reached only from a break; the stored id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
