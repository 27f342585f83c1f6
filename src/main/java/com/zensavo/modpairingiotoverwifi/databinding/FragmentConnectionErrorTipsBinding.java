/*
 * Abstract binding for a tips layout that exposes a card and a tips list and observes no fields.
 * Its constructor takes the list before the card, and each is stored once in a final field.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentConnectionErrorTipsBinding extends ViewDataBinding {
  public final CardView tipsCard;

  public final RecyclerView tipsList;

  public FragmentConnectionErrorTipsBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView tipsList, CardView tipsCard) {
    super(_bindingComponent, _root, 0);
    this.tipsList = tipsList;
    this.tipsCard = tipsCard;
  }
}
