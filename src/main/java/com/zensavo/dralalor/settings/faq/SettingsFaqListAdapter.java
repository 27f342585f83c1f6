/*
 * onCreateViewHolder inflates item_settings_faq_list into a holder that keeps no extra fields.
 * onBindViewHolder then finds the title TextView by id and fills it from the list entry at that
 * position. The list given to the constructor is the only source for the item count, for binding
 * and for getItemFromPosition.
 */
package com.zensavo.dralalor.settings.faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.aspitefal.R;
import com.zensavo.mod.content.data.model.ContentObject;

import java.util.List;

/**
 * Adapter of the FAQ list: one row a content, showing its title.
 */
public class SettingsFaqListAdapter extends RecyclerView.Adapter<SettingsFaqListViewHolder>
{
    /**
     * Kept as the reference passed in, not copied, so changes to this list appear in the
     * RecyclerView only after the adapter is notified.
     */
    private final List<ContentObject> contents;

    public SettingsFaqListAdapter(List<ContentObject> contents) {
        this.contents = contents;
    }

    /**
     * Reads straight from the list, so a position outside 0 to size minus 1 makes List.get throw
     * IndexOutOfBoundsException.
     */
    public ContentObject getItemFromPosition(int position) {
        return contents.get(position);
    }

    @Override
    public final int getItemCount() 
    {
        return contents.size();
    }

    /**
     * The title view is looked up by id on every bind, because the holder keeps no field for it.
     */
    @Override
    public final void onBindViewHolder(SettingsFaqListViewHolder holder, int position 
    ) {
        ((TextView) holder.itemView.findViewById(R.id.tv_item_settings_faq_title)).setText(contents.get(position).getTitle());
    }

    @Override
    public final SettingsFaqListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewGroup parent = viewGroup;
        // inflates the item layout into the parent without attaching it
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settings_faq_list, parent, false);

        SettingsFaqListViewHolder settingsFaqListViewHolder = new SettingsFaqListViewHolder(itemView);

        View view = itemView.findViewById(R.id.tv_item_settings_faq_title);
        TextView textView = (TextView)view;

        return settingsFaqListViewHolder;
    }
}
