/*
 * RecyclerView holder base whose bind makes the whole item view report the bound item to a
 * listener.
 */
package com.zensavo.dralalor.components.recyclerview;


import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ClickableViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_TAG = 0;

    public interface OnItemClickListener {
        void onItemClick(Object item);
    }

    public ClickableViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * With a null listener, any click handler set earlier on a recycled view stays in place.
     */
    public void bind(Object item, final OnItemClickListener listener) {
        if (listener != null) {
            itemView.setOnClickListener(v -> listener.onItemClick(item));
        }
    }
}
