package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Item binding whose root is a CardView. The field names differ from the constructor parameter
 * names.
 */
public final class ItemCheckCheckMenuGenericBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * rootView maps to rootCard, itemTitleText to titleText, and itemText to subtitleText.
     */
    public ItemCheckCheckMenuGenericBinding(
            @NonNull CardView rootView,
            @NonNull AppCompatTextView itemTitleText,
            @NonNull AppCompatTextView itemText
    ) {
        this.rootCard = rootView;
        this.titleText = itemTitleText;
        this.subtitleText = itemText;
    }

    /**
     * Returns the card passed in as rootView, never null.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootCard;
    }
}
