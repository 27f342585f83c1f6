/*
 * Flattens a list of sections into one RecyclerView, where each section gives a header row
 * followed by one row per child. relativePosition turns an adapter position into a section and a
 * row index. getItemViewType and onBindViewHolder both go through that same walk, and getItemCount
 * sums the same sizes, so all three stay consistent. Both view holder kinds get the shared click
 * listener when bound.
 */
package com.zensavo.dralalor.adapter.list.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.aspitefal.R;
import com.zensavo.dralalor.beans.item_list.DebugHeaderItemList;
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder;
import com.zensavo.dralalor.components.recyclerview.settings.DebugHeaderViewHolder;
import com.zensavo.dralalor.components.recyclerview.settings.DebugViewHolder;

import java.util.List;

/**
 * Sectioned debug list: each DebugHeaderItemList is a section header, its children are the rows
 * (the sectioned adapter of the pom's library stands on the support library, which the app doesn't use).
 */
public class DebugListAdapter extends RecyclerView.Adapter<ClickableViewHolder> {

    /**
     * Held by reference, not copied; updateListItems swaps in a new list.
     */
    private List<DebugHeaderItemList> mItems;
    private ClickableViewHolder.OnItemClickListener mListener;

    public DebugListAdapter(List<DebugHeaderItemList> mItems, ClickableViewHolder.OnItemClickListener listener) {
        this.mItems = mItems;
        mListener = listener;
    }

    public int getSectionCount() {
        return mItems.size();
    }

    public int getItemCount(int section) {
        return mItems.get(section).getChildren().size();
    }

    public void onBindHeaderViewHolder(ClickableViewHolder holder, int section) {
        holder.bind(mItems.get(section), mListener);
    }

    public void onBindViewHolder(ClickableViewHolder holder, int section, int relativePosition, int absolutePosition) {
        holder.bind(mItems.get(section).getChildren().get(relativePosition), mListener);
    }

    /**
     * One row per section header, followed by the section's rows.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            // The 1 counts the header: sections with 2 and 1 children give 3 + 2 = 5 rows.
            count += 1 + getItemCount(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Header rows get view type -2 and child rows get 0, which matches the branch in
        // onCreateViewHolder.
        return relativePosition(position)[1] < 0 ? -2 : 0;
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
        int[] sectionAndRow = relativePosition(position);
        if (sectionAndRow[1] < 0) {
            onBindHeaderViewHolder(holder, sectionAndRow[0]);
        } else {
            onBindViewHolder(holder, sectionAndRow[0], sectionAndRow[1], position);
        }
    }

    /**
     * The section of a row and its index among the section's rows, -1 for the header.
     */
    private int[] relativePosition(int position) {
        // Worked case for sections with 2 and 1 children: position 0 gives {0,-1}, 2 gives {0,1},
        // 3 gives {1,-1} and 4 gives {1,0}. Position 5 runs past the end and throws.
        int rest = position;
        for (int section = 0; section < getSectionCount(); section++) {
            if (rest == 0) {
                return new int[]{section, -1};
            }
            // Steps past this section's header before testing whether the position falls among its
            // rows.
            rest -= 1;
            if (rest < getItemCount(section)) {
                return new int[]{section, rest};
            }
            rest -= getItemCount(section);
        }
        // Reached when position is at or beyond getItemCount(), including any position when there
        // are no sections.
        throw new IndexOutOfBoundsException("No row at " + position);
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToParent false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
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

    public void updateListItems(List<DebugHeaderItemList> DebugList) {
        // Replaces all sections and rebinds every row, since no finer change is reported and
        // header positions shift with any section size.
        mItems = DebugList;
        notifyDataSetChanged();
    }

}
