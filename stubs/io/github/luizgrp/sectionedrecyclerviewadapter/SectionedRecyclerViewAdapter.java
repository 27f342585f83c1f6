/*
 * Stand-in for luizgrp's SectionedRecyclerViewAdapter library (JitPack only, not served): a RecyclerView
 * adapter over a list of sections, each drawn as its header row (if it has one) then its item rows.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<StatelessSection> items = new ArrayList<>();

    public List<StatelessSection> getItems() {
        return items;
    }

    public void addItem(StatelessSection section) {
        items.add(section);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (StatelessSection section : items) {
            count += (section.hasHeader() ? 1 : 0) + section.getContentItemsTotal();
        }
        return count;
    }

    /** A row's type is its section's index, doubled, plus one for an item row (zero for a header). */
    @Override
    public int getItemViewType(int position) {
        for (int index = 0; index < items.size(); index++) {
            StatelessSection section = items.get(index);
            if (section.hasHeader()) {
                if (position == 0) {
                    return index * 2;
                }
                position--;
            }
            if (position < section.getContentItemsTotal()) {
                return index * 2 + 1;
            }
            position -= section.getContentItemsTotal();
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StatelessSection section = items.get(viewType / 2);
        boolean header = viewType % 2 == 0;
        View view = LayoutInflater.from(parent.getContext()).inflate(
                header ? section.parameters.headerResourceId : section.parameters.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        for (StatelessSection section : items) {
            if (section.hasHeader()) {
                if (position == 0) {
                    section.onBindHeaderViewHolder(holder);
                    return;
                }
                position--;
            }
            if (position < section.getContentItemsTotal()) {
                section.onBindItemViewHolder(holder, position);
                return;
            }
            position -= section.getContentItemsTotal();
        }
    }
}
