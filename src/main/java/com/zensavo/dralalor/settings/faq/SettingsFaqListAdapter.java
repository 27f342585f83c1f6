package com.zensavo.dralalor.settings.faq;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.branerex.robartsdk2.datatypes.a;

import com.zensavo.aspitefal.R;

/**
 * Adapter for the FAQ list item layout; item count and binding throw, so only view creation runs.
 */
public class SettingsFaqListAdapter extends RecyclerView.Adapter<SettingsFaqListViewHolder>
{
    @Override
    public final int getItemCount() 
    {
        throw null;
    }

    @Override
    public final void onBindViewHolder(SettingsFaqListViewHolder holder, int position 
    ) {
        throw null;
    }

    @Override
    public final SettingsFaqListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewGroup parent = viewGroup;
        // inflates the item layout into the parent without attaching it
        View itemView = a.e((ViewGroup)parent, (int)R.layout.item_settings_faq_list, (ViewGroup)parent, (boolean)false);

        SettingsFaqListViewHolder settingsFaqListViewHolder = new SettingsFaqListViewHolder(itemView);

        // The title view is looked up but not kept, so the holder gets no reference to it.
        View view = itemView.findViewById(R.id.tv_item_settings_faq_title);
        TextView textView = (TextView)view;

        return settingsFaqListViewHolder;
    }
}
