package com.zensavo.mod.content.ui.contents.adapter.bean;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.aspitefal.R;
import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.ui.contents.adapter.OnMenuItemClickListener;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic section for simple menu items
 */
public class MenuItem extends StatelessSection {

    /**
     * Copied from the constructor argument, so later changes to the caller's list do not change
     * what this section shows or what positions resolve to.
     */
    public final ArrayList<ContentObject> items;
    public final OnMenuItemClickListener clickListener;

    /**
     * Default constructor
     *
     * @param context The current context of the application
     * @param items The data item of this list item
     */
    public MenuItem(Context context, List<ContentObject> items, OnMenuItemClickListener clickListener) {
        // Item rows only, with no header layout.
        super(new SectionParameters(new SectionParameters.Builder(R.layout.content_menu_item)));
        this.items = new ArrayList<>(items);
        this.clickListener = clickListener;
        // Used to resolve theme attributes and drawables at bind time, so it must carry the theme
        // that defines the gs_* attributes.
        this.context = context;
    }

    /** Save the parent context for view retrieving */
    public final Context context;

    /** Save the current position selected */
    public int selectedPosition = RecyclerView.NO_POSITION;

    @Override
    public int getContentItemsTotal() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.titleView.setText(items.get(position).getTitle());
        // A new listener per bind captures the current position; recycled rows get a fresh
        // listener instead of keeping an outdated index.
        viewHolder.rootView.setOnClickListener(new ItemClickListener(this, position, 0));

        // Card backgrounds
        TypedValue outValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // Just one section (round corners)
        if (position == 0 && position == items.size() - 1) {
            theme.resolveAttribute(R.attr.gs_card_background, outValue, true);
        }
        // First section (top-corners rounded)
        else if (position == 0) {
            theme.resolveAttribute(R.attr.gs_card_background_top, outValue, true);
        }
        // Last section (bottom-corners rounded)
        else if (position == items.size() - 1) {
            theme.resolveAttribute(R.attr.gs_card_background_bottom, outValue, true);
        }
        // Middle section (no rounded corners)
        else {
            theme.resolveAttribute(R.attr.gs_card_background_not_round, outValue, true);
        }
        // resourceId stays 0 if the theme lacks the attribute, and getDrawable then fails to find
        // the resource.
        viewHolder.rootView.setBackground(ContextCompat.getDrawable(context, outValue.resourceId));

        // Dividers
        // Last section does not have divider underneath
        if (position == items.size() - 1) {
            viewHolder.dividerView.setVisibility(View.GONE);
        } else {
            viewHolder.dividerView.setVisibility(View.VISIBLE);
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.gs_list_item_divider, value, true);
            viewHolder.dividerView.setBackground(AppCompatResources.getDrawable(context, value.resourceId));
        }

        // Selection mode
        viewHolder.titleView.setSelected(position == selectedPosition);
    }

    /**
     * Default view holder for each item of recyclerview
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /** Root view of layout item */
        public final View rootView;

        /** Content name view */
        public final TextView titleView;

        /** Divider view between each item */
        public final View dividerView;

        /**
         * Basic constructor given a view just call the parent constructor
         *
         * @param rootView Root view to get the current item view from
         */
        public ItemViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            // tv_menu_item and v_divider must exist in the item layout, or the later calls throw
            // NullPointerException.
            titleView = rootView.findViewById(R.id.tv_menu_item);
            dividerView = rootView.findViewById(R.id.v_divider);
        }
    }
}
