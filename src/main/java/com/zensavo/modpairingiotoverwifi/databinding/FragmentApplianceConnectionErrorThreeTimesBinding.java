/*
 * Abstract data binding base whose only exposed view is a CardView, with no observable fields.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentApplianceConnectionErrorThreeTimesBinding extends ViewDataBinding {
  public final CardView cardView;

  public FragmentApplianceConnectionErrorThreeTimesBinding(DataBindingComponent _bindingComponent, View _root,
      CardView cardView) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
  }
}
