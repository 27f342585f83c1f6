/*
 * Lists wifi networks followed by one footer row. The item count is the list size plus one, and
 * the position equal to the size is the footer. The footer gets view type 1, a footer layout and a
 * bind call with a null item, while every other position gets an item layout with its SSID label.
 * For example, with 3 networks the count is 4 and position 3 is the footer. Items and footer are
 * bound with the same click listener.
 */
package com.zensavo.dralalor.adapter.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import com.zensavo.dralalor.activities.SwitchDelegate;
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder;
import com.zensavo.dralalor.components.recyclerview.WifiListViewHolder;
import com.zensavo.aspitefal.R;

import java.util.ArrayList;

/**
 * Adapter used to display a list of wifi networks
 */
public class WifiListAdapter extends RecyclerView.Adapter<ClickableViewHolder> {

    /**
     * List of wifi networks to manage.
     */
    public ArrayList wifiItems;
    /**
     * Listener for user clicks.
     */
    public SwitchDelegate itemListener;

    @Override
    public final ClickableViewHolder onCreateViewHolder(final ViewGroup vg, final int layoutViewType) {
        ClickableViewHolder clickableViewHolder;
        final View view;
        // view type 1 is the footer, any other is a wifi item
        if (layoutViewType == 1) {
            view = LayoutInflater.from(vg.getContext()).inflate(R.layout.footer_wifi_list, vg, false);
            clickableViewHolder = new ClickableViewHolder(view);
        } else {
            view = LayoutInflater.from(vg.getContext()).inflate(R.layout.item_wifi_list, vg, false);
            final WifiListViewHolder wifiListViewHolder = new WifiListViewHolder(view);
            wifiListViewHolder.label = (TextView) view.findViewById(R.id.tv_item_wifi_ssid);
            clickableViewHolder = wifiListViewHolder;
        }
        return clickableViewHolder;
    }

    @Override
    public final void onBindViewHolder(final ClickableViewHolder viewHolder, final int position) {
        // wifiItems must be set before the list is shown, since its size is read here and in
        // getItemCount. An empty list still produces the footer, as row 0.
        if (position == this.wifiItems.size()) {
            viewHolder.bind(null, this.itemListener);
        } else {
            viewHolder.bind(this.wifiItems.get(position), this.itemListener);
        }
    }

    @Override
    public final int getItemCount() {
        return this.wifiItems.size() + 1;
    }

    @Override
    public final int getItemViewType(final int position) {
        if (position == this.wifiItems.size()) {
            return 1;
        } else {
            return 0;
        }
    }
}
