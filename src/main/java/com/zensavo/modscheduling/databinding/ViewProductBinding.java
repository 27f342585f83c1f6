/*
 * Binds the product layout to its LinearLayout root, a SchedulingChoiceListView of products and
 * the warning text view. inflate creates the layout without attaching it, adds it to the parent
 * only when asked, and passes the root to bind.
 */
package com.zensavo.modscheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.zensavo.aspitefal.R;
import com.zensavo.modscheduling.ui.configuration.core.view.choicelist.SchedulingChoiceListView;

/**
 * ViewBinding class for layout/view_product: the product choice and its warning.
 */
public final class ViewProductBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final SchedulingChoiceListView productsListView;
  public final TextView warningGroup;

  private ViewProductBinding(LinearLayout rootView, SchedulingChoiceListView productsListView, TextView warningGroup) {
    this.rootView = rootView;
    this.productsListView = productsListView;
    this.warningGroup = warningGroup;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewProductBinding bind(View rootView) {
    // A root that is not a LinearLayout throws ClassCastException. The products_list_view view
    // must be a SchedulingChoiceListView, since the generic findViewById result is cast to that
    // type when passed to the constructor, and a missing id leaves its field null.
    return new ViewProductBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.products_list_view),
        rootView.findViewById(R.id.warning_group));
  }
}
