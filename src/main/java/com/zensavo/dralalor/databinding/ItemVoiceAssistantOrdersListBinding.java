/*
 * Binds item_voice_assistant_orders_list, a ConstraintLayout root holding one text view for a
 * voice order. inflate builds the tree without attaching and adds it to the parent if asked. Then
 * bind finds the text view by id and passes it with the root to the constructor.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemVoiceAssistantOrdersListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView tvVoiceOrder;

    public ItemVoiceAssistantOrdersListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView tvVoiceOrder
    ) {
        this.rootLayout = rootLayout;
        this.tvVoiceOrder = tvVoiceOrder;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  public static ItemVoiceAssistantOrdersListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVoiceAssistantOrdersListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so bind gets the ConstraintLayout root instead of the parent.
    View root = inflater.inflate(R.layout.item_voice_assistant_orders_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVoiceAssistantOrdersListBinding bind(View rootView) {
    // The cast throws unless the root is a ConstraintLayout; a missing tv_voice_order id leaves
    // the field null.
    return new ItemVoiceAssistantOrdersListBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.tv_voice_order));
  }
}
