/*
 * Holds typed references to the views of the fragment_debug_analytics layout: a ScrollView root,
 * one RecyclerView and two SwitchCompat toggles. Both inflate overloads build the view tree and
 * hand it to bind. bind looks up each child by id and is the only caller of the private
 * constructor, so every instance it returns has all fields non-null. Callers either inflate a
 * fresh tree or bind a view they already hold.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

public final class FragmentDebugAnalyticsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView rvGenericList;

  @NonNull
  public final SwitchCompat swChuckInspectorDebugMode;

  @NonNull
  public final SwitchCompat swKibanaDebugMode;

  private FragmentDebugAnalyticsBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView rvGenericList, @NonNull SwitchCompat swChuckInspectorDebugMode,
      @NonNull SwitchCompat swKibanaDebugMode) {
    this.rootView = rootView;
    this.rvGenericList = rvGenericList;
    this.swChuckInspectorDebugMode = swChuckInspectorDebugMode;
    this.swKibanaDebugMode = swKibanaDebugMode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_* attributes
    // against, so those attributes have no effect on the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from the parent without
    // attaching. The root is then added by hand, so the root itself, not the parent, reaches bind.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_debug_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugAnalyticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in a fixed order. For example, if rv_generic_list is present but the first
    // switch is not, id still holds that switch's id when the block is left, and the last switch
    // is never searched.
    missingId: {
      id = R.id.rv_generic_list;
      RecyclerView rvGenericList = rootView.findViewById(id);
      if (rvGenericList == null) {
        break missingId;
      }

      id = R.id.sw_chuck_inspector_debug_mode;
      SwitchCompat swChuckInspectorDebugMode = rootView.findViewById(id);
      if (swChuckInspectorDebugMode == null) {
        break missingId;
      }

      id = R.id.sw_kibana_debug_mode;
      SwitchCompat swKibanaDebugMode = rootView.findViewById(id);
      if (swKibanaDebugMode == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; a view of any other type fails here with
      // ClassCastException.
      return new FragmentDebugAnalyticsBinding((ScrollView) rootView, rvGenericList,
          swChuckInspectorDebugMode, swKibanaDebugMode);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
