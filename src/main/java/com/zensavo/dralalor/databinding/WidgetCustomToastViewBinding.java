package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.aspitefal.R;

/**
 * View binding for widget_custom_toast_view, a merge layout: its views are added to the parent,
 * which is also the root.
 */
public final class WidgetCustomToastViewBinding implements ViewBinding {
  private final ViewGroup rootView;

  public final ConstraintLayout clCustomToastContainer;

  public final ImageView ivCustomToastIcon;

  public final TextView tvCustomToastDescription;

  public final Button btCustomToastButton;

  public final ImageView ivCustomToastArrowGoTo;

  private WidgetCustomToastViewBinding(ViewGroup rootView, ConstraintLayout clCustomToastContainer,
      ImageView ivCustomToastIcon, TextView tvCustomToastDescription, Button btCustomToastButton,
      ImageView ivCustomToastArrowGoTo) {
    this.rootView = rootView;
    this.clCustomToastContainer = clCustomToastContainer;
    this.ivCustomToastIcon = ivCustomToastIcon;
    this.tvCustomToastDescription = tvCustomToastDescription;
    this.btCustomToastButton = btCustomToastButton;
    this.ivCustomToastArrowGoTo = ivCustomToastArrowGoTo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WidgetCustomToastViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    inflater.inflate(R.layout.widget_custom_toast_view, parent);
    return bind(parent);
  }

  public static WidgetCustomToastViewBinding bind(ViewGroup rootView) {
    return new WidgetCustomToastViewBinding(rootView,
        rootView.findViewById(R.id.cl_custom_toast_container),
        rootView.findViewById(R.id.iv_custom_toast_icon),
        rootView.findViewById(R.id.tv_custom_toast_description),
        rootView.findViewById(R.id.bt_custom_toast_button),
        rootView.findViewById(R.id.iv_custom_toast_arrow_go_to));
  }
}
