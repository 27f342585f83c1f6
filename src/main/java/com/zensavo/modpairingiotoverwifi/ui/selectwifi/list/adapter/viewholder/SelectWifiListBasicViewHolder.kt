package com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.viewholder

import android.view.View
import app.wifi.select.WifiItemClickListener
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.SelectWifiListFragment
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.bean.SelectWifiListAdapterBean

/**
 * Holder for the manual entry and empty rows, which share it and differ only by layout.
 */
class SelectWifiListBasicViewHolder(
    view: View
) : AbsSelectWifiListViewHolder(view) {

    override fun bindItem(
        element: SelectWifiListAdapterBean,
        fragment: SelectWifiListFragment
    ) {
        // The third argument is 0 here and 1 in the SSID holder, which tells the listener what
        // kind of row was tapped.
        rootView.setOnClickListener(WifiItemClickListener(fragment, element, 0))
    }
}
