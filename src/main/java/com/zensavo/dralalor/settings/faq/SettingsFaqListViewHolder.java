/*
 * Holds an inflated FAQ row with no extra fields; the adapter reaches the title through itemView.
 */
package com.zensavo.dralalor.settings.faq;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SettingsFaqListViewHolder extends RecyclerView.ViewHolder
{
    public SettingsFaqListViewHolder(View view) {
        super(view);
    }
}
