/*
 * Inflates the generic recycler menu layout, requires its rv_generic_list RecyclerView to exist
 * and stores it with the LinearLayout root. The two-argument inflate does the work and the
 * three-argument one delegates to it, adding the root to the parent afterwards when asked; this
 * class has no bind method.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavo.aspitefal.R;

/**
 * ViewBinding class for layout/fragment_check_check_menu_generic_recycler.
 */
public final class FragmentCheckCheckMenuGenericRecyclerBinding implements ViewBinding {
  public final LinearLayout root;

  public FragmentCheckCheckMenuGenericRecyclerBinding(LinearLayout root,
       RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public final RecyclerView recyclerView;

  public static FragmentCheckCheckMenuGenericRecyclerBinding inflate(
      LayoutInflater inflater, ViewGroup container) {
    // container only supplies layout params; the view is not attached at this step, and container
    // may be null.
    View root = inflater.inflate(R.layout.fragment_check_check_menu_generic_recycler, container, false);
    // The lookup searches below the root; a missing id aborts with NullPointerException naming the
    // resource, so the recyclerView field is never null once construction succeeds.
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_generic_list);
    if (recyclerView == null) {
        String missingId = root.getResources().getResourceName(R.id.rv_generic_list);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentCheckCheckMenuGenericRecyclerBinding((LinearLayout) root, recyclerView);
  }

  public static FragmentCheckCheckMenuGenericRecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Delegating means the required-view check runs before any attachment, so a failed check never
    // leaves a half-bound view in the parent.
    FragmentCheckCheckMenuGenericRecyclerBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // Adds the view inflated above; a null parent with true throws NullPointerException.
      parent.addView(binding.root);
    }
    return binding;
  }
}
