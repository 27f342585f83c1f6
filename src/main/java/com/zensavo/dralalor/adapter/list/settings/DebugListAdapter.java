package com.zensavo.dralalor.adapter.list.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.zensavo.dralalor.R;
import com.zensavo.dralalor.beans.item_list.DebugHeaderItemList;
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder;
import com.zensavo.dralalor.components.recyclerview.settings.DebugHeaderViewHolder;
import com.zensavo.dralalor.components.recyclerview.settings.DebugViewHolder;

import java.util.List;

/**
 * Sectioned debug list: each DebugHeaderItemList is a section header, its children are the rows.
 */
public class DebugListAdapter extends SectionedRecyclerViewAdapter<ClickableViewHolder> {

    private List<DebugHeaderItemList> mItems;
    private ClickableViewHolder.OnItemClickListener mListener;

    /**
     * Keeps the given list as is; later changes to it show only after a notify call.
     */
    public DebugListAdapter(List<DebugHeaderItemList> mItems, ClickableViewHolder.OnItemClickListener listener) {
        this.mItems = mItems;
        mListener = listener;
    }

    @Override
    public int getSectionCount() {
        return mItems.size();
    }

    @Override
    public int getItemCount(int section) {
        // A section with an empty child list shows only its header.
        return mItems.get(section).getChildren().size();
    }

    @Override
    public void onBindHeaderViewHolder(ClickableViewHolder holder, int section) {
        // Headers and rows go through the same bind call; the holder type chosen in
        // onCreateViewHolder decides how the item is drawn.
        holder.bind(mItems.get(section), mListener);
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int section, int relativePosition, int absolutePosition) {
        holder.bind(mItems.get(section).getChildren().get(relativePosition), mListener);
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View header;

        // -2 is the section header view type
        if(viewType == -2) {
            header = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_debug_list, parent, false);
            return new DebugHeaderViewHolder(header);
        } else {
            header = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_debug_list, parent, false);
            return new DebugViewHolder(header);
        }

    }

    /**
     * Replaces the whole list and redraws everything, with no diffing.
     */
    public void updateListItems(List<DebugHeaderItemList> DebugList) {
        mItems = DebugList;
        notifyDataSetChanged();
    }

}
