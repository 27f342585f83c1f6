/*
 * Row holder showing a Wi-Fi scan result's SSID, on top of the base click binding.
 */
package com.zensavo.dralalor.components.recyclerview;

import android.view.View;
import android.widget.TextView;

import com.zensavo.dralalor.beans.LocalWifiScanResult;

public class WifiListViewHolder extends ClickableViewHolder {
    // Label
    public TextView label;

    public WifiListViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * label is never assigned in this class, so the creator must set it before bind; the item must
     * be a LocalWifiScanResult.
     */
    @Override
    public final void bind(Object wItem, OnItemClickListener listener) {
        super.bind(wItem, listener);
        String label = ((LocalWifiScanResult) wItem).getSsid();
        this.label.setText(label);
    }

}
