package com.zensavo.mod.content.ui.contents.adapter.bean;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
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
 * Defines how a section item has to be configured with section header
 */
public class SectionedMenuItem extends StatelessSection {

    public final String headerTitle;
    public final ArrayList<ContentObject> items;
    public final OnMenuItemClickListener clickListener;

    /** Save the parent context for view retrieving */
    public final Context context;

    /**
     * Builds the section parameters builder with the section header layout
     *
     * @return The builder with current layout for the header
     */
    private static SectionParameters.Builder headerBuilder() {
        SectionParameters.Builder builder = new SectionParameters.Builder(R.layout.content_menu_item);
        // Sets the header layout on the builder, so this section also gets a header row bound in
        // onBindHeaderViewHolder and created in getHeaderViewHolder.
        builder.headerResourceId = R.layout.content_menu_section_item;
        return builder;
    }

    /**
     * Generic constructor for section layout
     * It has to be the same model and just change the title
     *
     * @param context     The current context of the application
     * @param headerTitle The section header title
     * @param items       The data items of this list item
     */
    public SectionedMenuItem(Context context, String headerTitle, List<ContentObject> items,
                             OnMenuItemClickListener clickListener) {
        // The header builder is built before any field is set, since super must run first.
        super(new SectionParameters(headerBuilder()));
        this.context = context;
        this.headerTitle = headerTitle;
        // Copied so the caller's list can change without shifting positions captured by
        // ItemClickListener.
        this.items = new ArrayList<>(items);
        this.clickListener = clickListener;
    }

    @Override
    public int getContentItemsTotal() {
        return items.size();
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        headerHolder.titleView.setText(headerTitle);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        String itemTitle = items.get(position).getTitle();
        itemViewHolder.titleView.setText(itemTitle);
        // 1 marks the section as a SectionedMenuItem for ItemClickListener; any nonzero value
        // would do the same, but 0 would cast to MenuItem and fail.
        itemViewHolder.rootView.setOnClickListener(new ItemClickListener(this, position, 1));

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
        itemViewHolder.rootView.setBackground(ContextCompat.getDrawable(context, outValue.resourceId));

        // Dividers
        // Last section does not have divider underneath
        if (position == items.size() - 1) {
            itemViewHolder.dividerView.setVisibility(View.GONE);
            // Bottom margin of 20dp under the last item
            RecyclerView.LayoutParams rlParams = (RecyclerView.LayoutParams) itemViewHolder.contentLayout.getLayoutParams();
            // Converts 20 dp to pixels as dp × densityDpi / 160. At 480 dpi that is 20 × 3 = 60
            // px; at 160 dpi, 20 px.
            rlParams.setMargins(0, 0, 0, Math.round(20 * (context.getResources().getDisplayMetrics().densityDpi / 160f)));
            itemViewHolder.contentLayout.setLayoutParams(rlParams);
        } else {
            itemViewHolder.dividerView.setVisibility(View.VISIBLE);
            RecyclerView.LayoutParams rlParams = (RecyclerView.LayoutParams) itemViewHolder.contentLayout.getLayoutParams();
            rlParams.setMargins(0, 0, 0, 0);
            itemViewHolder.contentLayout.setLayoutParams(rlParams);
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.gs_list_item_divider, value, true);
            itemViewHolder.dividerView.setBackground(AppCompatResources.getDrawable(context, value.resourceId));
        }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        HeaderViewHolder viewHolder = new HeaderViewHolder(view);
        // titleView is set here rather than in the constructor, so a HeaderViewHolder built
        // elsewhere has a null titleView and onBindHeaderViewHolder would throw.
        viewHolder.titleView = view.findViewById(R.id.tv_menu_header);
        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    /**
     * Header view holder for each common header recyclerview
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Section name view
         */
        public TextView titleView;

        /**
         * Basic constructor given a view just call the parent constructor
         *
         * @param view Root view to get the current item view from
         */
        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Default view holder for each item of recyclerview
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Root view of layout item
         */
        public final View rootView;

        /**
         * Content name view
         */
        public final TextView titleView;

        /**
         * Relative layout for each menu item
         */
        public final RelativeLayout contentLayout;

        /**
         * Divider view between each item
         */
        public final View dividerView;

        /**
         * Basic constructor given a view just call the parent constructor
         *
         * @param rootView Root view to get the current item view from
         */
        public ItemViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            titleView = rootView.findViewById(R.id.tv_menu_item);
            dividerView = rootView.findViewById(R.id.v_divider);
            // rl_menu_item must be a RelativeLayout in the item layout, or this cast throws
            // ClassCastException.
            contentLayout = rootView.findViewById(R.id.rl_menu_item);
        }
    }
}
