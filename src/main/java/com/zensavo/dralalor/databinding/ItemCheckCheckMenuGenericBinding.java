/*
 * Binds the item_check_check_menu_generic layout, whose root is a CardView containing title and
 * subtitle text views. inflate creates the tree without attaching and adds it to the parent if
 * asked. Then bind finds both text views by id and the constructor keeps them.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Item binding whose root is a CardView holding a title and a subtitle.
 */
public final class ItemCheckCheckMenuGenericBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    /**
     * The rootView parameter is stored as rootCard, which is what getRoot returns.
     */
    public ItemCheckCheckMenuGenericBinding(
            @NonNull CardView rootView,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvSubtitle
    ) {
        this.rootCard = rootView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootCard;
    }

  public static ItemCheckCheckMenuGenericBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCheckCheckMenuGenericBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attached here, so bind receives the CardView root; addView attaches it afterwards when
    // requested.
    View root = inflater.inflate(R.layout.item_check_check_menu_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCheckCheckMenuGenericBinding bind(View rootView) {
    // Title and subtitle share a type, so their ids must stay in the constructor's
    // title-then-subtitle order. Swapped ids would bind the wrong text views without any error.
    return new ItemCheckCheckMenuGenericBinding((CardView) rootView,
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.tv_subtitle));
  }
}
