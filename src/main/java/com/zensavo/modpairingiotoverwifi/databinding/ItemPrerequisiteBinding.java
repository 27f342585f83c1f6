/*
 * View binding for a prerequisite item. inflate creates the layout, optionally attaches it to
 * parent, and wraps its ConstraintLayout root and the prerequisite TextView.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

public final class ItemPrerequisiteBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView prerequisiteTextView;

  public ItemPrerequisiteBinding(ConstraintLayout rootView,
      TextView prerequisiteTextView) {
    this.rootView = rootView;
    this.prerequisiteTextView = prerequisiteTextView;
  }

  public static ItemPrerequisiteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the item root, not parent. Attaching happens
    // separately, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_prerequisite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A root that is not a ConstraintLayout throws ClassCastException. A missing text view leaves
    // the field null without any check.
    return new ItemPrerequisiteBinding((ConstraintLayout) root, root.findViewById(R.id.prerequisiteTextView));
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
