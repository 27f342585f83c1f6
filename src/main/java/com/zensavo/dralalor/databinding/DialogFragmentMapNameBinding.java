/*
 * Inflates the map name dialog layout and binds its validate button and MapNameView by id beside
 * the root ConstraintLayout. Each inflate overload ends in bind, which also accepts a root
 * inflated elsewhere.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.widget.MapNameView;

/**
 * ViewBinding class for layout/dialog_fragment_map_name.
 */
public final class DialogFragmentMapNameBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Keeps the btnPopupMapNameValidate and the MapNameView for direct access, next to the root.
   */
  public DialogFragmentMapNameBinding(ConstraintLayout root,
       Button btnPopupMapNameValidate, MapNameView etPopupMapName) {
    this.root = root;
    this.btnPopupMapNameValidate = btnPopupMapNameValidate;
    this.etPopupMapName = etPopupMapName;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public final Button btnPopupMapNameValidate;

  public final MapNameView etPopupMapName;

  public static DialogFragmentMapNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFragmentMapNameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for layout params only; attachment, if requested, happens in the next
    // step.
    View root = inflater.inflate(R.layout.dialog_fragment_map_name, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFragmentMapNameBinding bind(View rootView) {
    // If et_popup_map_name resolves to a view that is not a MapNameView, the generic findViewById
    // throws ClassCastException; an absent id leaves that field null.
    return new DialogFragmentMapNameBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.btn_popup_map_name_validate),
        rootView.findViewById(R.id.et_popup_map_name));
  }
}
