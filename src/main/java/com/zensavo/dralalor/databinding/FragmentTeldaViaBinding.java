/*
 * Inflates a ScrollView-rooted layout and binds a button, an image and three text views by id.
 * Both inflate overloads end in bind, and the binding keeps every child it receives in a public
 * final field.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/fragment_alexa_unlink.
 */
public final class FragmentTeldaViaBinding implements ViewBinding {
  public final TextView tvTeldaViaViewOtherCommands;
  public final TextView tvTeldaViaSentenceExample;
  public final Button btTeldaVia;
  public final ScrollView root;

  /**
   * Arguments arrive in bind's id order, button, image, then three text views, which differs from
   * the field declaration order; keep the two aligned when adding views.
   */
  public FragmentTeldaViaBinding(ScrollView root,
       Button btTeldaVia, ImageView ivTeldaViaRobot, TextView tvTeldaViaIntroduction,
       TextView tvTeldaViaSentenceExample, TextView tvTeldaViaViewOtherCommands) {
    this.root = root;
    this.ivTeldaViaRobot = ivTeldaViaRobot;
    this.tvTeldaViaIntroduction = tvTeldaViaIntroduction;
    this.btTeldaVia = btTeldaVia;
    this.tvTeldaViaSentenceExample = tvTeldaViaSentenceExample;
    this.tvTeldaViaViewOtherCommands = tvTeldaViaViewOtherCommands;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public final ImageView ivTeldaViaRobot;

  public final TextView tvTeldaViaIntroduction;

  public static FragmentTeldaViaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTeldaViaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_alexa_unlink, parent, false);
    if (attachToParent) {
      // A null parent with true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTeldaViaBinding bind(View rootView) {
    // An absent id leaves its field null, and a view of a different type under an id throws
    // ClassCastException through the inferred generic return type.
    return new FragmentTeldaViaBinding((ScrollView) rootView,
        rootView.findViewById(R.id.bt_telda_via),
        rootView.findViewById(R.id.iv_telda_via_robot),
        rootView.findViewById(R.id.tv_telda_via_introduction),
        rootView.findViewById(R.id.tv_telda_via_sentence_example),
        rootView.findViewById(R.id.tv_telda_via_view_other_commands));
  }
}
