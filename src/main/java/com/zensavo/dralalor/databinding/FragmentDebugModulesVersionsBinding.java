/*
 * Holds a typed reference to the RecyclerView of the fragment_debug_modules_versions layout, whose
 * root is a NestedScrollView. Inflation and binding of an existing view both pass through bind,
 * which is the only caller of the private constructor. An instance therefore exists only when the
 * list view was found.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class FragmentDebugModulesVersionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvGenericList;

  private FragmentDebugModulesVersionsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvGenericList) {
    this.rootView = rootView;
    this.rvGenericList = rvGenericList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugModulesVersionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugModulesVersionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so bind always receives the layout root;
    // a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_debug_modules_versions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugModulesVersionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // rv_generic_list is the same id the other debug layouts use. findViewById searches only
      // this root and its descendants, so the shared id does not pick up a view from another
      // layout.
      id = R.id.rv_generic_list;
      RecyclerView rvGenericList = rootView.findViewById(id);
      if (rvGenericList == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView, otherwise ClassCastException is
      // thrown.
      return new FragmentDebugModulesVersionsBinding((NestedScrollView) rootView, rvGenericList);
    }
    // The id left from the failed lookup is resolved to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
